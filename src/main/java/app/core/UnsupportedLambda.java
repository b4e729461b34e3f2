/*
 * One-argument lambda whose invoke always throws a NullPointerException, since throw null throws
 * one.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnsupportedLambda extends Lambda implements Function1 {
	@Override
	public final Object invoke(Object lambda) {
		throw null;
	}

	protected UnsupportedLambda() {
		super(0);
	}
}
