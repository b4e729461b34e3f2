/*
 * Provider that pulls a context, time provider, zone id, ticket host and Aztec barcode encoder
 * from their providers on each get. It passes them to MediaFactory.TicketActivityFactory.create,
 * calling create anew each time with freshly fetched dependencies.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TicketManagerProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AztecBarcodeEncoder> nopTicketSecurityProvider;
    public final Provider<TicketHost> ticketUseCasesProvider;
    public final Provider<TimeProvider> timeProvider;
    public final Provider<ZoneId> zoneIdProvider;

    /**
     * Parameter order is context, time, zone, ticket host, encoder, which differs from both the
     * field order and the create argument order, so wiring must follow this signature.
     */
    public TicketManagerProvider(Provider<Context> provider, Provider<TimeProvider> provider2, Provider<ZoneId> provider3, Provider<TicketHost> provider4, Provider<AztecBarcodeEncoder> provider5) {
        this.contextProvider = provider;
        this.nopTicketSecurityProvider = provider5;
        this.timeProvider = provider2;
        this.zoneIdProvider = provider3;
        this.ticketUseCasesProvider = provider4;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        Object obj2 = this.timeProvider.get();
        Object obj3 = this.zoneIdProvider.get();
        Object obj4 = this.ticketUseCasesProvider.get();
        Object obj = this.nopTicketSecurityProvider.get();
        // Checks run only after all five get calls, so every provider is invoked even when an
        // earlier value is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(obj2, "timeProvider");
        Intrinsics.checkNotNullParameter(obj3, "zoneId");
        Intrinsics.checkNotNullParameter(obj4, "ticketUseCases");
        Intrinsics.checkNotNullParameter(obj, "nopTicketSecurityProvider");
        return MediaFactory.TicketActivityFactory.create(context, (AztecBarcodeEncoder) obj, (TicketHost) obj4, (TimeProvider) obj2, (ZoneId) obj3);
    }
}
