/*
 * Callback contract with a single no-argument run method that returns nothing.
 */
package app.core;

public interface Action {
    void run();
}
