/*
 * Dagger factory that builds a CommonDatabase from the module and a Context. Each get() first
 * resolves the context provider, then calls module.provideLoggerDatabase with that context, and
 * rejects a null result with NullPointerException. No instance is kept here, so reuse depends on
 * any wrapper around this factory.
 */
package com.siemens.mobility.common.di;

import android.content.Context;

import com.siemens.mobility.common.persistence.database.CommonDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkCommonModule_ProvideLoggerDatabaseFactory implements Factory<CommonDatabase> {
    private final SdkCommonModule module;
    private final Provider<Context> contextProvider;

    public SdkCommonModule_ProvideLoggerDatabaseFactory(SdkCommonModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SdkCommonModule_ProvideLoggerDatabaseFactory create(SdkCommonModule module, Provider<Context> contextProvider) {
        return new SdkCommonModule_ProvideLoggerDatabaseFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context and need not go through the provider.
     */
    public static CommonDatabase provideLoggerDatabase(SdkCommonModule module, Context context) {
        CommonDatabase commonDatabase = module.provideLoggerDatabase(context);
        dagger.internal.Preconditions.checkNotNullFromProvides(commonDatabase);
        return commonDatabase;
    }

    @Override
    public CommonDatabase get() {
        return provideLoggerDatabase(this.module, this.contextProvider.get());
    }
}
