/*
 * On every get, this provider asks both held providers for a BleScanException value sink and a
 * TimeProvider and builds a new BleScanErrorMonitoringService from them; nothing is cached here.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;
import javax.inject.Provider;

public final class BleScanComponentFactory implements Provider {
    public final Provider<ValueSink<BleScanException>> tickets;
    public final Provider<TimeProvider> scanTimer;

    public BleScanComponentFactory(Provider<ValueSink<BleScanException>> provider, Provider<TimeProvider> provider2) {
        this.tickets = provider;
        this.scanTimer = provider2;
    }

    @Override
    public final Object get() {
        ValueSink<BleScanException> valueSink = this.tickets.get();
        TimeProvider timeProvider = this.scanTimer.get();
        return new BleScanErrorMonitoringService(valueSink, timeProvider);
    }
}
