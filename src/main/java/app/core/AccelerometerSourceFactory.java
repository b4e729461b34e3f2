/*
 * Dagger factory for StepDetector, built from a SensorManager, an EventLogger and a CoroutineScope
 * taken from three providers.
 */
package app.core;

import android.hardware.SensorManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AccelerometerSourceFactory implements Factory<StepDetector> {
    private final Provider<SensorManager> sensorManagerProvider;
    private final Provider<EventLogger> xiXoEventLoggerProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public AccelerometerSourceFactory(Provider<SensorManager> sensorManagerProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<CoroutineScope> scopeProvider) {
        this.sensorManagerProvider = sensorManagerProvider;
        this.xiXoEventLoggerProvider = xiXoEventLoggerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public StepDetector get() {
        // Every call resolves all three providers again and constructs a new StepDetector from
        // their values.
        return newInstance(sensorManagerProvider.get(), xiXoEventLoggerProvider.get(), scopeProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static AccelerometerSourceFactory create(Provider<SensorManager> sensorManagerProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<CoroutineScope> scopeProvider) {
        return new AccelerometerSourceFactory(sensorManagerProvider, xiXoEventLoggerProvider, scopeProvider);
    }

    /**
     * Builds a StepDetector directly from ready values, the same path get() takes after resolving
     * its providers.
     */
    public static StepDetector newInstance(SensorManager sensorManager, EventLogger xiXoEventLogger, CoroutineScope scope) {
        return new StepDetector(sensorManager, xiXoEventLogger, scope);
    }
}
