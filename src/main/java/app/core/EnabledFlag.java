/*
 * Mutable holder for one boolean, false until a caller sets it.
 */
package app.core;

public final class EnabledFlag {
    public boolean enabled;
}
