/*
 * Turns a list of text items into formatting arguments, keeping their order. Literal text is used
 * as is, resource text is resolved through the context, and spannable items give their display
 * text.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class StringArgs {

    public static final Object[] EMPTY_ARGS = new Object[0];

    public static final Object[] resolveArgs(Context context, List list) {
        Iterable<ParcelableItem2> iterable = list;
        ArrayList arrayList = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
        for (ParcelableItem2 item : iterable) {
            Object value;
            if (item instanceof LiteralText) {
                value = ((LiteralText) item).text;
            } else if (item instanceof ResourceText) {
                value = context.getString(((ResourceText) item).resId);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
            } else if (item instanceof Spannable2) {
                value = ((Spannable2) item).getDisplayText(context);
            } else {
                // Any item that is none of the three handled kinds stops the conversion with this
                // exception.
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(value);
        }
        // An empty list yields an empty array.
        return arrayList.toArray(new Object[0]);
    }
}
