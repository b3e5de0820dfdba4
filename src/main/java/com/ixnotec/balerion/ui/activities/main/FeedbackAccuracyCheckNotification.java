/*
 * Asks the user a yes/no accuracy question in a panel that slides up at the bottom of the
 * conversation area, and reports the answer to analytics. show() adds a full-screen layer through
 * an EventBus layout event, and 500 ms later ShowNotificationRunnable calls showNotificationPanel
 * to attach and animate the panel. A Yes or No click logs the answer and shows a confirmation that
 * hides itself after 5 seconds, and touching the layer outside the panel also asks for a hide.
 * hide() cancels pending tasks, logs "none" if no answer came, and removes the views either at
 * once or after a slide-out.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LogType;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.events.analyticsV2.AccuracyCheckEventBuilder;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2AccuracyCheckEvent$UserResponseType;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.PanelAnimations;
import com.ixnotec.balerion.util.ResourceUtil;
import com.ixnotec.balerion.util.StringAttributes;
import com.ixnotec.unpublished.util.DisplayUtil;

public class FeedbackAccuracyCheckNotification {
    View actionNo;
    View actionYes;
    TextView confirmation;
    /**
     * This is a field so that hide() can cancel the pending auto-hide, because removeCallbacks
     * matches by instance.
     */
    Runnable hideRunnable;
    Interpolator interpolator;
    TextView message;
    // Nothing is logged until the panel is first shown.
    boolean logSent = true;
    /**
     * Likewise cancelled by hide() when hide() comes within the 500 ms before the panel appears.
     */
    Runnable showRunnable;
    TextView title;
    /**
     * Outer layer placed in the conversation layout; whether it has a parent decides isShowing.
     */
    RelativeLayout fullScreenPanel;
    View notificationPanelView;
    View notificationPanel;
    /**
     * Set while an animated hide runs and kept until the next show(), so isShowing is false in the
     * meantime.
     */
    boolean isHiding;
    MainActivity _activity;
    private Animation.AnimationListener showAnimationListener;

    public FeedbackAccuracyCheckNotification(MainActivity activity) {
        _activity = activity;
        this.fullScreenPanel = new RelativeLayout(getContext());
        // MATCH_PARENT in both directions, so the layer covers the whole conversation area and
        // catches touches outside the panel.
        this.fullScreenPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.notificationPanelView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(LayoutResources.accuracy_check_notification_panel, null);
        this.interpolator = new AccelerateInterpolator();
        this.hideRunnable = new HideNotificationRunnable(this);
        this.showRunnable = new ShowNotificationRunnable(this);
        this.notificationPanel = this.notificationPanelView.findViewById(IdResources.notification_panel);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.notificationPanel.getLayoutParams();
        // When inflation gives no params, the panel gets full width and a 50 dp height before the
        // bottom rule is added.
        if (layoutParams == null)
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtil.dpToPx(getContext(), 50.0F));
        // Pins the panel to the bottom of the layer.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.notificationPanel.setLayoutParams(layoutParams);
        this.actionYes = this.notificationPanelView.findViewById(IdResources.action_yes);
        this.actionNo = this.notificationPanelView.findViewById(IdResources.action_no);
        this.title = ((TextView) this.notificationPanelView.findViewById(IdResources.title));
        this.message = ((TextView) this.notificationPanelView.findViewById(IdResources.message));
        this.confirmation = ((TextView) this.notificationPanelView.findViewById(IdResources.confirmation));
        // Outside touches reach the layer's listener and hide the panel, while the panel consumes
        // its own touches so they never reach the layer.
        this.fullScreenPanel.setOnTouchListener(new FullScreenTouchListener(this));
        this.notificationPanel.setOnTouchListener(new NotificationPanelTouchListener(this));
        this.actionYes.setOnClickListener(new YesClickListener(this));
        this.actionNo.setOnClickListener(new NoClickListener(this));
        this.showAnimationListener = new ShowAnimationListener(this);
    }

    /**
     * Replaces the buttons and text with a confirmation line, then hides the panel after 5
     * seconds. The buttons turn INVISIBLE, so they keep their space.
     */
    final void handleNo(View view) {
        this.actionYes.setVisibility(View.INVISIBLE);
        this.actionNo.setVisibility(View.INVISIBLE);
        this.confirmation.setText(ResourceUtil.getString(getContext(), StringResources.accuracy_check_no_confirmation_message));
        this.confirmation.setVisibility(View.VISIBLE);
        this.title.setVisibility(View.GONE);
        this.message.setVisibility(View.GONE);
        // A hide() within these 5 seconds cancels this post.
        MainActivityExtension.getHandler().postDelayed(this.hideRunnable, 5000L);
    }

    /**
     * Same as handleNo but with the yes confirmation text; YesClickListener has already logged the
     * answer.
     */
    final void handleYes(View view) {
        this.actionYes.setVisibility(View.INVISIBLE);
        this.actionNo.setVisibility(View.INVISIBLE);
        this.confirmation.setText(ResourceUtil.getString(getContext(), StringResources.accuracy_check_yes_confirmation_message));
        this.confirmation.setVisibility(View.VISIBLE);
        this.title.setVisibility(View.GONE);
        this.message.setVisibility(View.GONE);
        MainActivityExtension.getHandler().postDelayed(this.hideRunnable, 5000L);
    }

    /**
     * The animation is set before addView so it plays on the panel's first draw, and all views are
     * reset from any earlier confirmation state.
     */
    final void showNotificationPanel(Context context) {
        Animation animation = PanelAnimations.createShowAnimation(context, this.interpolator);
        animation.setAnimationListener(this.showAnimationListener);
        this.notificationPanelView.setAnimation(animation);
        this.fullScreenPanel.addView(this.notificationPanelView);
        this.confirmation.setVisibility(View.GONE);
        this.actionYes.setVisibility(View.VISIBLE);
        this.actionNo.setVisibility(View.VISIBLE);
        this.title.setVisibility(View.VISIBLE);
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(ResourceUtil.getString(getContext(), StringResources.accuracy_check_message));
        // Marks an answer as pending, so a hide before Yes or No logs "none".
        this.logSent = false;
    }

    /**
     * The activity serves as the context for inflation, strings and dp conversion.
     */
    Context getContext() {
        return _activity;
    }

    /**
     * Resets the bottom offset and cancels both pending tasks whether or not the panel is showing,
     * so a show() still in its 500 ms wait never brings the panel up.
     */
    public void hide(Context context, boolean animate) {
        EventBus.post(new ConversationLayoutEventBuilder().
                setBottomOffset(0).
                build());
        DebugLog.debug(this, "FeedbackAccuracyCheckNotification:hide animate=" + animate);
        MainActivityExtension.getHandler().removeCallbacks(this.showRunnable);
        MainActivityExtension.getHandler().removeCallbacks(this.hideRunnable);
        if (isShowing()) {
            // For example, show followed by an outside touch before any click leaves logSent
            // false, so "none" is recorded once.
            if (!this.logSent) {
                logEvent("none");
            }
            this.logSent = true;
            // A panel not shown yet has nothing to animate: its layer goes at once.
            if (!animate || this.notificationPanelView.getParent() == null) {
                EventBus.post(new ConversationLayoutEventBuilder().removeView(this.fullScreenPanel).build());
                this.fullScreenPanel.removeView(notificationPanelView);
            } else {
                // Set before the animation so isShowing turns false at once and another hide()
                // during the slide-out skips the removal.
                isHiding = true;
                Animation animation = PanelAnimations.createHideAnimation(context, this.interpolator);
                animation.setAnimationListener(new HideAnimationListener(this));
                this.notificationPanelView.startAnimation(animation);
            }
        }
    }

    /**
     * A panel still in show()'s 500 ms wait already counts as showing, since the check looks at
     * the layer and not the panel view.
     */
    public boolean isShowing() {
        if ((this.fullScreenPanel.getParent() != null) && (!this.isHiding)) {
            return true;
        }
        return false;
    }

    /**
     * Reports the answer twice: as a legacy Feedback Prompt event with the response, message text
     * and id, and as a V2 accuracy-check event. "yes" and "no" match in any case, and anything
     * else maps to none.
     */
    protected void logEvent(String responseString) {
        StringAttributes attributes = new StringAttributes();
        attributes.put("user response", responseString);
        attributes.put("text", ResourceUtil.getString(getContext(), StringResources.accuracy_check_message));
        attributes.put("id", "accuracy_check_message");
        AnalyticsLogger.logEventWithAttributes(IAnalyticsEvent$LogType.USER_FEEDBACK, "Feedback Prompt", IAnalyticsEvent$LoggingType.FEEDBACK_PROMPT, true, attributes);
        EventBus.post(new AccuracyCheckEventBuilder().
                setMessage(ResourceUtil.getString(getContext(), StringResources.accuracy_check_message)).
                setUserResponse(("yes".equalsIgnoreCase(responseString)) ? AnalyticsV2AccuracyCheckEvent$UserResponseType.yes :
                        ("no".equalsIgnoreCase(responseString)) ? AnalyticsV2AccuracyCheckEvent$UserResponseType.no :
                                                                  AnalyticsV2AccuracyCheckEvent$UserResponseType.none).
                build()
        );
    }

    public void show(Context context) {
        DebugLog.debug(this, "FeedbackAccuracyCheckNotification:show");
        // Cleared first so isShowing judges only by the layer's parent; when the layer already has
        // one, a repeated show() adds nothing.
        this.isHiding = false;
        if (!isShowing()) {
            EventBus.post(new ConversationLayoutEventBuilder().addView(fullScreenPanel).build());
            MainActivityExtension.getHandler().postDelayed(this.showRunnable, 500L);
        }
    }
}
