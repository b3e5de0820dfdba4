/*
 * Callback that receives a main-content page configurator and a selected flag.
 */
package com.ixnotec.balerion.ui.activities.main;

public interface MainContentLayout$OnPageSelectListener
{
    void onSelected(MainContentLayout$MainContentPageConfigurator configurator, boolean selected);
}
