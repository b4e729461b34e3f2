/*
 * Maps a view to its parent when that parent is itself a View, and otherwise to null.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewLambda extends Lambda implements Function1 {

    public static final ParentViewLambda INSTANCE = new ParentViewLambda(1);

    public ParentViewLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        // A parent that is not a View, such as the root of the window, yields null, and so does a
        // view that has no parent.
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }
}
