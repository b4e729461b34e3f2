/*
 * Function that reads a view's tag stored under the view_tree_view_model_store_owner id and
 * returns it when it is a Provider3, or null when the tag is absent or of another type.
 */
package app.core;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerResolver extends Lambda implements Function1 {
    /**
     * Shared one-argument instance; the int passed to Lambda is the function's arity.
     */
    public static final ViewModelOwnerResolver INSTANCE = new ViewModelOwnerResolver(1);

    public ViewModelOwnerResolver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag(eos.uptrade.ui_components.R.id.view_tree_view_model_store_owner);
        if (tag instanceof Provider3) {
            return (Provider3) tag;
        }
        return null;
    }
}
