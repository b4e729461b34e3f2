/*
 * Maps a numeric log priority to a lowercase level name, ignoring its sign, with values outside 2
 * to 6 giving "unknown".
 */
package com.siemens.mobility.sensor.logging;

public final class SensorLogPersistenceDebugTreeKt {
    static final String toLogLevel(int priority) {
        // Math.abs folds negatives, so -4 yields "info". Math.abs(Integer.MIN_VALUE) stays
        // negative and falls to the default branch.
        switch (Math.abs(priority)) {
            case 0:
                return "unknown";
            case 1:
                return "unknown";
            case 2:
                return "verbose";
            case 3:
                return "debug";
            case 4:
                return "info";
            case 5:
                return "warn";
            case 6:
                return "error";
            default:
                return "unknown";
        }
    }
}
