/*
 * Dagger factory for DeviceClock: get and newInstance each build a new clock on every call, while
 * getInstance always returns one shared factory.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import dagger.internal.Factory;

public final class DeviceClockSource implements Factory<DeviceClock> {
    @Override
    public DeviceClock get() {
        return newInstance();
    }

    public static DeviceClockSource getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DeviceClock newInstance() {
        return new DeviceClock();
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the shared factory is
     * created lazily and only once.
     */
    private static final class InstanceHolder {
        static final DeviceClockSource INSTANCE = new DeviceClockSource();
    }
}
