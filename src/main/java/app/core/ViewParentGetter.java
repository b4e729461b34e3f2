/*
 * Kotlin function reference to ViewParent.getParent: invoking it on a ViewParent returns that
 * parent's own parent. INSTANCE is the single shared reference, with arity one and no bound
 * receiver.
 */
package app.core;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ViewParentGetter extends FunctionReference implements Function1 {
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a ViewParent; any other type fails the cast.
        return ((ViewParent) p1).getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, NO_RECEIVER, owner, name, signature, flags);
    }
}
