package app.core;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Back on the main screen exits only when pressed twice within EXIT_INTERVAL_MS, or at once when the settings say
 * to close without asking.
 */
public final class BackPressController {
    public static final long EXIT_INTERVAL_MS = 2000L;

    public final Activity activity;
    /**
     * Time of the last unconfirmed press (SystemClock.elapsedRealtime); 0 when there is none.
     */
    public long lastPressTime = 0L;

    public BackPressController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true without asking, or for the second press within the interval; otherwise remembers this press and
     * returns false.
     */
    public final boolean confirmExit() {
        if (!SettingsPrefs.getInstance().confirmOnClose) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastPressTime != 0L && now - lastPressTime <= EXIT_INTERVAL_MS) {
            lastPressTime = 0L;
            return true;
        }
        lastPressTime = now;
        return false;
    }
}
