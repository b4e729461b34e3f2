/*
 * Clock exposing progress fraction, time and duration in nanoseconds, plus reset; getDefaultSize
 * packs 48 by 48.
 */
package app.core;

public interface Ticker {
    float getFraction();

    long getTimeNanos();

    long getDurationNanos();

    void reset();

    default long getDefaultSize() {
        return DpUtils.pack(48, 48);
    }
}
