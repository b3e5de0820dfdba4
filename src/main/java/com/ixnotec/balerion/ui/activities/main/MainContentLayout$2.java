/*
 * Page-change listener that keeps each page configurator's selected flag in step with the pager
 * and records the newly selected configurator as the layout's current page.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.support.v4.view.ViewPager;

class MainContentLayout$2 implements ViewPager.OnPageChangeListener
{
    final MainContentLayout layout;

    MainContentLayout$2(final MainContentLayout layout) {
        this.layout = layout;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int position) {
        // The index must match the pager position, so _pageConfigurators has to be in page order;
        // a position outside the list deselects every page and leaves _currentPage as it was.
        for (int i = 0; i < this.layout._pageConfigurators.size(); ++i) {
            final MainContentLayout$MainContentPageConfigurator configurator = this.layout._pageConfigurators.get(i);
            final boolean selected = i == position;
            configurator.setSelected(selected);
            if (selected) {
                this.layout._currentPage = configurator;
            }
        }
    }
}
