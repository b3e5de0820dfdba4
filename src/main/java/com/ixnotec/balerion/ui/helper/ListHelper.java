package com.ixnotec.balerion.ui.helper;

/**
 * Helps a card with its lists; the calendar card holds one and calls none of it.
 */
public class ListHelper {
}
