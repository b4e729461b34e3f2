/*
 * Dagger factory that supplies the shop's SharedPreferences: get() takes a Context from the
 * injected provider and passes it to newInstance. newInstance opens the private preferences file
 * under a fixed name and fails if that result is null.
 */
package app.core;

import javax.inject.Provider;

public final class ShopPreferencesProvider implements dagger.internal.Factory<android.content.SharedPreferences> {
    private final Provider<android.content.Context> contextProvider;

    public ShopPreferencesProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public android.content.SharedPreferences get() {
        return newInstance(contextProvider.get());
    }

    public static ShopPreferencesProvider create(Provider contextProvider) {
        return new ShopPreferencesProvider(contextProvider);
    }

    public static android.content.SharedPreferences newInstance(android.content.Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(context.getSharedPreferences("eos.mobileshop", android.content.Context.MODE_PRIVATE));
    }
}
