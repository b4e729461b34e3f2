/*
 * Dagger factory that supplies AdvancedSharedPreferences by calling
 * SdkCommonModule.provideAdvancedSharedPreferences on every get(). It keeps no instance itself, so
 * reuse comes only from a caching wrapper such as the DoubleCheck in DaggerCommonComponent.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;

import dagger.internal.Factory;

public final class SdkCommonModule_ProvideAdvancedSharedPreferencesFactory implements Factory<AdvancedSharedPreferences> {
    private final SdkCommonModule module;

    public SdkCommonModule_ProvideAdvancedSharedPreferencesFactory(SdkCommonModule module) {
        this.module = module;
    }

    public static SdkCommonModule_ProvideAdvancedSharedPreferencesFactory create(SdkCommonModule module) {
        return new SdkCommonModule_ProvideAdvancedSharedPreferencesFactory(module);
    }

    public static AdvancedSharedPreferences provideAdvancedSharedPreferences(SdkCommonModule module) {
        AdvancedSharedPreferences advancedSharedPreferences = module.provideAdvancedSharedPreferences();
        // Throws NullPointerException if the module returns null, so consumers never receive null
        // preferences.
        dagger.internal.Preconditions.checkNotNullFromProvides(advancedSharedPreferences);
        return advancedSharedPreferences;
    }

    @Override
    public AdvancedSharedPreferences get() {
        return provideAdvancedSharedPreferences(this.module);
    }
}
