/*
 * Dagger factory that builds an AdapterCache from an Android Context, the VersionCheckApi
 * CachedProvider and a DeviceClock. get() resolves the three providers and passes the results to
 * newInstance. create() builds the factory itself. Because nothing is cached here, each get()
 * returns a new AdapterCache.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class SupportServiceFactory implements Factory<AdapterCache> {
    private final Provider<Context> contextProvider;
    private final Provider<CachedProvider<VersionCheckApi>> supportApiProvider;
    private final Provider<DeviceClock> deviceClockProvider;

    public SupportServiceFactory(Provider<Context> contextProvider, Provider<CachedProvider<VersionCheckApi>> supportApiProvider, Provider<DeviceClock> deviceClockProvider) {
        this.contextProvider = contextProvider;
        this.supportApiProvider = supportApiProvider;
        this.deviceClockProvider = deviceClockProvider;
    }

    @Override
    public AdapterCache get() {
        return newInstance(contextProvider.get(), supportApiProvider.get(), deviceClockProvider.get());
    }

    public static SupportServiceFactory create(Provider<Context> contextProvider, Provider<CachedProvider<VersionCheckApi>> supportApiProvider, Provider<DeviceClock> deviceClockProvider) {
        return new SupportServiceFactory(contextProvider, supportApiProvider, deviceClockProvider);
    }

    public static AdapterCache newInstance(Context context, CachedProvider<VersionCheckApi> supportApi, DeviceClock deviceClock) {
        // The arguments keep the order of this method's parameters: context, support API, then
        // clock.
        return new AdapterCache(context, supportApi, deviceClock);
    }
}
