package app.core;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeRange {
    public final DeviceClock deviceClock;
    public final TimeProvider timeProvider;

    public SystemTimeSource(TimeProvider timeProvider, DeviceClock deviceClock) {
        vi4.f(timeProvider, "timeProvider");
        vi4.f(deviceClock, "deviceClock");
        this.timeProvider = timeProvider;
        this.deviceClock = deviceClock;
    }

    @Override // app.core.TimeRange
    public long getStartMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override // app.core.TimeRange
    public long getEndMillis() {
        return this.timeProvider.now().toEpochMilli();
    }
}
