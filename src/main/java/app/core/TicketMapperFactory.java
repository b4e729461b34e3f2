/*
 * Provider that builds a new TicketMapper2 on every get call from four injected providers.
 */
package app.core;

import java.time.ZoneId;
import javax.inject.Provider;

public final class TicketMapperFactory implements Provider {
    public final Provider<TimeProvider> timeProvider;
    public final Provider<ZoneId> zoneIdProvider;
    public final Provider<BarcodeLoader> barcodeLoaderProvider;
    public final Provider<EntitlementCodeBitmapGenerator> bitmapGeneratorProvider;

    /**
     * Raw Provider parameters go into typed fields, so a provider of the wrong type fails only
     * when get() passes its value on.
     */
    public TicketMapperFactory(Provider timeProvider, Provider zoneIdProvider, Provider barcodeLoaderProvider, Provider bitmapGeneratorProvider) {
        this.timeProvider = timeProvider;
        this.zoneIdProvider = zoneIdProvider;
        this.barcodeLoaderProvider = barcodeLoaderProvider;
        this.bitmapGeneratorProvider = bitmapGeneratorProvider;
    }

    @Override
    public final Object get() {
        // Resolves the providers in argument order (time, zone, barcode loader, bitmap generator)
        // and returns a fresh mapper each call.
        return new TicketMapper2(this.timeProvider.get(), this.zoneIdProvider.get(), this.barcodeLoaderProvider.get(), this.bitmapGeneratorProvider.get());
    }
}
