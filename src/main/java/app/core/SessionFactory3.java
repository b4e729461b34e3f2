/*
 * Provider that builds a new JourneyModuleContext on each get call from a context, a time zone and
 * navigation callbacks fetched from three injected providers.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import javax.inject.Provider;

public final class SessionFactory3 implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<ZoneId> zoneIdProvider;
    public final Provider<NavigationCallbacks> configProvider;

    public SessionFactory3(Provider contextProvider, Provider zoneIdProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The three providers are queried in this order, once per call, and the result is not
        // cached.
        Context context = this.contextProvider.get();
        ZoneId zoneId = this.zoneIdProvider.get();
        NavigationCallbacks callbacks = this.configProvider.get();
        return new JourneyModuleContext(context, zoneId, callbacks);
    }
}
