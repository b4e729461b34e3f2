package app.core;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public final Object get() {
        Context context = this.contextProvider.get();

        // Mode 0 is Context.MODE_PRIVATE; each get() returns the same named preferences file.
        final SharedPreferences prefs = context.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE);

        return prefs;
    }
}
