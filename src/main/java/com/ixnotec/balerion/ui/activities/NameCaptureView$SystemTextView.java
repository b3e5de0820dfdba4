/*
 * A capture-view text line built from an HTML string. Html.fromHtml turns the string into styled
 * text, the base class applies padding and margins, and the system conversation color is then set
 * on top.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.text.Html;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.util.ResourceUtil;

class NameCaptureView$SystemTextView extends NameCaptureView$TextView {
    final NameCaptureView captureView;

    public NameCaptureView$SystemTextView(NameCaptureView nameCaptureView, Context context, String formattedHtmlString) {
        super(nameCaptureView, context, Html.fromHtml(formattedHtmlString));
        this.captureView = nameCaptureView;
        setTextColor(ResourceUtil.getColor(context, ColorResources.conversation_system));
    }
}
