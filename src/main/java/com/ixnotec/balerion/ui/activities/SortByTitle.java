package com.ixnotec.balerion.ui.activities;

import java.util.Comparator;

/**
 * Nested sort utility to compare both pages by title
 */
class SortByTitle implements Comparator<Page> {

    final PageSorter sorter;

    SortByTitle(PageSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(Page lhs, Page rhs) {
        // Case-insensitive, so "apps" and "Apps" compare equal; a null title on either page
        // throws.
        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
    }
}
