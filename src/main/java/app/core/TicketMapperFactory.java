package app.core;

import java.time.ZoneId;

public final class TicketMapperFactory implements Provider2 {
    public final cj7<TimeProvider> timeProvider;
    public final cj7<ZoneId> zoneIdProvider;
    public final cj7<BarcodeLoader> barcodeLoaderProvider;
    public final cj7<EntitlementCodeBitmapGenerator> bitmapGeneratorProvider;

    public TicketMapperFactory(cj7 timeProvider, Supplier2 zoneIdProvider, cj7 barcodeLoaderProvider, cj7 bitmapGeneratorProvider) {
        this.timeProvider = timeProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.barcodeLoaderProvider = barcodeLoaderProvider;
        this.bitmapGeneratorProvider = bitmapGeneratorProvider;
    }

    @Override
    public final Object get() {
        return new TicketMapper2(this.timeProvider.get(), this.zoneIdProvider.get(), this.barcodeLoaderProvider.get(), this.bitmapGeneratorProvider.get());
    }
}
