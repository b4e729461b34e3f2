package app.core;

import android.content.Context;

import kotlinx.serialization.json.Json;

public final class SessionManagerFactory {
    /**
     * The customer session is kept in the shop's preferences, the same file PreferencesHelper
     * reads and writes.
     */
    public static SessionHolder create(Context context) {
        return new CustomerPreferences(ServiceLocator.get(context.getApplicationContext()).getSharedPreferences(), Json.Default);
    }
}
