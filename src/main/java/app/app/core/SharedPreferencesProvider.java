/*
 * A Dagger factory that turns an injected Context provider into a private-mode SharedPreferences
 * instance. The context is fetched from its provider again on every get() call.
 */
package app.core;

import dagger.internal.Factory;

import android.content.Context;

public final class SharedPreferencesProvider implements Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    @Override
    public final Object get() {
        Context context = this.contextProvider.get();

        // Each get() returns the same named preferences file.
        return context.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE);
    }
}
