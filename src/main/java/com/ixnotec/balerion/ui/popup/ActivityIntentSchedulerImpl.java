package com.ixnotec.balerion.ui.popup;

import android.content.Intent;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.services.DialogOverEventService;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.unpublished.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the screens of ActivityIntentScheduler. While the main screen reports a dialog going on,
 * a screen waits, one per type: a later screen of the type takes the place of the one waiting.
 * Screens are opened from the application, in a task of their own.
 */
public class ActivityIntentSchedulerImpl {
    public enum Type {
        AUTO_DIAL,
        INCOMING_MESSAGE
    }

    private final Map<Type, Runnable> _pending = new EnumMap<>(Type.class);

    public void schedule(Intent intent, Type type, SettingsManager settings) {
        Runnable start = () -> settings.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        DialogOverEventService dialog = (DialogOverEventService) ServiceRegistry.getService("IOnDialogOverEventService");
        if (dialog != null && dialog.isInDialog()) {
            DebugLog.debug(this, "in a dialog, " + type + " waits");
            synchronized (this) {
                _pending.put(type, start);
            }
        } else {
            start.run();
        }
    }

    public void runPending() {
        List<Runnable> starts;
        synchronized (this) {
            starts = new ArrayList<>(_pending.values());
            _pending.clear();
        }
        for (Runnable start : starts) {
            start.run();
        }
    }
}
