/*
 * Gives other code the ListPreferenceMultiSelect styleable: the int[] of attribute ids that goes
 * to obtainStyledAttributes, and the indices of checkAll and separator in the resulting
 * TypedArray.
 */
package com.ixnotec.balerion;

/**
 * Custom attributes the code reads from XML.
 */
public final class StyleableAttrs {
    public static final int[] ListPreferenceMultiSelect = R.styleable.ListPreferenceMultiSelect;
    public static final int ListPreferenceMultiSelect_checkAll = R.styleable.ListPreferenceMultiSelect_checkAll;
    public static final int ListPreferenceMultiSelect_separator = R.styleable.ListPreferenceMultiSelect_separator;

    private StyleableAttrs() {
    }
}
