/*
 * Shows one system line in the enrollment conversation: the text is parsed as HTML, laid out by
 * the shared text-view base, then colored with conversation_system.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Html;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.util.ResourceUtil;

class VoiceEnrollmentView$SystemTextView extends VoiceEnrollmentView$TextView {
    final VoiceEnrollmentView enrollmentView;

    public VoiceEnrollmentView$SystemTextView(VoiceEnrollmentView enrollmentView, Context context, String text) {
        super(enrollmentView, context, Html.fromHtml(text));
        this.enrollmentView = enrollmentView;
        setTextColor(ResourceUtil.getColor(context, ColorResources.conversation_system));
    }
}
