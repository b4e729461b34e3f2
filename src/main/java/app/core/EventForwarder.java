/*
 * One-argument Kotlin lambda that casts its argument to Defaults, passes it to callback and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventForwarder extends Lambda implements Function1 {
	public final EventHandler2 callback;

	public EventForwarder(EventHandler2 callback) {
		super(1);
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object receiver) {
		Defaults event = (Defaults) receiver;
		this.callback.handle(event);
		return Unit.INSTANCE;
	}
}
