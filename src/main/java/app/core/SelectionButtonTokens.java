/*
 * Color tokens for a selection button: a container color and a content color, fixed to the primary
 * and on-primary EosUiColor values by both constructors.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionButtonTokens {

    public final Marker24 containerColor;
    public final Marker24 contentColor;

    public SelectionButtonTokens() {
        this(0);
    }

    /**
     * The int argument does not affect the result, so every instance holds the same two tokens.
     */
    public SelectionButtonTokens(int i) {
        this.containerColor = EosUiColor.EosUiColorPrimary;
        this.contentColor = EosUiColor.EosUiColorOnPrimary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionButtonTokens)) {
            return false;
        }
        SelectionButtonTokens tokens = (SelectionButtonTokens) other;
        if (Intrinsics.areEqual(this.containerColor, tokens.containerColor) && Intrinsics.areEqual(this.contentColor, tokens.contentColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Container hash times 31 plus content hash. Since both constructors set the same tokens,
        // all instances are equal and hash alike.
        return this.contentColor.hashCode() + (this.containerColor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed name is EosUiSelectionButtonTokens, not this class's name.
        return "EosUiSelectionButtonTokens(containerColor=" + this.containerColor + ", contentColor=" + this.contentColor + ")";
    }
}
