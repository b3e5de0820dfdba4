package com.ixnotec.balerion.ui.receipts;

import android.content.Context;
import android.view.LayoutInflater;

import com.ixnotec.androidcore.clientadkprotocol.ICapContactEntry;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.receipts.calendar.CalendarReceiptItem;
import com.ixnotec.balerion.ui.receipts.contact.ContactWrapperContext;
import com.ixnotec.balerion.ui.receipts.stocks.StocksService;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

/**
 * Puts the cards of the conversation in place: a widget of a dialog answer becomes a card, shown
 * in the view its key names wrapped with the card's action bar, and each card is handed to the
 * conversation as the dialog flow hands on a card.
 */
public class ReceiptsManager {
    final Context context;
    final BackgroundJobRunnerManager backgroundJobRunnerManager;
    final SettingsManager settingsManager;
    final AlarmManager alarmManager;
    final LocationManager locationManager;
    final TimerManager timerManager;
    final CoreManager coreManager;

    public ReceiptsManager(Context context, BackgroundJobRunnerManager backgroundJobRunnerManager,
            SettingsManager settingsManager, AlarmManager alarmManager, LocationManager locationManager,
            TimerManager timerManager, CoreManager coreManager) {
        this.context = context;
        this.backgroundJobRunnerManager = backgroundJobRunnerManager;
        this.settingsManager = settingsManager;
        this.alarmManager = alarmManager;
        this.locationManager = locationManager;
        this.timerManager = timerManager;
        this.coreManager = coreManager;
    }

    /**
     * Shows a displayable widget as its card. A key with no view of its own shows the card's
     * text.
     */
    public void add(ReceiptContext widget) {
        if (!widget.isDisplayable()) {
            return;
        }
        ReceiptAction receipt = receiptOf(widget);
        receipt.setFactory(this);
        int layout = layoutOf(widget.getWidgetKey());
        if (layout != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ReceiptButtonWrapperView wrapper = (ReceiptButtonWrapperView) inflater.inflate(LayoutResources.receipt_button_wrapper, null);
            ReceiptView card = (ReceiptView) inflater.inflate(layout, wrapper, false);
            wrapper.addView(card, 0);
            wrapper.setWrapped(card);
            wrapper.update(receipt);
            receipt.setView(wrapper);
        } else {
            DebugLog.debug(this, "no card view for " + widget.getWidgetKey());
        }
        addReceipt(receipt);
    }

    /** A meeting's card is a calendar item; a contact's card wraps the contact. */
    private static ReceiptAction receiptOf(ReceiptContext widget) {
        if (widget.getWidgetKey() == WidgetKey.ShowEvent) {
            return new CalendarReceiptItem(widget);
        }
        if (widget.getCap() instanceof ICapContactEntry) {
            return new ContactWrapperContext(widget);
        }
        if (widget.getWidgetKey() == WidgetKey.ShowStockWidget) {
            return new StocksService(widget);
        }
        return new ReceiptAction(widget);
    }

    private static int layoutOf(WidgetKey key) {
        if (key == WidgetKey.ShowWeatherDailyWidget || key == WidgetKey.ShowWeatherWidget) {
            return LayoutResources.receipt_weather;
        }
        if (key == WidgetKey.ShowEvent) {
            return LayoutResources.receipt_calendar;
        }
        if (key == WidgetKey.ShowContact || key == WidgetKey.VoiceDial) {
            return LayoutResources.receipt_contact;
        }
        if (key == WidgetKey.ShowLocalSearchWidget) {
            return LayoutResources.receipt_localsearch;
        }
        if (key == WidgetKey.ShowStockWidget) {
            return LayoutResources.receipt_stocks;
        }
        return 0;
    }

    /** The key of the maps service the cards' address maps would use; this build has none. */
    public String getMapApiKey() {
        return null;
    }

    public void addReceipt(ConversationItem receipt) {
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONRECEIPT);
        event.receipt = receipt;
        EventBus.post(event);
    }

    /** A card that came with the dialog server's answer. */
    public void onEvent(ReceiptContext receiptContext) {
        add(receiptContext);
    }
}
