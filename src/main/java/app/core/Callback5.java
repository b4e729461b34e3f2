/*
 * Declares one callback method, execute, that takes no arguments and returns nothing.
 */
package app.core;

public interface Callback5 {
    void execute();
}
