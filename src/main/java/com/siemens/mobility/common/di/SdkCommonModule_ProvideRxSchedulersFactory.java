/*
 * Dagger factory that obtains RxSchedulers from module.provideRxSchedulers on each get() and stops
 * a null return with NullPointerException. Caching is left to the component, which wraps the
 * factory in DoubleCheck, so every consumer receives the same schedulers object.
 */
package com.siemens.mobility.common.di;

import com.siemens.mobility.common.rx.RxSchedulers;

import dagger.internal.Factory;

public final class SdkCommonModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
    private final SdkCommonModule module;

    public SdkCommonModule_ProvideRxSchedulersFactory(SdkCommonModule module) {
        this.module = module;
    }

    public static SdkCommonModule_ProvideRxSchedulersFactory create(SdkCommonModule module) {
        return new SdkCommonModule_ProvideRxSchedulersFactory(module);
    }

    public static RxSchedulers provideRxSchedulers(SdkCommonModule module) {
        RxSchedulers rxSchedulers = module.provideRxSchedulers();
        dagger.internal.Preconditions.checkNotNullFromProvides(rxSchedulers);
        return rxSchedulers;
    }

    @Override
    public RxSchedulers get() {
        return provideRxSchedulers(this.module);
    }
}
