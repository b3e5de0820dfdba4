/*
 * Receives a downloaded video thumbnail, puts it into the preview ImageView and applies a
 * translucent black color filter to it, or logs the thumbnail URL when the download yields
 * nothing.
 */
package com.ixnotec.balerion.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixnotec.balerion.util.DrawableCallback;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.ViewUtil;

/**
 * Callback handler to update preview views once background thread to access drawable info is completed.
 */
class ThumbnailCallback implements DrawableCallback {
    final OldHelpPage page;
    final ImageView videoPreview;

    ThumbnailCallback(OldHelpPage page, ImageView view) {
        this.page = page;
        videoPreview = view;
    }

    @Override
    public void onResults(Drawable drawable) {

        ViewUtil.setDrawable(videoPreview, drawable);

        // The filter is set on the same drawable already in the view, so it changes what is shown;
        // the color is black with alpha 0x99.
        if (drawable != null) {
            drawable.setColorFilter(0x99000000, PorterDuff.Mode.DST_ATOP);
        } else {
            DebugLog.log(page.activity, "returned drawable is null: " + page._item.videoThumbnailUrl);
        }
    }
}
