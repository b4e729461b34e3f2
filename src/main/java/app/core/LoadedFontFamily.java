/*
 * Font family value type with a typeface of null. equals treats any two instances as equal, since
 * it compares null with null, and toString always returns the same fixed text.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedFontFamily extends FontFamilyBase {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadedFontFamily)) return false;
        ((LoadedFontFamily) other).getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=null)";
    }
}
