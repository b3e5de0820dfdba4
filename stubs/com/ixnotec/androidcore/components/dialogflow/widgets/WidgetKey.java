/*
 * Stand-in for the maker's dialog-flow library: the keys of the widgets (cards) a dialog answer
 * names. Only the keys the app's code names.
 */
package com.ixnotec.androidcore.components.dialogflow.widgets;

public enum WidgetKey {
    ShowContact,
    ShowEvent,
    ShowLocalSearchWidget,
    ShowStockWidget,
    ShowWeatherDailyWidget,
    ShowWeatherWidget,
    VoiceDial
}
