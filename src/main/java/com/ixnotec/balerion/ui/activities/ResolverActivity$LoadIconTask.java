/*
 * Loads a missing icon for one resolver entry on a background thread, then asks the activity's
 * adapter to redraw. Only the first argument is used. The entry is changed in place, so
 * onPostExecute only needs to trigger a refresh.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.AsyncTask;

import com.ixnotec.balerion.util.DebugLog;

class ResolverActivity$LoadIconTask extends AsyncTask<ResolverActivity$DisplayResolveInfo, Void, ResolverActivity$DisplayResolveInfo> {
    final ResolverActivity activity;

    ResolverActivity$LoadIconTask(ResolverActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ResolverActivity$DisplayResolveInfo doInBackground(ResolverActivity$DisplayResolveInfo... params) {
        // Renames the worker thread so it can be told apart in thread dumps and logs.
        Thread.currentThread().setName("AsyncTask - LoadIconTask");
        ResolverActivity$DisplayResolveInfo info = params[0];
        // An icon already present is kept, so running the task again for the same entry does no
        // extra loading.
        if (info.displayIcon == null) {
            info.displayIcon = this.activity.loadIconForResolveInfo(info.ri);
            DebugLog.info(this, "ri icon=[" + info.ri.icon + "] returned icon=[" + info.displayIcon);
        }
        return info;
    }

    @Override
    protected void onPostExecute(ResolverActivity$DisplayResolveInfo result) {
        // Runs on the main thread and refreshes the list whether or not an icon was loaded.
        ResolverActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
