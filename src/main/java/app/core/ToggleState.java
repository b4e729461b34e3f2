/*
 * Mutable holder for visible and enabled flags, both false initially.
 */
package app.core;

public final class ToggleState {
    public boolean visible;
    public boolean enabled;
}
