/*
 * Declares three lifecycle callbacks, start, stop and release, without behaviour.
 */
package app.core;

public interface Lifecycle {
    void release();

    void start();

    void stop();
}
