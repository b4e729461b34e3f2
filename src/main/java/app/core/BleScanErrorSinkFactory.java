/*
 * Dagger factory for the BLE scan error sink. Each get returns a new MulticastSubject, while the
 * factory itself is a single instance that InstanceHolder creates on first access.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;
import dagger.internal.Factory;

public final class BleScanErrorSinkFactory implements Factory<ValueSink<BleScanException>> {
    @Override
    public ValueSink<BleScanException> get() {
        return newInstance();
    }

    public static BleScanErrorSinkFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ValueSink<BleScanException> newInstance() {
        return new MulticastSubject<>();
    }

    private static final class InstanceHolder {
        static final BleScanErrorSinkFactory INSTANCE = new BleScanErrorSinkFactory();
    }
}
