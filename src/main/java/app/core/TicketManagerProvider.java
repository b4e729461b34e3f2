package app.core;

import android.content.Context;

import java.time.ZoneId;

public final class TicketManagerProvider implements Provider2 {
    public final cj7<Context> contextProvider;
    public final cj7<AztecBarcodeEncoder> nopTicketSecurityProvider;
    public final cj7<TicketHost> ticketUseCasesProvider;
    public final cj7<TimeProvider> timeProvider;
    public final cj7<ZoneId> zoneIdProvider;

    public TicketManagerProvider(cj7<Context> provider, cj7<TimeProvider> provider2, cj7<ZoneId> provider3, cj7<TicketHost> provider4, cj7<AztecBarcodeEncoder> provider5) {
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
        vi4.f(context, "context");
        vi4.f(obj2, "timeProvider");
        vi4.f(obj3, "zoneId");
        vi4.f(obj4, "ticketUseCases");
        vi4.f(obj, "nopTicketSecurityProvider");
        return MediaFactory.Factory.create(context, (AztecBarcodeEncoder) obj, (TicketHost) obj4, (TimeProvider) obj2, (ZoneId) obj3);
    }
}
