/*
 * Dagger factory that returns the module's Context on each get() through the static provideContext
 * helper. The helper rejects a null return with NullPointerException, and nothing is cached here.
 */
package com.siemens.mobility.common.di;

import android.content.Context;


import dagger.internal.Factory;

public final class SdkCommonModule_ProvideContextFactory implements Factory<Context> {
    private final SdkCommonModule module;

    public SdkCommonModule_ProvideContextFactory(SdkCommonModule module) {
        this.module = module;
    }

    public static SdkCommonModule_ProvideContextFactory create(SdkCommonModule module) {
        return new SdkCommonModule_ProvideContextFactory(module);
    }

    public static Context provideContext(SdkCommonModule module) {
        Context context = module.provideContext();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
