/*
 * Mirrors the settings rows into fields. reload fills every field from preferences, using defaults
 * for missing keys. save writes all the fields back in one apply. onOptionChanged updates the one
 * field matching a changed row and then saves. getInstance creates the shared instance on first
 * use from the app preferences, under the class lock. getLabel looks up a string resource by name
 * at runtime.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

/**
 * The journey planner's user settings, kept in AppPreferences.preferences under the keys of their
 * settings rows. As an observer of those rows it stores every change at once. flagState holds the
 * surroundings map's provider flags (saved under "surrounding_flag." + name).
 */
public final class SettingsPrefs implements OptionObserver {
    public static final String CLOSE_CONFIRMATION = "Settings_activity_close_confirmation";
    public static final String GRAPHICAL_TIMETABLE = "Settings_graphical_timetable_enabled";
    public static final String DEPARTURE_TIME_STYLE = "Settings_departure_time_style";
    public static final String SEARCH_PROVIDERS = "Settings_search_providers";
    public static final String CONTACTS_ALLOWED = "Settings_read_contacts_allowed";
    public static final String NOTIFICATION_INTERVAL = "Settings_notification_arrival_interval";
    public static final String FLAG_PREFIX = "surrounding_flag.";

    /**
     * Set only by getInstance. Instances made with the public constructor do not become the shared
     * one.
     */
    public static SettingsPrefs instance;

    public final SharedPreferences preferences;
    public boolean confirmOnClose;
    public boolean timetableEnabled;
    public int departureTimeStyle;
    public String[] searchProviders;
    public boolean contactsAllowed;
    public int notificationInterval;
    /**
     * Keys are the flag names without the prefix. reload replaces the whole map rather than
     * merging into it.
     */
    public SimpleArrayMap<String, Boolean> flagState = new SimpleArrayMap<>();

    public SettingsPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        reload();
    }

    public static synchronized SettingsPrefs getInstance() {
        if (instance == null) {
            instance = new SettingsPrefs(AppPreferences.getInstance().preferences);
        }
        return instance;
    }

    /**
     * The string resource of that name, or the name itself when there is none.
     */
    public static String getLabel(Context context, String name) {
        // getIdentifier returns 0 when no string resource has that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    public final void reload() {
        SharedPreferences prefs = this.preferences;
        // Defaults for missing keys: close confirmation and the graphical timetable are on, the
        // style is 0, there are no providers, contacts are off and the interval is 5.
        confirmOnClose = prefs.getBoolean(CLOSE_CONFIRMATION, true);
        timetableEnabled = prefs.getBoolean(GRAPHICAL_TIMETABLE, true);
        departureTimeStyle = prefs.getInt(DEPARTURE_TIME_STYLE, 0);
        String providers = prefs.getString(SEARCH_PROVIDERS, "");
        // No stored providers gives an empty array. "a,b" splits into two ids, and save joins them
        // back with commas, so a single id cannot hold a comma.
        searchProviders = providers.length() == 0 ? new String[0] : TextUtils.split(providers, ",");
        contactsAllowed = prefs.getBoolean(CONTACTS_ALLOWED, false);
        notificationInterval = prefs.getInt(NOTIFICATION_INTERVAL, 5);
        SimpleArrayMap<String, Boolean> flags = new SimpleArrayMap<>();
        // Every key with the prefix becomes an entry; for example, "surrounding_flag.bus" stored
        // as true becomes bus mapped to true.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(FLAG_PREFIX)) {
                flags.put(key.substring(FLAG_PREFIX.length()), prefs.getBoolean(key, false));
            }
        }
        flagState = flags;
    }

    public final void save() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(CLOSE_CONFIRMATION, confirmOnClose);
        editor.putBoolean(GRAPHICAL_TIMETABLE, timetableEnabled);
        editor.putInt(DEPARTURE_TIME_STYLE, departureTimeStyle);
        editor.putString(SEARCH_PROVIDERS, TextUtils.join(",", searchProviders));
        editor.putBoolean(CONTACTS_ALLOWED, contactsAllowed);
        editor.putInt(NOTIFICATION_INTERVAL, notificationInterval);
        // Stored flag keys are removed first, so a flag that is no longer in flagState is also
        // dropped from storage. Flags that are still present are written again below.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(FLAG_PREFIX)) {
                editor.remove(key);
            }
        }
        for (int i = 0; i < flagState.size(); i++) {
            Boolean value = flagState.valueAt(i);
            // A null value is stored as false.
            editor.putBoolean(FLAG_PREFIX + flagState.keyAt(i), value != null && value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reload right afterwards sees the new values.
        editor.apply();
    }

    /**
     * Single choices hold "1"/"0" or the number as text; the provider row holds the chosen ids.
     */
    @Override
    public final void onOptionChanged(BaseList item) {
        // The value is text for the single-choice rows and a list of ids for the provider row.
        Object value = item.getValue();
        switch (item.key) {
            case CLOSE_CONFIRMATION:
                confirmOnClose = "1".equals(value);
                break;
            case GRAPHICAL_TIMETABLE:
                timetableEnabled = "1".equals(value);
                break;
            case DEPARTURE_TIME_STYLE:
                // parseInt throws NumberFormatException on text that is not a number. For example,
                // "2" gives 2, while "" throws before save is reached.
                departureTimeStyle = Integer.parseInt((String) value);
                break;
            case SEARCH_PROVIDERS:
                // An empty list of chosen ids is saved as an empty string.
                searchProviders = ((java.util.List<String>) value).toArray(new String[0]);
                break;
            case CONTACTS_ALLOWED:
                contactsAllowed = "1".equals(value);
                break;
            case NOTIFICATION_INTERVAL:
                notificationInterval = Integer.parseInt((String) value);
                break;
            // Rows with any other key change nothing and do not save.
            default:
                return;
        }
        // Each handled change saves every setting, not only the one that changed.
        save();
    }
}
