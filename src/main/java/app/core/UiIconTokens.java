/*
 * Value pair of UI colors for an icon: a container color and a content color. Both constructors
 * assign the same two fixed palette entries. equals and hashCode compare and hash both colors.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UiIconTokens {


    public final EosUiColor containerColor;
    public final EosUiColor contentColor;

    public UiIconTokens() {
        this(0);
    }

    public UiIconTokens(int i) {
        // The container gets the lighter Primary100 shade and the content gets Primary.
        EosUiColor primary100 = EosUiColor.EosUiColorPrimary100;
        EosUiColor primary = EosUiColor.EosUiColorPrimary;
        this.containerColor = primary100;
        this.contentColor = primary;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiIconTokens)) {
            return false;
        }
        UiIconTokens uiIconTokens = (UiIconTokens) obj;
        if (!Intrinsics.areEqual(this.containerColor, uiIconTokens.containerColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentColor, uiIconTokens.contentColor);
    }

    @Override
    public int hashCode() {
        // Hash computed as containerColor's hash times 31 plus contentColor's hash, matching the
        // two fields compared in equals.
        return this.contentColor.hashCode() + (this.containerColor.hashCode() * 31);
    }


    @Override
    public String toString() {
        return "EosUiIconTokens(containerColor=" + this.containerColor + ", contentColor=" + this.contentColor + ")";
    }
}
