/*
 * Wraps a CompletionListener as a Kotlin no-argument function: each invoke calls onComplete and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements kotlin.jvm.functions.Function0 {
	public final CompletionListener onDismiss;

	public DismissAction(CompletionListener onDismiss)
	{
		super(0);
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke() {
		onDismiss.onComplete();
		return Unit.INSTANCE;
	}
}
