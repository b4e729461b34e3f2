/*
 * Value holder pairing an avatar's container colour and content colour, with equals, hashCode and
 * toString built over both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class EosUiAvatarTokens {
    public final Marker24 containerColor;
    public final Marker24 contentColor;

    public EosUiAvatarTokens() {
        this(0);
    }

    /**
     * The int argument is not read: every instance gets Primary100 for the container and Primary
     * for the content, so any two instances compare equal.
     */
    public EosUiAvatarTokens(int i) {
        EosUiColor containerColor = EosUiColor.EosUiColorPrimary100;
        EosUiColor contentColor = EosUiColor.EosUiColorPrimary;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EosUiAvatarTokens)) {
            return false;
        }
        EosUiAvatarTokens eosUiAvatarTokens = (EosUiAvatarTokens) other;
        return Intrinsics.areEqual(this.containerColor, eosUiAvatarTokens.containerColor) && Intrinsics.areEqual(this.contentColor, eosUiAvatarTokens.contentColor);
    }

    public final int hashCode() {
        // Computes 31 × container hash + content hash, over the same two fields that equals
        // compares.
        return this.contentColor.hashCode() + (this.containerColor.hashCode() * 31);
    }

    public final String toString() {
        return "EosUiAvatarTokens(containerColor=" + this.containerColor + ", contentColor=" + this.contentColor + ")";
    }
}
