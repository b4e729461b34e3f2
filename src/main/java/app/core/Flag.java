/*
 * Immutable holder of one boolean, set once by either constructor.
 */
package app.core;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean z) {
        this.enabled = z;
    }

    public Flag(boolean z, int i) {
        this.enabled = z;
    }
}
