package com.ixnotec.balerion.util;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/**
 * Formats a phone number for display in the conventions of the user's country.
 */
public final class PhoneNumberFormatter {
    private PhoneNumberFormatter() {
    }

    /** The number as the user's country writes it, or as it was given when it cannot be formatted. */
    public static String format(String number) {
        if (number == null) {
            return null;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : number;
    }
}
