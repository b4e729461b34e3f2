/*
 * Holds a single enabled flag that is fixed at true.
 */
package app.core;

public final class EnabledState {
    public final boolean enabled = true;
}
