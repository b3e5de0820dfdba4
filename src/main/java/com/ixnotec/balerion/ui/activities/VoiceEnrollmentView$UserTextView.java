/*
 * Shows one user line in the enrollment conversation, with the same HTML parsing and layout as the
 * system line and only the conversation_user color differing.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Html;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.util.ResourceUtil;

class VoiceEnrollmentView$UserTextView extends VoiceEnrollmentView$TextView {
    final VoiceEnrollmentView enrollmentView;

    public VoiceEnrollmentView$UserTextView(VoiceEnrollmentView enrollmentView, Context context, String text) {
        super(enrollmentView, context, Html.fromHtml(text));
        this.enrollmentView = enrollmentView;
        setTextColor(ResourceUtil.getColor(context, ColorResources.conversation_user));
    }
}
