package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.allavan.uptrade.android.core.EosApplication;

/**
 * The journey planner's preference files: preferences keeps settings and stored values, prefs
 * keeps screen state (the StateManager file, which EosApplication clears on every process start).
 */
public final class AppPreferences {
    public static AppPreferences instance;

    public final SharedPreferences preferences;

    public final SharedPreferences prefs;

    public final boolean compactLayout;

    public AppPreferences(Context context) {
        // The same file as AppEnvironment.preferences.
        this.preferences = context.getSharedPreferences("de.allavan-uptrade.fahrinfo.ssb", Context.MODE_PRIVATE);
        this.prefs = context.getSharedPreferences("de.allavan-uptrade.fahrinfo.ssb.StateManager", Context.MODE_PRIVATE);
        this.compactLayout = this.preferences.getBoolean("compact_layout", false);
    }

    /**
     * Created on first use from the application, so it needs EosApplication to be created.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(EosApplication.getInstance());
        }
        return instance;
    }
}
