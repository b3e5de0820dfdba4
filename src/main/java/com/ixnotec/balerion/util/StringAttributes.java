package com.ixnotec.balerion.util;

import java.util.LinkedHashMap;

/**
 * The attributes of an analytics event, names and values in the order they are put.
 */
public class StringAttributes extends LinkedHashMap<String, String> {
}
