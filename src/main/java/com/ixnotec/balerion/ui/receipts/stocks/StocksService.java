package com.ixnotec.balerion.ui.receipts.stocks;

import com.ixnotec.androidcore.clientadkprotocol.ICapStockQuotes;
import com.ixnotec.balerion.events.dialogflow.ReceiptContext;
import com.ixnotec.balerion.ui.receipts.ReceiptAction;

/**
 * The stocks card of a dialog answer: its quotes, and the dialog it asks for more prices through
 * (request().getQuotesListener()).
 */
public class StocksService extends ReceiptAction {
    public StocksService(ReceiptContext receiptContext) {
        super(receiptContext);
    }

    public ICapStockQuotes getQuotes() {
        return (ICapStockQuotes) cap();
    }
}
