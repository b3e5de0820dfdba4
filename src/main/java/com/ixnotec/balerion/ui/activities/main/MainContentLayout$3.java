/*
 * Page-select listener that captures a browser configurator together with a URL, search-field
 * text, tab label and the clear-receipt flag. Each time it is notified, it replays them into the
 * configurator's loadUrl.
 */
package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.ui.views.tabsearch.DragonBrowserConfigurator;

class MainContentLayout$3 implements MainContentLayout$OnPageSelectListener
{
    final MainContentLayout layout;
    final DragonBrowserConfigurator browserConfigurator;
    final boolean clearReceiptOnExit;
    final String searchFieldText;
    final String tabLabel;
    final String url;

    MainContentLayout$3(final MainContentLayout layout, final DragonBrowserConfigurator browserConfigurator, final String url, final String searchFieldText, final String tabLabel, final boolean clearReceiptOnExit) {
        this.layout = layout;
        this.browserConfigurator = browserConfigurator;
        this.url = url;
        this.searchFieldText = searchFieldText;
        this.tabLabel = tabLabel;
        this.clearReceiptOnExit = clearReceiptOnExit;
    }

    @Override
    public void onSelected(final MainContentLayout$MainContentPageConfigurator configurator, final boolean selected) {
        // Both callback arguments are ignored, so the same load runs on every notification,
        // including one whose selected flag is false.
        this.browserConfigurator.loadUrl(this.url, this.searchFieldText, this.tabLabel, this.clearReceiptOnExit);
    }
}
