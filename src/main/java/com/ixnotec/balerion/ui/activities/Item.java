/*
 * Holds one help topic read from a JSON object. The constructor copies text, video links, flags
 * and a flattened list of example phrases into fields, and the accessors serve them to the help
 * pages. OldHelpPage reads summary, description, examples, icon and the video fields to build its
 * view. The icon name is used both to find a drawable resource and to pick the analytics screen
 * type. isSupportedDeviceType reads the activity's lazily injected DeviceInfoManager, so the
 * activity must be injected before it is called.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2ScreenEvent.ScreenType;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * define each topic on the help screen
 */
class Item {

    private String icon;
    private String summary;
    private String description;
    private String[] examples;
    private boolean phoneOnly;
    /**
     * typeKey and the three video fields are package-visible and are read directly by the page,
     * the click listener and the thumbnail callback.
     */
    String typeKey;
    String videoTitle;
    String videoUrl;
    String videoThumbnailUrl;
    private boolean isEnabled;
    private int minSDKAvailable;

    final HelpActivity activity;

    Item(HelpActivity context, JSONObject json) {

        activity = context;
        phoneOnly = false;

        isEnabled = true;

        // available for everyone if not set explicitly
        minSDKAvailable = 10;

        // With null json every text field and examples stay null, and the topic is enabled, not
        // phone-only and has a minimum SDK of 10.
        if (json != null) {

            // optString gives an empty string, not null, for a missing key, so icon is null only
            // when json is null.
            icon = json.optString("icon");
            summary = json.optString("description_1");
            description = json.optString("description_2");
            videoTitle = json.optString("video_title");
            videoThumbnailUrl = json.optString("video_thumbnail_url");
            videoUrl = json.optString("video_url");
            phoneOnly = json.optBoolean("phone_only");
            typeKey = json.optString("example_type");
            // A topic without "enabled" stays enabled, as one without json does.
            isEnabled = json.optBoolean("enabled", true);
            minSDKAvailable = json.optInt("minSdkAvailable");

            // examples is a list of lists, flattened in order: [["a","b"],["c"]] gives
            // {"a","b","c"}, and entries that are not arrays are skipped.
            ArrayList<String> mutable = new ArrayList<String>();
            if (json.optJSONArray("examples") != null) {
                JSONArray examplesArray = json.optJSONArray("examples");
                for (int i = 0, count = examplesArray.length(); i < count; ++i) {
                    JSONArray elements = examplesArray.optJSONArray(i);
                    if (elements != null) {
                        int numElements = elements.length();
                        for (int j = 0; j < numElements; ++j) {
                            if ((elements.optString(j)) != null) {
                                mutable.add(elements.optString(j));
                            }
                        }
                    }
                }
            }

            examples = mutable.toArray(new String[mutable.size()]);
        }
    }

    /**
     * Wraps the text in double quotes, so an empty summary yields two quote characters.
     */
    public String summary() {
        return "\"" + summary + "\"";
    }

    public String description() {
        return description;
    }

    public String[] examples() {
        return examples;
    }

    public String typeKey() {
        return typeKey;
    }

    /**
     * Looks up a drawable of that name in the app package on every call. The result is 0 when
     * there is no match or no icon name, and callers here use the id only when it is positive or
     * nonzero.
     */
    public int icon() {
        if (icon != null) {
            int resourceId = activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
            if (resourceId == 0) {
                DebugLog.log(this, "<-->icon not found: " + icon);
            }
            return resourceId;
        }
        DebugLog.log(this, "<--> icon is null");
        return 0;
    }

    /**
     * @return true if this device type is supported / applicable and should be shown.
     */
    public boolean isSupportedDeviceType() {
        // Only phone-only topics consult the device; calling get() on the lazy field obtains the
        // DeviceInfoManager on first use.
        if (phoneOnly && !activity._deviceInfoManager.get().isPhone()) {
            return false;
        }
        return true;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int minSDKAvailable(){
    	return minSDKAvailable;
    }
    
    
    /**
     * map the help topic section to a help screen type
     * 
     * @return the screen type associated with Help item
     */
    public ScreenType screenName() {

        ScreenType screen = null;

        // The match ignores case, so "HELP_ICON_SMS" also maps to HELP_SMS; a null or unlisted
        // icon name returns null.
        if (icon != null) {
            if ("help_icon_call".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_CALL;
            } else if ("help_icon_sms".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_SMS;
            } else if ("help_icon_apps".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_APPS;
            } else if ("help_icon_maps".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_MAPS;
            } else if ("help_icon_music".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_MUSIC;
            } else if ("help_icon_alarm".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_ALARM;
            } else if ("help_icon_calendar".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_CALENDAR;
            } else if ("help_icon_email".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_EMAIL;
            } else if ("help_icon_reminders".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_REMINDERS;
            } else if ("help_icon_facebook".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_FACEBOOK;
            } else if ("help_icon_twitter".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_TWITTER;
            } else if ("help_icon_weather".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_WEATHER;
            } else if ("help_icon_web".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_WEB;
            } else if ("help_icon_biz".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_BIZ;
            } else if ("help_icon_knowledge".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_KNOWLEDGE;
            } else if ("help_icon_location".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_LOCATION;
            } else if ("help_icon_settings".equalsIgnoreCase(icon)) {
                screen = ScreenType.HELP_SETTINGS;
            }
        }

        return screen;
    }
}
