/*
 * WallClock backed by Android's boot-relative elapsed realtime and the system wall-clock time,
 * both in milliseconds.
 */
package app.core;

import android.os.SystemClock;

public final class SystemClock2 implements WallClock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
