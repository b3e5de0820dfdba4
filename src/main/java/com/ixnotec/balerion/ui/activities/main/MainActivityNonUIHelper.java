/*
 * Handles the main activity's non-UI chores: a one-time background cleanup of leftover voice
 * files, a call-state listener, a media-button receiver, and the CCL inactivity timeout with
 * optional countdown toasts. The activity is held weakly and reached through getParent(), so each
 * method that calls getParent().get() needs the activity still alive. The register and start
 * methods are guarded by a field that is null until they run, so repeated calls do nothing until
 * the matching deregister or stop method clears it. The countdown state lives in static fields
 * shared by all instances. The countdown runnable, start/stopCclInactivityTimeout and the
 * inactivity callback all read and reset these fields.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.balerion.DebugFlags;
import com.ixnotec.balerion.events.analytics.AnalyticsSetTimeEvent;
import com.ixnotec.balerion.events.analytics.IAnalyticsSetTimeEvent;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.components.nac.events.builders.NacEventBuilder;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.receivers.CallCounter;
import com.ixnotec.balerion.logic.receivers.CallStateReceiver;
import com.ixnotec.balerion.logic.receivers.RemoteControlDockReceiver;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.background.BackgroundJob;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.Lazy;

import java.io.File;
import java.lang.ref.WeakReference;

public class MainActivityNonUIHelper
{
	/**
	 * Seconds left before the CCL timeout fires, as tracked by the countdown toasts. It is set
	 * from the timeout setting on start and zeroed on stop or timeout.
	 */
	static long _cclTimeoutRemaining = 0;
	/**
	 * Main-looper handler, created lazily on the first start with toasts enabled and then reused
	 * by every instance.
	 */
	static Handler _cclTimeoutHandler = null;
	static Context _cclApplicationContext = null; // Need the application context - NOT an Activity Context
	// Shows a countdown toast every 30 seconds while the CCL session is about to close
	static final Runnable _cclTimeoutNotifRunnable = new Runnable() {
		@Override
		public void run() {
			// Each run stands for 30 elapsed seconds. For example, with a 90-second timeout the
			// runs show 60 and then 30, and no third run is posted because 30 is below 35.
			_cclTimeoutRemaining-=30;
			if (_cclTimeoutRemaining>=5)
			{
				String msgStr = "CCL close pending - will close in " + java.lang.Long.toString(_cclTimeoutRemaining) + " seconds.";
				DebugLog.log("TimeoutNotifRunnable", msgStr);
				Toast toast = Toast.makeText(_cclApplicationContext, msgStr, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
				toast.show();
				// Drops any other pending copy before possibly reposting, so at most one countdown
				// run is queued.
				_cclTimeoutHandler.removeCallbacks(_cclTimeoutNotifRunnable);
				// Reposts only when at least 35 seconds remain, so the next run, after subtracting
				// 30, still has 5 or more to show.
				if (_cclTimeoutRemaining>=35)
					_cclTimeoutHandler.postDelayed(this, 30000L);
			}
		}
	};

	/**
	 * Weak, so the helper does not keep the activity alive. It stays null when the constructor is
	 * given an activity that is not a MainActivity.
	 */
	private WeakReference<MainActivity> _activity;
	private BackgroundJobRunnerManager _backgroundJobRunnerManager;
	private Lazy<IActivityLogging> _activityLogging;
	private CallCounter _callCounter;
	private CallStateReceiver _callStateReceiver;
	SettingsManager _settingsManager;
	private AnalyticsManager _analyticsManager;
	/**
	 * Non-null exactly while the media-button receiver is registered.
	 */
	private ComponentName _remoteControlComponent = null;

	public MainActivityNonUIHelper(Activity activity, BackgroundJobRunnerManager backgroundJobRunnerManager,
								   SettingsManager settingsManager, Lazy<IActivityLogging> activityLogging,
								   AnalyticsManager analyticsManager)
	{
		if (activity instanceof MainActivity)
			_activity = new WeakReference<MainActivity>((MainActivity)activity);
		_backgroundJobRunnerManager = backgroundJobRunnerManager;
		_settingsManager = settingsManager;
		_activityLogging = activityLogging;
		_analyticsManager = analyticsManager;
	}

	/**
	 * Deletes depth-first, children before their directory, because delete() fails on a non-empty
	 * directory. Only the top item's result is returned, so failures on children are not reported.
	 * A null argument counts as success.
	 */
	final boolean deleteRecursive(File fileOrDirectory)
	{
		if (fileOrDirectory == null)
			return true;

		if (fileOrDirectory.isDirectory())
		{
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);
		}
		return fileOrDirectory.delete();
	}

	final WeakReference<MainActivity> getParent()
	{
		return _activity;
	}

	/**
	 * This method will start a background job to do the cleanup of any old voice/obb files
	 * left behind by previous versions.
	 */
	public void cleanupOldVoiceDownloads() {
		// The settings flag makes this a one-time task. It is set only at the end of a completed
		// job, so a skipped cleanup is tried again on a later call.
		if (!_settingsManager.isVoiceDownloadCleanupDone()) {
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				DebugLog.log(this, "Skipping voice download cleanup check.  Media not mounted.");
				return;
			}
			DebugLog.log(this, "Queuing voice download cleanup job.");
			_backgroundJobRunnerManager.submit(new BackgroundJob(0, "CleanupOldVoiceDownloadsJob") {
				@Override
				public void run() {
					// Storage is checked again because the job runs later on the background
					// runner, and the media may have been unmounted in between.
					if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						DebugLog.log(this, "Skipping voice download cleanup check.  Media no longer mounted.");
						return;
					}
					DebugLog.log(this, "Cleaning up voice downloads from previous versions.");

					File prevFile = new File(getParent().get().getExternalFilesDir(null).toString() + File.separator + "main.10000300.com.nuance.balerion.obb");
					deleteRecursive(prevFile);

					File prevDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/obb/com.ixnotec.balerion");
					deleteRecursive(prevDir);

					DebugLog.log(this, "Voice download cleanup completed.");
					_settingsManager.setVoiceDownloadCleanupDone(true);
				}
			});
		}
	}

	public void deregisterCallStateReceiver()
	{
		if (_callCounter!=null)
		{
			if (_callStateReceiver!=null)
			{
				// The listener is removed before unregistering. Clearing _callCounter afterwards
				// lets a later register call create a fresh counter and receiver.
				_callStateReceiver.removeListener(_callCounter);
			}
			CallStateReceiver.unregister(getParent().get());
			_callCounter = null;
		}
	}

	public CallCounter getCallCounter()
	{
		// Registers on demand, so callers need not call registerCallStateReceiver first.
		registerCallStateReceiver();
		return _callCounter;
	}

	public void registerCallStateReceiver()
	{
		if (_callCounter==null)
		{
			_callCounter = new CallCounter();
			_callStateReceiver = CallStateReceiver.register(getParent().get());
			_callStateReceiver.addListener(_callCounter);
		}
	}

	public void startCclInactivityTimeout()
	{
		if (_settingsManager.isCclEnabled())
		{
			_analyticsManager.onCclActivity();
			final long timeoutDelaySeconds = _settingsManager.getCclInactivityTimeoutSeconds();
			// setInactivityTimeout takes milliseconds, hence the factor; for example, 120 seconds
			// becomes 120000.
			_activityLogging.get().setInactivityTimeout(timeoutDelaySeconds*1000, _inactivityCallback);
			if (DebugFlags.DEBUG && _settingsManager.isCclTimeoutToastEnabled())
			{
				// The first use creates the handler and stores the application context for toasts.
				// Later calls cancel any countdown still queued from the previous start, so
				// restarting resets it.
				if (_cclTimeoutHandler==null)
				{
					_cclTimeoutHandler = new Handler(Looper.getMainLooper());
					_cclApplicationContext = getParent().get().getApplicationContext();
				}
				else
				{
					_cclTimeoutHandler.removeCallbacks(_cclTimeoutNotifRunnable);
				}
				// Timeouts under 5 seconds get no countdown. The first run comes 30 seconds in,
				// so, for example, a 20-second timeout posts one run, which drops the count to -10
				// and shows nothing.
				if (timeoutDelaySeconds>=5)
				{
					_cclTimeoutRemaining = timeoutDelaySeconds;
					_cclTimeoutHandler.postDelayed(_cclTimeoutNotifRunnable, 30000L);
				}
			}
		}
	}

	public void startHeadsetButtonListener()
	{
		// The guard makes repeated calls harmless. The component pairs this package with the dock
		// receiver class.
		if (_remoteControlComponent == null)
		{
			_remoteControlComponent = new ComponentName(getParent().get().getPackageName(),
					RemoteControlDockReceiver.class.getName());
			AudioManager audioManager = (AudioManager) getParent().get().getSystemService(
					Context.AUDIO_SERVICE);
			audioManager.registerMediaButtonEventReceiver(_remoteControlComponent);
		}
	}

	public void stopCclInactivityTimeout()
	{
		if (_settingsManager.isCclEnabled())
		{
			_activityLogging.get().stopInactivityTimeout();
			// Zeroing the count and removing queued runs together end any countdown in progress.
			_cclTimeoutRemaining = 0;
			if (_cclTimeoutHandler!=null)
				_cclTimeoutHandler.removeCallbacks(_cclTimeoutNotifRunnable);
		}
	}

	public void stopHeadsetButtonListener()
	{
		if (_remoteControlComponent != null)
		{
			AudioManager audioManager = (AudioManager) getParent().get().getSystemService(
					Context.AUDIO_SERVICE);
			audioManager.unregisterMediaButtonEventReceiver(_remoteControlComponent);
			// Clearing the field lets a later startHeadsetButtonListener call register again.
			_remoteControlComponent = null;
		}
	}

	// Called by activity logging when the CCL session times out
	private IActivityLogging.InactivityCallback _inactivityCallback = new IActivityLogging.InactivityCallback() {
		// Posts the NAC event and then a CCL_TIMEOUT analytics event. The closing toast appears
		// only when a handler was created, which also means the application context was stored,
		// and only when DebugFlags.DEBUG and the toast setting are both on.
		public void timeout() {
			EventBus.post(new NacEventBuilder().build());
			_cclTimeoutRemaining=0;
			EventBus.post(new AnalyticsSetTimeEvent().setType(IAnalyticsSetTimeEvent.Type.CCL_TIMEOUT).build());
			if (_cclTimeoutHandler!=null)
			{
				_cclTimeoutHandler.removeCallbacks(_cclTimeoutNotifRunnable);
				if (DebugFlags.DEBUG && _settingsManager.isCclTimeoutToastEnabled())
				{
					String closeStr = "CCL session closed.";
					DebugLog.log("InactivityCallback",closeStr);
					Toast toast = Toast.makeText(_cclApplicationContext, closeStr, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
					toast.show();
				}
			}
		}
	};
}
