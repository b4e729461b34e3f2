/*
 * Reports whether something is enabled and what its current StateValue is.
 */
package app.core;

public interface Stateful2 {
    boolean isEnabled();

    StateValue getState();
}
