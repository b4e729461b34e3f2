/*
 * Supplies a DatabaseProvider by passing the Context from the injected provider to
 * DatabaseModule.provideDatabaseProvider. Nothing is cached, so each get() asks both the context
 * provider and the module again. The null check throws at once if the module returns null, so
 * injection sites never receive null.
 */
package de.rendavia.mticket.database;

import android.content.Context;


import javax.inject.Provider;
import dagger.internal.Factory;

public final class DatabaseModule_ProvideDatabaseProviderFactory implements Factory<DatabaseProvider> {
    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseProviderFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatabaseProvider get() {
        return provideDatabaseProvider(module, contextProvider.get());
    }

    public static DatabaseModule_ProvideDatabaseProviderFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDatabaseProviderFactory(module, contextProvider);
    }

    public static DatabaseProvider provideDatabaseProvider(DatabaseModule instance, Context context) {
        DatabaseProvider result = instance.provideDatabaseProvider(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
