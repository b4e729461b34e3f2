/*
 * Immutable value pair of a colour set and a light-theme flag, with equality, hashing and text
 * form derived from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

final class EosUiThemeData {

    public final EosUiColors colors;
    public final boolean isLightTheme;

    public EosUiThemeData(EosUiColors eosUiColors, boolean z) {
        this.colors = eosUiColors;
        this.isLightTheme = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EosUiThemeData)) {
            return false;
        }
        EosUiThemeData eosUiThemeData = (EosUiThemeData) obj;
        // Intrinsics.areEqual is a null-tolerant equals, so two null colour sets compare equal
        // here.
        if (!Intrinsics.areEqual(this.colors, eosUiThemeData.colors)) {
            return false;
        }
        return this.isLightTheme == eosUiThemeData.isLightTheme;
    }

    @Override
    public final int hashCode() {
        // Colors hash times 31 plus the flag as 0 or 1: for a colors hash of 10, a light theme
        // gives 311 and a dark one 310.
        return (this.isLightTheme ? 1 : 0) + (this.colors.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EosUiThemeData(colors=" + this.colors + ", isLightTheme=" + this.isLightTheme + ")";
    }
}
