/*
 * Provides two clock readings, elapsed realtime and current time, behind an interface.
 */
package app.core;

public interface WallClock {
    long elapsedRealtime();

    long currentTimeMillis();
}
