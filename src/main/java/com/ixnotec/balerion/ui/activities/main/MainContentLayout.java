package com.ixnotec.balerion.ui.activities.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.events.other.MainContentReadyEvent;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayout;
import com.ixnotec.balerion.ui.views.tabsearch.DragonBrowserConfigurator;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's content: a pager of pages (the conversation, browser pages, the
 * location-sharing map, the splash page), each with its own microphone bar, under the views laid
 * over it. It is driven by the ConversationLayoutEvents and lifecycle events its event handler
 * receives; those that come before the first layout wait for it.
 */
public class MainContentLayout extends FrameLayout {
    SettingsManager _settingsManager;
    final List<MainContentLayout$MainContentPageConfigurator> _pageConfigurators = new ArrayList<>();
    MainContentLayout$MainContentPageConfigurator _currentPage;
    private final ViewPager _pager;
    private final MainContentLayout$2 _pageChangeListener = new MainContentLayout$2(this);
    private final MainContentLayout$EventHandler _eventHandler;
    private ContentPage _conversationPage;
    private ConversationLayout _conversationLayout;
    private Activity _mainActivity;
    private boolean _browserDerivedFromCard;
    private int _browserMicBarBottomMargin;

    public MainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalerionApplication.component(context).inject(this);
        _pager = new ViewPager(context);
        _pager.setAdapter(new Pages());
        _pager.setOnPageChangeListener(_pageChangeListener);
        addView(_pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        _conversationPage = (ContentPage) page(MainContentLayout$PageType.CONVERSATION);
        _conversationLayout = (ConversationLayout) _conversationPage.getMyView().findViewById(IdResources.conversation_layout);
        select(_conversationPage);
        _eventHandler = new MainContentLayout$EventHandler(this);
        _eventHandler.register();
        post(new MainContentLayout$1(this));
    }

    /** Once the layout is attached and laid out, the events held back are delivered. */
    static void _runOnLayout(MainContentLayout layout) {
        layout._eventHandler.setLayoutReady();
        EventBus.postSticky(new MainContentReadyEvent());
    }

    static void _applyOrientation(MainContentLayout layout, int orientation) {
        layout.requestLayout();
    }

    static void _dismissSoftKeyboard(MainContentLayout layout) {
        InputMethodManager inputMethodManager = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(layout.getWindowToken(), 0);
    }

    static ConversationLayout _getConversationLayout(MainContentLayout layout) {
        return layout._conversationLayout;
    }

    static View _getBackgroundView(MainContentLayout layout) {
        return layout._conversationPage == null ? null : layout._conversationPage.getMyView();
    }

    /** Stops taking events and lets the pages go. */
    static void _releaseLayout(MainContentLayout layout) {
        layout._eventHandler.unregister();
        List<MainContentLayout$MainContentPageConfigurator> pages = new ArrayList<>(layout._pageConfigurators);
        layout._pageConfigurators.clear();
        layout._pager.getAdapter().notifyDataSetChanged();
        for (MainContentLayout$MainContentPageConfigurator page : pages) {
            page.finish();
        }
        layout._currentPage = null;
        layout._conversationPage = null;
        layout._conversationLayout = null;
        layout._mainActivity = null;
    }

    public Activity getMainActivity() {
        return _mainActivity;
    }

    public void setMainActivity(Activity activity) {
        _mainActivity = activity;
    }

    /**
     * Shows the page of that type, made first if there is none; of browser pages, the last. The
     * target, if any, is told as for a switch.
     */
    public void show(MainContentLayout$PageType pageType, MainContentLayout$OnPageSelectListener target) {
        switchTo(page(pageType), target);
    }

    /** The microphone bar of the page shown; null when it has none. */
    public RelativeLayout getMicrophoneBar() {
        return _currentPage == null ? null : _currentPage.getMicrophoneBarLayout();
    }

    public void switchToConversationPage(MainContentLayout$OnPageSelectListener target) {
        switchTo(_conversationPage, target);
    }

    /** A new browser page, in place of the earlier ones, opens url. */
    public void switchToDragonBrowser(MainContentLayout$OnPageSelectListener target, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        dropBrowserPages();
        DragonBrowserConfigurator page = addBrowserPage();
        page.loadUrl(url, searchFieldText, tabLabel, clearReceiptOnExit);
        _browserDerivedFromCard = fromCard;
        switchTo(page, target);
    }

    /**
     * A new browser page opens urlValue; the page of url is put before it and loads when it is
     * selected.
     */
    public void switchToDragonBrowserForUrl(MainContentLayout$OnPageSelectListener urlTarget, String urlValue, String urlSearchFieldText, String urlTabLabel, String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit, boolean fromCard) {
        dropBrowserPages();
        DragonBrowserConfigurator searchPage = addBrowserPage();
        searchPage.addOnPageSelectListener(new MainContentLayout$3(this, searchPage, url, searchFieldText, tabLabel, clearReceiptOnExit));
        DragonBrowserConfigurator page = addBrowserPage();
        page.loadUrl(urlValue, urlSearchFieldText, urlTabLabel, clearReceiptOnExit);
        _browserDerivedFromCard = fromCard;
        switchTo(page, urlTarget);
    }

    public void adjustDragonBrowserMicBarBottomMargin(int margin) {
        _browserMicBarBottomMargin = margin;
        for (MainContentLayout$MainContentPageConfigurator page : _pageConfigurators) {
            if (page.isBrowserPage()) {
                RelativeLayout bar = page.getMicrophoneBarLayout();
                MarginLayoutParams params = (MarginLayoutParams) bar.getLayoutParams();
                params.bottomMargin = margin;
                bar.setLayoutParams(params);
            }
        }
    }

