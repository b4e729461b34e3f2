package de.rendavia.mticket.database;

import android.content.Context;

import com.google.android.gms.common.api.c;

import eos.T50;
import eos.Ya;

/**
 * Builds a new DatabaseProvider from the module on every get(). Nothing is cached here.
 */
public final class DatabaseModule_ProvideDatabaseProviderFactory implements Ya<DatabaseProvider> {
    private final DatabaseModule module;
    private final T50<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseProviderFactory(DatabaseModule module, T50<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseProvider get() {
        // The Context is fetched from its provider on each call, not when the factory is
        // constructed.
        return provideDatabaseProvider(module, contextProvider.get());
    }

    public static DatabaseModule_ProvideDatabaseProviderFactory create(DatabaseModule module, T50<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseProviderFactory(module, contextProvider);
    }

    /**
     * Static so the provider can be built without a factory instance.
     */
    public static DatabaseProvider provideDatabaseProvider(DatabaseModule instance, Context context) {
        DatabaseProvider result = instance.provideDatabaseProvider(context);
        c.y(result);
        return result;
    }
}
