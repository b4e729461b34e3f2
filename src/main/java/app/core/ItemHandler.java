/*
 * Shared no-op function over ItemModel values: it casts and null-checks its argument, then returns
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemHandler extends Lambda implements Function1 {
	public static final ItemHandler INSTANCE = new ItemHandler(1);

	@Override
	public final Object invoke(Object item) {
		// An argument of any other type fails the cast.
		Intrinsics.checkNotNullParameter((ItemModel) item, "it");
		return Unit.INSTANCE;
	}

	public ItemHandler(int arity) {
		super(arity);
	}
}
