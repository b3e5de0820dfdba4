/*
 * Opens LaunchPageActivity with the configured launch URL, first passed through
 * SettingsUtils.prepareUrl, under the "url" extra.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Intent;

import com.ixnotec.balerion.logic.settings.SettingsUtils;
import com.ixnotec.balerion.ui.activities.launchpage.LaunchPageActivity;

class LaunchPageRunnable implements Runnable
{
	final MainActivityExtension extension;

	LaunchPageRunnable(MainActivityExtension extension)
	{
		this.extension = extension;
	}

	@Override public void run()
	{
		Intent intent = new Intent(extension.parent(), LaunchPageActivity.class);
		intent.putExtra("url", SettingsUtils.prepareUrl(extension._settingsManager.get().getLaunchUrl()));
		extension.parent().startActivity(intent);
		// This is called right after startActivity so that it applies to this launch, replacing
		// the default animation with a cross-fade.
		extension.parent().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
