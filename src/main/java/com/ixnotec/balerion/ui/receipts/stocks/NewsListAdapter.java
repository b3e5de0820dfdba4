package com.ixnotec.balerion.ui.receipts.stocks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.ui.receipts.ReceiptBuilder;
import com.ixnotec.balerion.util.EventBus;

import java.util.ArrayList;

/**
 * The rows of the news page, a headline and its date each; a tap on a row of an interactive card
 * opens the story in the browser page.
 */
class NewsListAdapter extends ArrayAdapter<NewsItem> {
    final SingleStockReceiptView view;

    NewsListAdapter(SingleStockReceiptView view, Context context, int resource, ArrayList<NewsItem> items) {
        super(context, resource, items);
        this.view = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(LayoutResources.receipt_stock_news_row, parent, false);
        NewsItem item = getItem(position);
        ((TextView) row.findViewById(IdResources.stock_news_headline)).setText(item.headline);
        ((TextView) row.findViewById(IdResources.stock_news_date)).setText(item.date);
        row.setOnClickListener(view.interactive ? clicked -> EventBus.post(new ReceiptBuilder().withLink(item.url, item.headline, item.symbol, false).build()) : null);
        return row;
    }
}
