/*
 * Function that returns the index of the first item equal to the given value, searching a list
 * fetched from the supplier on every call, or -1 when nothing matches.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexFinder extends Lambda implements Function1 {
	public final Function0<ItemList> listSupplier;

	public IndexFinder(final ReadableValue listSupplier) {
		super(1);
		this.listSupplier = listSupplier;
	}

	@Override
	public final Object invoke(final Object needle) {
		// A null needle throws here before the list is fetched.
		Intrinsics.checkNotNullParameter(needle, "needle");
		// Fetched on each call, so the search sees the current list; an empty list gives -1 at
		// once.
		final ItemList list = this.listSupplier.invoke();
		final int count = list.getCount();
		int i = 0;
		while (true){
			if (i >= count) {
				i = -1;
				break;
			}
			if (Intrinsics.areEqual(list.getItem(i), needle)) {
				return i;
			}
			++i;
		}
		return i;
	}
}
