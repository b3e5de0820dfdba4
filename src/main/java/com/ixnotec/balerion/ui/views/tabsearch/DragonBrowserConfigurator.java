package com.ixnotec.balerion.ui.views.tabsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$MainContentPageConfigurator;
import com.ixnotec.balerion.ui.receipts.tabsearch.TabSearchReceipt;

/**
 * A browser page of the main content: a tab label, the search text and a web view that keeps
 * the links it follows.
 */
public class DragonBrowserConfigurator extends MainContentLayout$MainContentPageConfigurator {
    private final WebView _webView;
    private boolean _clearReceiptOnExit;

    public DragonBrowserConfigurator(Context context, MainContentLayout mainContentView) {
        super(context, mainContentView);
        _isBrowserPage = true;
        setPreInflatedView(LayoutInflater.from(context).inflate(LayoutResources.browser_page, null));
        _webView = _myView.findViewById(IdResources.browser_web_view);
        _webView.setWebViewClient(new WebViewClient());
    }

    public void loadUrl(String url, String searchFieldText, String tabLabel, boolean clearReceiptOnExit) {
        ((TextView) _myView.findViewById(IdResources.browser_tab_label)).setText(tabLabel);
        ((TextView) _myView.findViewById(IdResources.browser_search_field)).setText(searchFieldText);
        _clearReceiptOnExit = clearReceiptOnExit;
        _webView.loadUrl(url);
    }

    /** Opens the web results of a card. */
    public void showReceiptItem(TabSearchReceipt receipt) {
        loadUrl(receipt.getUrl(), receipt.getText(), receipt.getLabel(), _clearReceiptOnExit);
    }

    /** The browser pages are dropped when the user leaves them for the conversation. */
    public boolean isClearReceiptOnExit() {
        return _clearReceiptOnExit;
    }

    /** Back goes first through the pages the web view has followed. */
    @Override
    public boolean handleBackButton(Runnable runnable, MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE extraProcessingType) {
        if (_webView.canGoBack()) {
            _webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        _webView.onPause();
    }

    public void onResume() {
        _webView.onResume();
    }
}
