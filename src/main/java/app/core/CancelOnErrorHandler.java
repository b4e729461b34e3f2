/*
 * One-argument callback that cancels the held handle and returns Unit; the argument must be a
 * Throwable, or the cast fails before cancel runs.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelOnErrorHandler extends Lambda implements Function1 {
	public final CancellableHandle handle;


	public CancelOnErrorHandler(final CancellableHandle handle) {
		super(1);
		this.handle = handle;
	}

	@Override
	public final Object invoke(final Object o) {
		Throwable ex = (Throwable) o;
		this.handle.cancel();
		return Unit.INSTANCE;
	}
}
