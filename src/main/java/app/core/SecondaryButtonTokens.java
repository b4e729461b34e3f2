/*
 * Pair of secondary-button colors, content and border, with value equality, a combined hash and a
 * readable string over both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryButtonTokens {
    public final EosUiColor contentColor;
    public final EosUiColor borderColor;

    public SecondaryButtonTokens() {
        // The no-argument constructor delegates with 0; the resulting colors are the same whatever
        // int is passed.
        this(0);
    }

    // Content and border both use the primary color.
    public SecondaryButtonTokens(int defaultsMask) {
        EosUiColor primary = EosUiColor.EosUiColorPrimary;
        contentColor = primary;
        borderColor = contentColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecondaryButtonTokens)) {
            return false;
        }
        SecondaryButtonTokens tokens = (SecondaryButtonTokens) other;
        EosUiColor otherContentColor = tokens.contentColor;
        if (!Intrinsics.areEqual(this.contentColor, otherContentColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(borderColor, tokens.borderColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with factor 31. With both fields the same color of hash h, the
        // result is 31h + h = 32h, wrapping on int overflow.
        int result = contentColor.hashCode() * 31;
        return borderColor.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The label is EosUiSecondaryButtonTokens rather than the class's simple name, so printed
        // output shows that name.
        return "EosUiSecondaryButtonTokens(contentColor=" + contentColor + ", borderColor=" + borderColor + ")";
    }
}
