/*
 * Exposes whether the owner is active and its current CartState settings.
 */
package app.core;

public interface ExpandableState {
    boolean isActive();

    CartState getSettings();
}
