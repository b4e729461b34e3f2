/*
 * Declares one cancel operation with no arguments, no result and no checked exceptions.
 */
package app.core;

public interface Cancellable2 {
    void cancel();
}
