/*
 * Builds the older-style page for one help topic. The constructor passes the topic's typeKey and
 * layout to Page and decodes the topic icon into a bitmap, and configureView fills the layout from
 * the Item. It adds a quoted text view per example and shows the video title and preview when a
 * title exists. It wires a VideoClickListener when there is a video URL, and starts a background
 * thumbnail download whose ThumbnailCallback sets the image later. It then sets the back button
 * icon and posts an analytics screen event.
 */
package com.ixnotec.balerion.ui.activities;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.balerion.ColorResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEventBuilder;
import com.ixnotec.balerion.ui.compatibility.CompatibilityTextView;
import com.ixnotec.balerion.util.DrawableDownloadTask;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.ResourceUtil;

/**
 * Old version of the help page content
 */
class OldHelpPage extends Page {

    Item _item;
    final HelpActivity activity;

    public OldHelpPage(HelpActivity context, Item item) {
        super(context, item.typeKey, LayoutResources.help_old_content);
        activity = context;
        _item = item;

        // icon() does a resource lookup on each call, so this makes two lookups; when the id is 0,
        // _iconBitmap is not set here.
        if (_item.icon() > 0) {
            _iconBitmap = BitmapFactory.decodeResource(context.getResources(), _item.icon());
        }
    }

    @Override
    public void configureView(View view) {

        // Page's setup runs before this page fills its own views.
        super.configureView(view);

        TextView title = (TextView) view.findViewById(IdResources.txt_section_example);
        TextView mainContent = (TextView) view.findViewById(IdResources.txt_help_old_content);

        title.setText(_item.summary());
        mainContent.setText(_item.description());

        // Each example gets a new text view with the activity's example text size and color,
        // appended to lin_examples in order.
        if (_item.examples().length > 0) {

            LinearLayout layout = (LinearLayout)view.findViewById(IdResources.lin_examples);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for (String example : _item.examples()) {
                TextView textView = new CompatibilityTextView(activity);
                textView.setText("\"" + example + "\"");
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity._exampleTextSize);
                textView.setTextColor(ResourceUtil.getColor(activity, ColorResources.help_subsection_main_content_color));
                layout.addView(textView, params);
            }
        }

        // Without a video title the video views are left alone, even if a URL or thumbnail is
        // present.
        if (_item.videoTitle != null && _item.videoTitle.length() > 0) {

            CompatibilityTextView videoTitle = (CompatibilityTextView)view.findViewById(IdResources.help_video_title);
            ImageView videoPreview = (ImageView)view.findViewById(IdResources.help_video_preview);
            if (_item.videoUrl != null && _item.videoUrl.length() > 0) {
                videoPreview.setOnClickListener(new VideoClickListener(this));
            }

            if (_item.videoThumbnailUrl != null && _item.videoThumbnailUrl.length() > 0) {
                DrawableDownloadTask getThumbnailTask = new DrawableDownloadTask(_item.videoThumbnailUrl, new ThumbnailCallback(this, videoPreview));
                // Runs on the shared thread pool rather than the serial default executor; the
                // preview is made visible before the image arrives.
                getThumbnailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, _item.videoThumbnailUrl);
            }

            videoTitle.setText(_item.videoTitle);
            videoTitle.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.VISIBLE);
        }

        int backIcon = getIcon();
        if (backIcon != 0) {
            ImageButton iconButton = (ImageButton) view.findViewById(IdResources.button_back_icon);
            iconButton.setImageResource(backIcon);
        }

        // screenName() returns null for unlisted icons, and the event is posted anyway.
        EventBus.post(new AnalyticsV2ScreenEventBuilder()
                .setScreenType(_item.screenName())
                .build());
    }

    public int getIcon() {
        return _item.icon();
    }
}
