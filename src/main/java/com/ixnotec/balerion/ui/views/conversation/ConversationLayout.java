package com.ixnotec.balerion.ui.views.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ixnotec.balerion.util.EventSubscriber;

/**
 * The conversation page's scrolling view. While a session is attached it takes the conversation
 * layout events meant for it; a fling forwarded to its fling listener scrolls it.
 */
public class ConversationLayout extends ScrollView {
    private final GestureDetector _flingListener;
    private final Events _events = new Events();
    private ConversationSession _session;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        _flingListener = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                fling((int) -velocityY);
                return true;
            }
        });
    }

    public void attachSession(ConversationSession session) {
        _session = session;
        _events.register();
    }

    /**
     * Detaches the session if it is the attached one; false for any other.
     */
    public boolean unregisterSession(ConversationSession session) {
        if (session != _session) {
            return false;
        }
        _session = null;
        _events.unregister();
        return true;
    }

    public void release() {
        _session = null;
        _events.unregister();
        removeAllViews();
    }

    /**
     * Nothing in the conversation stands open to close, so the back button is left to the
     * activity.
     */
    public boolean onBackPressed() {
        return false;
    }

    public GestureDetector getFlingListener() {
        return _flingListener;
    }

    /** Receives the events for the conversation while a session is attached. */
    private final class Events extends EventSubscriber {
        public void onEvent(ConversationLayoutEvent event) {
            if (event.type == ConversationLayoutEvent.Type.SETBOTTOMOFFSET) {
                // Keeps the last of the conversation above a panel laid over the bottom.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), event.bottomOffset);
            }
        }
    }
}
