/*
 * Autocomplete filter for stock lookup: performFiltering collects tickers whose symbol or company
 * name starts with the typed text, ignoring case, and publishResults copies them into the outer
 * listener's filterList and notifies it.
 */
package com.ixnotec.balerion.ui.activities;

import android.widget.Filter;

import java.util.HashSet;

class StockFilter extends Filter {
	StockFilter(SettingsActivity.PreferencesMyStocks.AutoCompleteOnClickListener o) {
		super();
		outer = o;
	}

	protected FilterResults performFiltering(CharSequence constraint) {

		HashSet<String> filterSet = new HashSet<String>();

		FilterResults filterResults = new Filter.FilterResults();
		String constr = constraint.toString().toLowerCase();
		for(final String ticker : outer.allTickers) {
			if(ticker.toLowerCase().startsWith(constr)) {
				filterSet.add(ticker);
			}
		}
		for(final String company : outer.allCompanies) {
			if(company.toLowerCase().startsWith(constr)) {
				// A company match adds that company's ticker from the inverse map; the HashSet
				// keeps one entry when ticker and company both match.
				filterSet.add(outer.stocks._allStocksInverseMap.get(company));
			}
		}
		filterResults.count = filterSet.size();
		filterResults.values = filterSet;

		return filterResults;
	}

	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults filterResults) {
		outer.filterList.clear();
		if(filterResults.count == 0) {
			// An empty result still shows one placeholder row.
			outer.filterList.add("No Results");
		} else {
			HashSet<String> filterResultSet = (HashSet<String>)filterResults.values;
			outer.filterList.addAll(filterResultSet);
		}
		outer.notifyDataSetChanged();
	}

	final SettingsActivity.PreferencesMyStocks.AutoCompleteOnClickListener outer;
}
