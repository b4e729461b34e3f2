/*
 * Value key for a line entry: equality and hash come from id and type, with line joining in only
 * for some types, while the drawable is carried along but never compared.
 */
package app.core;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class LineKey {
    public final Drawable drawable;
    public final String id;
    public final String line;
    public final int type;

    public LineKey(Drawable d, String s, String l, int t) {
        this.drawable = d;
        this.id = s;
        this.line = l;
        this.type = t;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || LineKey.class != obj.getClass()) {
            return false;
        }
        LineKey other = (LineKey) obj;
        if (!Intrinsics.areEqual(this.id, other.id) || this.type != other.type) {
            return false;
        }
        // line counts only when bit 1 of type is set, and it is compared by value with
        // equals.
        return (this.type & 1) != 1 || Intrinsics.areEqual(this.line, other.line);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // A null id contributes 0, e.g. id null and type 2 gives (0 + 31) * 31 + 2 = 963.
        int i = ((str == null ? 0 : str.hashCode()) + 31) * 31 + this.type;
        // line is mixed into the hash only when type is exactly 1.
        if (this.type == 1) {
            String str2 = this.line;
            i = (i * 31) + (str2 != null ? str2.hashCode() : 0);
        }
        return i;
    }

    @Override
    public final String toString() {
        // The drawable shows only as present or absent, e.g. LineKey{type=1 id=x line=y (has
        // drawable)}.
        return new StringBuilder().append(LineKey.class.getSimpleName()).append("{type=")
                .append(Integer.toString(this.type)).append(" id=").append(this.id).append(" line=").append(this.line).append(this.drawable != null ? " (has drawable)" : "").append("}").toString();
    }
}
