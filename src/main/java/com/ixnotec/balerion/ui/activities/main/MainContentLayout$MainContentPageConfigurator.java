/*
 * Base for one page of the main content pager. It holds the owning MainContentLayout, the page's
 * pre-inflated view and its microphone bar, flags that mark browser or conversation pages, and a
 * list of page-select listeners. When the page is shown, onShown passes the page with selected set
 * to true to each listener. finish drops the layout and bar references before the superclass
 * finishes.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.views.tools.BalerionPagerConfigurator;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class MainContentLayout$MainContentPageConfigurator extends BalerionPagerConfigurator
{
    protected boolean _isBrowserPage;
    protected boolean _isConversationPage;
    public MainContentLayout _mainContentView;
    protected LinkedList<MainContentLayout$OnPageSelectListener> _mainTabShowingListeners;
    public RelativeLayout _microphoneBar;

    public MainContentLayout$MainContentPageConfigurator(final Context context, final MainContentLayout mainContentView) {
        super(context);
        this._mainContentView = mainContentView;
        this._mainTabShowingListeners = new LinkedList<MainContentLayout$OnPageSelectListener>();
    }

    public void addOnPageSelectListener(final MainContentLayout$OnPageSelectListener onPageSelectListener) {
        this._mainTabShowingListeners.add(onPageSelectListener);
    }

    @Override
    protected void finish() {
        this._mainContentView = null;
        this._microphoneBar = null;
        super.finish();
    }

    /**
     * The page came into view: each of its select listeners is told.
     */
    @Override
    protected void onShown() {
        // Iterating a copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException.
        for (final MainContentLayout$OnPageSelectListener listener : new ArrayList<MainContentLayout$OnPageSelectListener>(this._mainTabShowingListeners)) {
            listener.onSelected(this, true);
        }
    }

    public RelativeLayout getMicrophoneBarLayout() {
        return this._microphoneBar;
    }

    public View getMyView() {
        return this._myView;
    }

    /**
     * By default the back press is reported as unhandled, and the runnable and processing type are
     * ignored.
     */
    public boolean handleBackButton(final Runnable runnable, final MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE extraProcessingType) {
        return false;
    }

    public boolean isBrowserPage() {
        return this._isBrowserPage;
    }

    public boolean isConversationPage() {
        return this._isConversationPage;
    }

    public void removeOnPageSelectListener(final MainContentLayout$OnPageSelectListener onPageSelectListener) {
        this._mainTabShowingListeners.remove(onPageSelectListener);
    }

    /**
     * The microphone bar is looked up by IdResources.micbar in the given view, so a view without
     * that id leaves getMicrophoneBarLayout returning null.
     */
    public void setPreInflatedView(final View myView) {
        this._myView = myView;
        this._microphoneBar = (RelativeLayout)this._myView.findViewById(IdResources.micbar);
    }
}
