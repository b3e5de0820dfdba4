package com.ixnotec.androidcore.components.dialogflow;

import com.ixnotec.androidcore.clientadkprotocol.CapStockQuotes;
import com.ixnotec.androidcore.components.dialogflow.widgets.WidgetKey;
import com.ixnotec.dragon.toolkit.core.data.Data;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the dialog (language-understanding) server. It understands nothing and knows no
 * answers: the user's turn is the command as it was sent, trimmed, and the system's turn repeats
 * it back, in the "question" domain. Each answer ends the dialog. A blank command gives no turn
 * at all.
 * <p>
 * A data request is answered from what requests carry. A request naming a "widget" is answered
 * with that widget and the request's "data". A stock request (vcs_message_type "stock", with the
 * symbol and range of its vcs_message) is answered, in the "stockprice" domain, with the quotes
 * known for the symbol: the live quotes, the prices recorded for that range and the news. A
 * request may carry a symbol's "quotes", which are kept: they are a recording, replayed as if its
 * last day were today.
 */
public class DialogServer {
    private final Map<String, Data.Dictionary> _quotes = new HashMap<>();

    public DialogResponse respond(String command) {
        String said = command == null ? "" : command.trim();
        if (said.isEmpty()) {
            return new DialogResponse(null, null, true, null);
        }
        return new DialogResponse(said, "You said: " + said, true, "question");
    }

    public DialogResponse respond(Data.Dictionary request) {
        if ("stock".equals(request.getString("vcs_message_type"))) {
            return new DialogResponse(WidgetKey.ShowStockWidget, stockQuotes(request.getDictionary("vcs_message"), request.getDictionary("quotes")), "stockprice");
        }
        String widget = request.getString("widget");
        return widget == null ? new DialogResponse(null, null, true, null) : new DialogResponse(WidgetKey.valueOf(widget), request.getDictionary("data"), null);
    }

    private CapStockQuotes stockQuotes(Data.Dictionary message, Data.Dictionary recording) {
        String symbol = message.getString("symbol").toUpperCase(Locale.ROOT);
        if (recording != null) {
            _quotes.put(symbol, replayed(recording, symbol));
        }
        Data.Dictionary known = _quotes.get(symbol);
        Data.Dictionary answer = new Data.Dictionary();
        if (known != null) {
            answer.put("live", known.getDictionaries("live"));
            answer.put("history", known.getDictionary("history").getDictionaries(message.getString("range")));
            answer.put("news", known.getDictionaries("news"));
        }
        return new CapStockQuotes(answer);
    }

    /** Moves the recording's dates by the days from its last price to today; each entry is the symbol's. */
    private static Data.Dictionary replayed(Data.Dictionary recording, String symbol) {
        List<Data.Dictionary> prices = new ArrayList<>();
        Data.Dictionary history = recording.getDictionary("history");
        for (String range : history.keys()) {
            prices.addAll(history.getDictionaries(range));
        }
        LocalDate last = null;
        for (Data.Dictionary price : prices) {
            LocalDate day = LocalDate.parse(price.getString("date").substring(0, 10));
            last = last == null || day.isAfter(last) ? day : last;
        }
        long days = last == null ? 0 : ChronoUnit.DAYS.between(last, LocalDate.now());
        List<Data.Dictionary> entries = new ArrayList<>(prices);
        entries.addAll(recording.getDictionaries("live"));
        entries.addAll(recording.getDictionaries("news"));
        for (Data.Dictionary entry : entries) {
            String date = entry.getString("date");
            if (date != null) {
                entry.put("date", LocalDate.parse(date.substring(0, 10)).plusDays(days) + date.substring(10));
            }
            entry.put("symbol", symbol);
        }
        return recording;
    }
}
