/*
 * Base text row for the enrollment conversation, applying shared bottom padding, text size and
 * side margins from dimension resources; the system and user subclasses add only a color.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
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
        // Pixels, matching getDimension, which already returns pixels; the cast drops any fraction.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getContext().getResources().getDimension(DimenResources.system_conversation_textsize));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_left);
        params.rightMargin = (int) getContext().getResources().getDimension(DimenResources.system_conversation_margin_right);
        setLayoutParams(params);
    }
}
