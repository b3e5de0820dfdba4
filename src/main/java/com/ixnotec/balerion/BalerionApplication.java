package com.ixnotec.balerion;

import android.app.Application;
import android.content.Context;

import com.ixnotec.balerion.ui.injection.AppComponent;
import com.ixnotec.balerion.util.EventBus;

/**
 * The application: builds the injection component once, when the process starts.
 */
public class BalerionApplication extends Application {
    private AppComponent _component;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new application starts with no subscriber or sticky event left from an earlier one.
        EventBus.reset();
        _component = new AppComponent(this);
    }

    public static AppComponent component(Context context) {
        return ((BalerionApplication) context.getApplicationContext())._component;
    }
}
