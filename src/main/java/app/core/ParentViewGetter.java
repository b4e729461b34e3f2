/*
 * ParentViewGetter is a one-argument Kotlin lambda that maps a View to its parent when that parent
 * is itself a View. Otherwise it returns null, for example at the top of the hierarchy. Applied
 * repeatedly, it walks upward until null.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewGetter extends Lambda implements Function1 {
	public static final ParentViewGetter INSTANCE = new ParentViewGetter(1);

	public ParentViewGetter(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object item) {
		View viewParent;
		View view = (View) item;
		Intrinsics.checkNotNullParameter(view, "it");
		final ViewParent parent = view.getParent();
		if (parent instanceof View) {
			viewParent = (View) parent;
		} else {
			viewParent = null;
		}
		return viewParent;
	}
}
