/*
 * Dagger factory that returns the module's SharedPreferences on each get() and rejects null with
 * NullPointerException. In DaggerCommonComponent its DoubleCheck-wrapped provider also feeds the
 * NTP time reference persister factory, so the persister and direct consumers get the same
 * preferences instance.
 */
package com.siemens.mobility.common.di;

import android.content.SharedPreferences;


import dagger.internal.Factory;

public final class SdkCommonModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final SdkCommonModule module;

    public SdkCommonModule_ProvideSharedPreferencesFactory(SdkCommonModule module) {
        this.module = module;
    }

    public static SdkCommonModule_ProvideSharedPreferencesFactory create(SdkCommonModule module) {
        return new SdkCommonModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences provideSharedPreferences(SdkCommonModule module) {
        SharedPreferences sharedPreferences = module.provideSharedPreferences();
        dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences);
        return sharedPreferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module);
    }
}
