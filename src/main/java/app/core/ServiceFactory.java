/*
 * Builds a BeaconTracker from a scanner, a monitor cast to RequiredFeaturesMonitor, a Handler and
 * a TimeProvider through the static create method.
 */
package app.core;

import android.os.Handler;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public static BeaconTracker create(BeaconScanner config, Object monitor, Handler handler, TimeProvider timeProvider) {
        return new BeaconTracker(config, (RequiredFeaturesMonitor) monitor, handler, timeProvider);
    }

    @Override
    public final Object get() {
        throw null;
    }
}
