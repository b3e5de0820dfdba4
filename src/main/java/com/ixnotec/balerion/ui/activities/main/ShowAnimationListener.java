/*
 * When the panel's slide-in ends, tells the conversation layout to lift its content by the panel's
 * measured height plus a small adjustment, so nothing sits under the panel; hide() sets the offset
 * back to 0.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.animation.Animation;

import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.unpublished.util.DisplayUtil;

class ShowAnimationListener implements Animation.AnimationListener {
    final FeedbackAccuracyCheckNotification notification;

    ShowAnimationListener(FeedbackAccuracyCheckNotification notification) {
        this.notification = notification;
    }

    public void onAnimationEnd(Animation animation) {
        // The adjustment is 15 dp minus the avatar bottom padding; for example, at 2 px per dp
        // with 10 px padding and a 100 px panel, 30 - 10 = 20, giving an offset of 120.
        int offset = (int) (DisplayUtil.dpToPx(this.notification.getContext(), 15.0F)
                - ResourceUtil.getDimension(this.notification.getContext(), DimenResources.browser_avatar_padding_bottom));
        EventBus.post(new ConversationLayoutEventBuilder().setBottomOffset(offset + this.notification.notificationPanelView.getMeasuredHeight()).build());
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
