/*
 * Progress bar tokens with a single content color, which both constructors set to the primary
 * color. Equality, hash and string form depend only on that color.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarTokens {
    public final Marker24 contentColor;

    public ProgressBarTokens() {
        // The no-argument constructor calls the int constructor with 0, and that constructor never
        // reads its argument.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarTokens)) {
            return false;
        }
        ProgressBarTokens progressBarTokens = (ProgressBarTokens) obj;
        if (!Intrinsics.areEqual(this.contentColor, progressBarTokens.contentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same single field as equals, so equal token sets give equal hashes.
        return this.contentColor.hashCode();
    }

    @Override
    public final String toString() {
        return "EosUiProgressBarTokens(contentColor=" + this.contentColor + ")";
    }

    public ProgressBarTokens(int i) {
        EosUiColor color = EosUiColor.EosUiColorPrimary;
        this.contentColor = color;
    }
}
