/*
 * Source of the current time as a millisecond long value.
 */
package app.core;

public interface TimeSource2 {
    long nowMillis();
}
