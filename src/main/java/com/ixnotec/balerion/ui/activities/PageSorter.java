package com.ixnotec.balerion.ui.activities;

import java.util.Collections;
import java.util.List;

/**
 * Puts the help pages in the order of their titles.
 */
class PageSorter {
    void sort(List<Page> pages) {
        Collections.sort(pages, new SortByTitle(this));
    }
}
