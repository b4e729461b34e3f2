/*
 * Declares two callbacks, start and stop, that take no arguments and return nothing.
 */
package app.core;

public interface Listener10<T> {
    void start();

    void stop();
}
