/*
 * A zero-arity Kotlin lambda whose invoke always throws, because `throw null` raises a
 * NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueHolder extends Lambda implements Function0 {
	@Override public final Object invoke() { throw null; }

	protected DefaultValueHolder() {
		// Arity 0 matches Function0.
		super(0);
	}
}
