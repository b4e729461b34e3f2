/*
 * Lifecycle with stop, release and start as no-op defaults to override.
 */
package app.core;

public interface Startable extends Lifecycle {

    default public void stop() {
    }

    default public void release() {
    }

    default public void start() {
    }
}
