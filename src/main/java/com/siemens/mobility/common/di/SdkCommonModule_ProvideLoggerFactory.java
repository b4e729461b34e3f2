/*
 * Dagger factory that calls module.provideLogger on every get() and throws NullPointerException on
 * a null result. DaggerCommonComponent wraps it in DoubleCheck, so the logger is created once per
 * component.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.logging.Logger;

import dagger.internal.Factory;

public final class SdkCommonModule_ProvideLoggerFactory implements Factory<Logger> {
    private final SdkCommonModule module;

    public SdkCommonModule_ProvideLoggerFactory(SdkCommonModule module) {
        this.module = module;
    }

    public static SdkCommonModule_ProvideLoggerFactory create(SdkCommonModule module) {
        return new SdkCommonModule_ProvideLoggerFactory(module);
    }

    public static Logger provideLogger(SdkCommonModule module) {
        Logger logger = module.provideLogger();
        dagger.internal.Preconditions.checkNotNullFromProvides(logger);
        return logger;
    }

    @Override
    public Logger get() {
        return provideLogger(this.module);
    }
}
