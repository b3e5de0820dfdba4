/*
 * Base text row for the enrollment conversation, applying shared bottom padding, text size and
 * side margins from dimension resources; the system and user subclasses add only a color.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Spanned;
import android.widget.LinearLayout;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.compatibility.CompatibilityTextView;

class VoiceEnrollmentView$TextView extends CompatibilityTextView {
    final VoiceEnrollmentView enrollmentView;

    public VoiceEnrollmentView$TextView(VoiceEnrollmentView enrollmentView, Context context, Spanned spannedText) {
        super(context);
        this.enrollmentView = enrollmentView;
        setText(spannedText);
        setPadding(0, 0, 0, (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_bottom));
        // Unit 0 is pixels, matching getDimension, which already returns pixels; the cast drops
        // any fraction.
        setTextSize(0, (int) getContext().getResources().getDimension(DimenResources.system_conversation_textsize));
        // Width -1 matches the parent and height -2 wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.leftMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_left);
        params.rightMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_right);
        setLayoutParams(params);
    }
}
