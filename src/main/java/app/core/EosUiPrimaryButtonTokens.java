/*
 * Pairs the two color tokens of a primary button: the container uses the primary color and the
 * content uses the on-primary color. Both constructors assign the same two constants, so any two
 * instances are equal and share one hash code.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class EosUiPrimaryButtonTokens {
    public final Marker24 containerColor;
    public final Marker24 contentColor;

    public EosUiPrimaryButtonTokens() {
        this(0);
    }

    /**
     * mask is not read; every instance gets the same colors.
     */
    public EosUiPrimaryButtonTokens(int mask) {
        EosUiColor primary = EosUiColor.EosUiColorPrimary;
        EosUiColor onPrimary = EosUiColor.EosUiColorOnPrimary;
        this.containerColor = primary;
        this.contentColor = onPrimary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EosUiPrimaryButtonTokens)) {
            return false;
        }
        EosUiPrimaryButtonTokens other = (EosUiPrimaryButtonTokens) o;
        Marker24 otherContainer = other.containerColor;
        if (!Intrinsics.areEqual(this.containerColor, otherContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentColor, other.contentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash = containerColor·31 + contentColor, matching the two fields compared in equals.
        int hash = this.containerColor.hashCode() * 31;
        return this.contentColor.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "EosUiPrimaryButtonTokens(containerColor=" + this.containerColor + ", contentColor=" + this.contentColor + ")";
    }
}
