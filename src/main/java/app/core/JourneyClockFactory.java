/*
 * Dagger factory of SystemTimeSource: get() fetches a TimeProvider and a DeviceClock on each call
 * and passes them to newInstance, which builds a new SystemTimeSource; create() only wraps the two
 * providers. Any sharing of one clock comes from the component's scoping, not from this class.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import javax.inject.Provider;

/**
 * Builds the clock of the be-out evaluation from the time provider and the device clock.
 */
public final class JourneyClockFactory implements dagger.internal.Factory<SystemTimeSource> {
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<DeviceClock> deviceClockProvider;

    public JourneyClockFactory(Provider timeProviderProvider, Provider deviceClockProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.deviceClockProvider = deviceClockProvider;
    }

    @Override
    public SystemTimeSource get() {
        return newInstance(timeProviderProvider.get(), deviceClockProvider.get());
    }

    public static JourneyClockFactory create(Provider timeProviderProvider, Provider deviceClockProvider) {
        return new JourneyClockFactory(timeProviderProvider, deviceClockProvider);
    }

    public static SystemTimeSource newInstance(TimeProvider timeProvider, DeviceClock deviceClock) {
        return new SystemTimeSource(timeProvider, deviceClock);
    }
}
