package com.ixnotec.balerion.ui.receipts;

import android.view.View;

import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.services.ContextProvider;
import com.ixnotec.balerion.ui.util.cap.ButtonList;
import com.ixnotec.unpublished.util.ServiceRegistry;

/**
 * A card of the conversation: the widget of the dialog answer it shows and the view it is shown
 * in. A card with buttons waits for the user; one without is the end of its dialog. Its buttons
 * and actions go back to the dialog as the user's commands.
 */
public class ReceiptAction extends ConversationItem {
    private final ReceiptContext _receiptContext;
    private View _view;
    private ReceiptsManager _factory;

    public ReceiptAction(ReceiptContext receiptContext) {
        super(Type.RECEIPT, receiptContext.getText() != null ? receiptContext.getText() : String.valueOf(receiptContext.getWidgetKey()),
                receiptContext.getButtons() == null || !receiptContext.getButtons().isActive());
        _receiptContext = receiptContext;
    }

    public WidgetKey key() {
        return _receiptContext.getWidgetKey();
    }

    /** The widget of the dialog answer the card came with. */
    public ReceiptContext request() {
        return _receiptContext;
    }

    /** The domain's data the card shows. */
    public Object cap() {
        return _receiptContext.getCap();
    }

    /** The card offers the user a choice among its items. */
    public boolean isDisambiguation() {
        return _receiptContext.isDisambiguation();
    }

    /** The manager that made the card; null for a card made elsewhere. */
    public ReceiptsManager factory() {
        return _factory;
    }

    void setFactory(ReceiptsManager factory) {
        _factory = factory;
    }

    public ButtonList buttonsArray() {
        return _receiptContext.getButtons();
    }

    @Override
    public View getView() {
        return _view;
    }

    void setView(View view) {
        _view = view;
    }

    @Override
    public void invokeButton(ReceiptButton button, boolean byVoice) {
        send(button.getCommand());
    }

    @Override
    public void invokeAction(String action) {
        send(action);
    }

    /** The command goes to the dialog as the user's, from the main screen while it runs. */
    private static void send(String command) {
        ContextProvider screen = (ContextProvider) ServiceRegistry.getService("IContextProvider");
        if (screen != null && screen.context() instanceof MainActivity) {
            ((MainActivity) screen.context()).sendCommand(command);
        }
    }
}
