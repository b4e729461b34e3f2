package de.rendavia.mticket.network;

import android.content.Context;
import android.util.Pair;

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

/**
 * Holds the maintenance cookie (name and value from the preferences) that TickeosCookieManager adds
 * to every request. One instance per process.
 */
public final class MaintenanceCookieStore {

    private static MaintenanceCookieStore sInstance;

    private Pair<String, String> mMaintenanceCookie;

    private MaintenanceCookieStore() {
    }

    public static synchronized MaintenanceCookieStore getInstance() {
        if (sInstance == null) {
            sInstance = new MaintenanceCookieStore();
        }
        return sInstance;
    }

    /**
     * Reads the stored cookie; without a stored name there is none.
     */
    public void init(Context context) {
        final String name = SharedPrefs.readString(context, MobileShopPrefKey.MAINTENANCE_COOKIE_NAME, null);
        final String value = SharedPrefs.readString(context, MobileShopPrefKey.MAINTENANCE_COOKIE_VALUE, "");
        mMaintenanceCookie = name == null ? null : new Pair<>(name, value);
    }

    /**
     * @return the cookie as (name, value), or null if there is none
     */
    public Pair<String, String> getMaintenanceCookie() {
        return mMaintenanceCookie;
    }
}
