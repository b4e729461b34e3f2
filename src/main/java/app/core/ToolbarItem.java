/*
 * A value object for one toolbar entry: a non-null string id and two ints, icon and label.
 * Equality and the hash both use all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarItem {
    public final String id;
    public final int icon;
    public final int label;

    public ToolbarItem(String id, int icon, int label) {
        // Throws NullPointerException when id is null, which lets hashCode call id.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarItem)) {
            return false;
        }
        ToolbarItem other = (ToolbarItem) obj;
        return Intrinsics.areEqual(this.id, other.id) && this.icon == other.icon && this.label == other.label;
    }

    @Override
    public final int hashCode() {
        // Combines the fields used by equals with factor 31, for example id "a" (hash 97), icon 2
        // and label 3 give (97*31+2)*31+3 = 93282.
        return (((this.id.hashCode() * 31) + this.icon) * 31) + this.label;
    }

    @Override
    public final String toString() {
        return "ToolbarItem(id=" + this.id + ", icon=" + this.icon + ", label=" + this.label + ")";
    }
}
