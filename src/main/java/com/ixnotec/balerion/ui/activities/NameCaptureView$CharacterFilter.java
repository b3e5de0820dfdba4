/*
 * An input filter in which one disallowed character rejects the whole inserted chunk. Returning an
 * empty string drops the insertion and returning null accepts it unchanged. For example, pasting
 * "ab-c" inserts nothing, and Character.isSpaceChar does not accept tabs or newlines.
 */
package com.ixnotec.balerion.ui.activities;

import android.text.InputFilter;
import android.text.Spanned;

// Rejects any input that contains characters other than letters, digits and spaces.
class NameCaptureView$CharacterFilter implements InputFilter {
    final NameCaptureView captureView;

    NameCaptureView$CharacterFilter(NameCaptureView nameCaptureView) {
        this.captureView = nameCaptureView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!(Character.isLetterOrDigit(source.charAt(i)) || Character.isSpaceChar(source.charAt(i)))) {
                return "";
            }
        }
        return null;
    }
}
