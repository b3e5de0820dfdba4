package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Spanned;
import android.widget.LinearLayout;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.compatibility.CompatibilityTextView;

class NameCaptureView$TextView extends CompatibilityTextView {
    final NameCaptureView captureView;

    /**
     * Conversation-style text view with bottom padding and horizontal margins taken from dimension
     * resources.
     */
    public NameCaptureView$TextView(NameCaptureView nameCaptureView, Context context, Spanned spannedText) {
        super(context);
        this.captureView = nameCaptureView;
        setText(spannedText);
        setPadding(0, 0, 0, (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_bottom));
        // Unit 0 means pixels, matching the pixel value from getDimension.
        setTextSize(0, (int) getContext().getResources().getDimension(DimenResources.system_conversation_textsize));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.leftMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_left);
        params.rightMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_right);
        setLayoutParams(params);
    }
}
