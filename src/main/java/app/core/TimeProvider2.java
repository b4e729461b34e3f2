/*
 * Source of the current time as a long value.
 */
package app.core;

public interface TimeProvider2 {
    long currentTime();
}
