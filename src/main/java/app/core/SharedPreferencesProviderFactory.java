/*
 * A Dagger factory that opens a named preferences file in private mode, using the provided
 * context, each time get runs.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The SDK's private preferences file, the one DeviceIdentityProvider and CiboInitializer also open.
 */
public final class SharedPreferencesProviderFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public SharedPreferencesProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static SharedPreferencesProviderFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesProviderFactory(contextProvider);
    }

    public static SharedPreferences newInstance(Context context) {
        // Within a process, getSharedPreferences returns the same instance for the same file name,
        // so every get shares its state with other code that opens this file. MODE_PRIVATE limits
        // access to this app's user id.
        return Preconditions.checkNotNullFromProvides(context.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE));
    }
}
