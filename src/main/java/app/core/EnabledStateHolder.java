/*
 * Exposes an enabled flag and a StateProvider accessor for implementers to supply.
 */
package app.core;

public interface EnabledStateHolder {
    boolean isEnabled();

    StateProvider getProvider();
}
