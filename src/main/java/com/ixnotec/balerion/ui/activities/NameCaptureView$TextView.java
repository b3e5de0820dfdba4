/*
 * A full-width conversation text line for a LinearLayout, with bottom padding, pixel text size and
 * left and right margins all taken from dimension resources.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.compatibility.CompatibilityTextView;

class NameCaptureView$TextView extends CompatibilityTextView {
    final NameCaptureView captureView;

    public NameCaptureView$TextView(NameCaptureView nameCaptureView, Context context, Spanned spannedText) {
        super(context);
        this.captureView = nameCaptureView;
        setText(spannedText);
        // getDimension returns a float in pixels, and the int cast truncates it; for example, 12.7
        // becomes 12 pixels of bottom padding.
        setPadding(0, 0, 0, (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_bottom));
        // Pixels, matching the pixel value from getDimension.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getContext().getResources().getDimension(DimenResources.system_conversation_textsize));
        // These params suit a LinearLayout parent: width matches the parent and height wraps the
        // text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_left);
        params.rightMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_right);
        setLayoutParams(params);
    }
}
