/*
 * Exposes the wall clock and the boot-relative elapsed-realtime clock through an injectable,
 * non-final instance, so the NTP code reads both from one replaceable source.
 */
package com.siemens.mobility.common.time;

import android.os.SystemClock;

import javax.inject.Inject;

public class DeviceClock {
    @Inject
    public DeviceClock() {
        // No need to track some state here
    }

    @SuppressWarnings("WeakerAccess")
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @SuppressWarnings("WeakerAccess")
    public long elapsedRealTime() {
        // Counts milliseconds since boot, including deep sleep, and does not change when the wall
        // clock is set.
        return SystemClock.elapsedRealtime();
    }
}
