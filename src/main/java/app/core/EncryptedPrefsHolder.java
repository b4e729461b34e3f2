/*
 * Looks up the preferences through ServiceLocator on every call, without caching them, using the
 * context kept at construction.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPrefsHolder {
    public final Context context;

    public EncryptedPrefsHolder(Context context) {
        this.context = context;
    }

    public SharedPreferences getEncryptedSharedPreferences() {
        return ServiceLocator.get(context).getSharedPreferences();
    }
}
