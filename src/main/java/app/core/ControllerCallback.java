/*
 * Wraps a Controller as a one-argument Kotlin function that rejects null, forwards the value to
 * process and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControllerCallback extends Lambda implements Function1 {
	public final Controller controller;

	public ControllerCallback(Controller controller) {
		super(1);
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object value) {
		Intrinsics.checkNotNullParameter(value, "value");
		controller.process(value);
		return Unit.INSTANCE;
	}
}
