/*
 * Immutable set of five colours stored as packed long values, with equality and hashing over all
 * five.
 */
package app.core;

public final class ColorScheme {
    public final long primary;
    public final long secondary;
    public final long surface;
    public final long tertiary;
    public final long onSurface;

    /**
     * The parameters come in the order primary, secondary, tertiary, surface, onSurface, which is
     * not the order in which the fields are declared.
     */
    public ColorScheme(long primary, long secondary, long tertiary, long surface, long onSurface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
        this.onSurface = onSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ColorScheme)) {
            ColorScheme colorScheme = (ColorScheme) obj;
            // Each colour is compared through Color2.isSameValue rather than with a raw long
            // comparison.
            return Color2.isSameValue(this.primary, colorScheme.primary) && Color2.isSameValue(this.secondary, colorScheme.secondary) && Color2.isSameValue(this.tertiary, colorScheme.tertiary) && Color2.isSameValue(this.surface, colorScheme.surface) && Color2.isSameValue(this.onSurface, colorScheme.onSurface);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color2.stable;
        // The hash folds primary, secondary, tertiary and surface in that order, passing the
        // running value and the multiplier 31 to CommonUtils.combineHash at each step, then adds
        // the hash of onSurface last.
        return Long.hashCode(this.onSurface) + CommonUtils.combineHash(this.surface, CommonUtils.combineHash(this.tertiary, CommonUtils.combineHash(this.secondary, Long.hashCode(this.primary) * 31, 31), 31), 31);
    }
}
