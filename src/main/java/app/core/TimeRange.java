/*
 * Exposes the start and the end of a span as long millisecond values.
 */
package app.core;

public interface TimeRange {
    long getStartMillis();
    long getEndMillis();
}
