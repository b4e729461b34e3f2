/*
 * Wraps an int hyphenation mode; equality and hashing depend on that int alone.
 */
package app.core;

public final class HyphensMode {
    public final int mode;

    public HyphensMode(int i) {
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HyphensMode) && this.mode == ((HyphensMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        // 1 prints as Hyphens.None and 2 as Hyphens.Auto; every other value, 0 included, prints as
        // Invalid.
        int i = this.mode;
        if (i == 1) {
            return "Hyphens.None";
        }
        return i == 2 ? "Hyphens.Auto" : "Invalid";
    }
}