    /**
     * The page shown gets the first chance. Then back leaves a browser page for the browser page
     * before it, and any other page for the conversation; the conversation page leaves it to the
     * conversation layout. The callback runs when the type's condition is met.
     */
    public boolean handleBackButton(Runnable callback, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE type) {
        if (_currentPage == null || _currentPage.isConversationPage()) {
            return false;
        }
        if (_currentPage.handleBackButton(callback, type)) {
            return true;
        }
        boolean fromBrowser = _currentPage.isBrowserPage();
        int index = _pageConfigurators.indexOf(_currentPage);
        MainContentLayout$MainContentPageConfigurator back = _conversationPage;
        if (fromBrowser && _pageConfigurators.get(index - 1).isBrowserPage()) {
            back = _pageConfigurators.get(index - 1);
        }
        boolean exitsBrowser = fromBrowser && !back.isBrowserPage();
        boolean clear = exitsBrowser && ((DragonBrowserConfigurator) _currentPage).isClearReceiptOnExit();
        select(back);
        if (clear) {
            dropBrowserPages();
        }
        boolean run = type == MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_EXITING_BROWSER ? exitsBrowser
                : type == MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_RETURNING_TO_CONVERSATION && back.isConversationPage();
        if (run && callback != null) {
            callback.run();
        }
        return true;
    }

    public boolean isCurrentPageBrowser() {
        return _currentPage != null && _currentPage.isBrowserPage();
    }

    public boolean isBrowserDerivedFromCard() {
        return isCurrentPageBrowser() && _browserDerivedFromCard;
    }

    public void onPause() {
        for (MainContentLayout$MainContentPageConfigurator page : _pageConfigurators) {
            if (page instanceof DragonBrowserConfigurator) {
                ((DragonBrowserConfigurator) page).onPause();
            }
        }
    }

    public void onResume() {
        for (MainContentLayout$MainContentPageConfigurator page : _pageConfigurators) {
            if (page instanceof DragonBrowserConfigurator) {
                ((DragonBrowserConfigurator) page).onResume();
            }
        }
    }

    private MainContentLayout$MainContentPageConfigurator page(MainContentLayout$PageType pageType) {
        MainContentLayout$MainContentPageConfigurator found = null;
        for (MainContentLayout$MainContentPageConfigurator page : _pageConfigurators) {
            MainContentLayout$PageType type = page instanceof ContentPage ? ((ContentPage) page).type : MainContentLayout$PageType.BROWSER;
            if (type == pageType) {
                found = page;
            }
        }
        if (found == null) {
            found = pageType == MainContentLayout$PageType.BROWSER ? addBrowserPage() : addPage(new ContentPage(getContext(), this, pageType));
        }
        return found;
    }

    private DragonBrowserConfigurator addBrowserPage() {
        DragonBrowserConfigurator page = addPage(new DragonBrowserConfigurator(getContext(), this));
        MarginLayoutParams params = (MarginLayoutParams) page.getMicrophoneBarLayout().getLayoutParams();
        params.bottomMargin = _browserMicBarBottomMargin;
        return page;
    }

    private <T extends MainContentLayout$MainContentPageConfigurator> T addPage(T page) {
        _pageConfigurators.add(page);
        _pager.getAdapter().notifyDataSetChanged();
        return page;
    }

    private void dropBrowserPages() {
        List<MainContentLayout$MainContentPageConfigurator> dropped = new ArrayList<>();
        for (MainContentLayout$MainContentPageConfigurator page : _pageConfigurators) {
            if (page.isBrowserPage()) {
                dropped.add(page);
            }
        }
        _pageConfigurators.removeAll(dropped);
        _pager.getAdapter().notifyDataSetChanged();
        for (MainContentLayout$MainContentPageConfigurator page : dropped) {
            page.finish();
        }
    }

    /**
     * Selects the page. A listener given with the switch is told once: with true when the switch
     * brings the page into view, with false when it was shown already.
     */
    private void switchTo(MainContentLayout$MainContentPageConfigurator page, MainContentLayout$OnPageSelectListener target) {
        if (target == null) {
            select(page);
        } else if (page == _currentPage) {
            target.onSelected(page, false);
        } else {
            page.addOnPageSelectListener(target);
            select(page);
            page.removeOnPageSelectListener(target);
        }
    }

    private void select(MainContentLayout$MainContentPageConfigurator page) {
        int index = _pageConfigurators.indexOf(page);
        _pager.setCurrentItem(index, false);
        // The pager reports no change for the item it already stands on, such as a page put in
        // the place of a dropped one.
        if (_currentPage != page) {
            _pageChangeListener.onPageSelected(index);
        }
    }

    /** A page other than a browser page, made from its layout. */
    static final class ContentPage extends MainContentLayout$MainContentPageConfigurator {
        final MainContentLayout$PageType type;

        ContentPage(Context context, MainContentLayout layout, MainContentLayout$PageType type) {
            super(context, layout);
            this.type = type;
            _isConversationPage = type == MainContentLayout$PageType.CONVERSATION;
            int layoutId = type == MainContentLayout$PageType.CONVERSATION ? LayoutResources.conversation_page
                    : type == MainContentLayout$PageType.LSMAP ? LayoutResources.ls_map_page : LayoutResources.splash_page;
            setPreInflatedView(LayoutInflater.from(context).inflate(layoutId, null));
        }
    }

    /** The pager's pages are the configurators' views, in list order. */
    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return _pageConfigurators.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = _pageConfigurators.get(position).getMyView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            for (int i = 0; i < _pageConfigurators.size(); i++) {
                if (_pageConfigurators.get(i).getMyView() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
    }
}
