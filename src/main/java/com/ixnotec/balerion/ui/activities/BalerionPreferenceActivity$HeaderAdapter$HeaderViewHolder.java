/*
 * Holds the icon, summary and title views of one header row. The fields start null and have no
 * setters here, so code in the package must assign them.
 */
package com.ixnotec.balerion.ui.activities;

import android.widget.ImageView;
import android.widget.TextView;

class BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder
{
	ImageView _icon;
	TextView _summary;
	TextView _title;

	private BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder()
	{
	}

	/**
	 * The argument is never read, so null is accepted. It only gives this constructor a signature
	 * distinct from the private one it delegates to.
	 */
	BalerionPreferenceActivity$HeaderAdapter$HeaderViewHolder(BalerionPreferenceActivity$1 tag)
	{
		this();
	}
}
