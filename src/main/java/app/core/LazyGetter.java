package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that reads the holder's value on each call and returns its get() result.
 */
public final class LazyGetter extends Lambda implements Function0 {
	public final ValueHolder lazyValue;
	
	public LazyGetter(LazyValueHolder lazyValue) {
		super(0);
		this.lazyValue = lazyValue;
	}
	
	@Override
	public final Object invoke() {
		// The held value must be a ValueSource, or the cast throws ClassCastException.
		Object obj = ((ValueSource) this.lazyValue.getValue()).get();
		return obj;
	}
}
