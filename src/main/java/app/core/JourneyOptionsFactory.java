/*
 * Provider that, on each get, takes a Context, TimeProvider, ZoneId and ReceiptSource from its
 * injected providers and null-checks them. It then passes them to
 * AppGraphModule.Factory.createAppComponent and returns what that call builds.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyOptionsFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<TimeProvider> timeProviderProvider;

    public final Provider<ZoneId> zoneIdProvider;

    public final Provider<ReceiptSource> useCasesProvider;

    public JourneyOptionsFactory(Provider<Context> contextProvider, Provider<TimeProvider> timeProviderProvider, Provider<ZoneId> zoneIdProvider, Provider<ReceiptSource> useCasesProvider) {
        this.contextProvider = contextProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.useCasesProvider = useCasesProvider;
    }

    @Override
    public final Object get() {
        // All four providers are queried before any check, so every get call invokes each upstream
        // provider even when an earlier value turns out to be null.
        Context context = this.contextProvider.get();
        TimeProvider timeProvider = this.timeProviderProvider.get();
        ZoneId zoneId = this.zoneIdProvider.get();
        ReceiptSource useCases = this.useCasesProvider.get();
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(timeProvider, "timeProvider");
        // The failure messages use the names timeZone and journeyOptionsUseCases, and the call
        // passes useCases before timeProvider.
        Intrinsics.checkNotNull(zoneId, "timeZone");
        Intrinsics.checkNotNull(useCases, "journeyOptionsUseCases");
        return AppGraphModule.Factory.createAppComponent(context, useCases, timeProvider, zoneId);
    }
}
