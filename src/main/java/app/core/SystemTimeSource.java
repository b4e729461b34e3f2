/*
 * Supplies a TimeRange from two separate clocks. The start is the device's elapsed time since
 * boot, and the end is TimeProvider's current instant in epoch milliseconds.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class SystemTimeSource implements TimeRange {
    public final DeviceClock deviceClock;
    public final TimeProvider timeProvider;

    public SystemTimeSource(TimeProvider timeProvider, DeviceClock deviceClock) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(deviceClock, "deviceClock");
        this.timeProvider = timeProvider;
        this.deviceClock = deviceClock;
    }

    @Override // app.core.TimeRange
    public long getStartMillis() {
        // Counted in milliseconds since boot, including deep sleep, rather than from the epoch, so
        // this value sits on a different base than getEndMillis.
        return SystemClock.elapsedRealtime();
    }

    @Override // app.core.TimeRange
    public long getEndMillis() {
        // Wall-clock time as epoch milliseconds, taken from whatever instant timeProvider.now()
        // returns.
        return this.timeProvider.now().toEpochMilli();
    }
}
