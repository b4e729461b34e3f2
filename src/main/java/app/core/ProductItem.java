/*
 * Value object for a list row with an optional icon id, a required title and optional end text;
 * equality, hash and text form cover all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItem {
     public final Integer icon;
     public final Spannable2 title;
     public final String endText;

    public ProductItem(final Integer icon, final Spannable2 title, final String endText) {
        // A null title is rejected here, which lets hashCode call title.hashCode directly.
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon=icon;
        this.title=title;
        this.endText=endText;
    }

    @Override
    public boolean equals(final Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof ProductItem)) {
            return false;
        }
        final ProductItem object=(ProductItem)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.icon,object.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title,object.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endText,object.endText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so with icon and endText both null the steps give 0, then t, then
        // 31*t, where t is title.hashCode().
        int result=0;
        final Integer icon=this.icon;
        result=31*result+(icon==null?0:icon.hashCode());
        result=31*result+this.title.hashCode();
        final String endText=this.endText;
        result=31*result+(endText==null?0:endText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ProductItem(icon=").append(this.icon).append(", title=")
                .append(this.title).append(", endText=").append(this.endText).append(")").toString();
    }
}
