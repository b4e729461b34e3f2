/*
 * Interface for a component with paired start and stop operations.
 */
package app.core;

public interface Startable2 {
    void start();

    void stop();
}
