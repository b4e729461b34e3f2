/*
 * Declares a callback with no arguments and no result, run through its one method, run.
 */
package app.core;

@FunctionalInterface
public interface Action2 {
    void run();
}
