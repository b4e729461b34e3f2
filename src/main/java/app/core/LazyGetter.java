package app.core;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that reads the holder's value on each call and returns its view model store.
 */
public final class LazyGetter extends Lambda implements Function0 {
	public final ValueHolder lazyValue;
	
	public LazyGetter(ValueHolder lazyValue) {
		super(0);
		this.lazyValue = lazyValue;
	}
	
	@Override
	public final Object invoke() {
		// The held value must be a NavBackStackEntry, or the cast throws ClassCastException.
		return ((NavBackStackEntry) this.lazyValue.getValue()).getViewModelStore();
	}
}
