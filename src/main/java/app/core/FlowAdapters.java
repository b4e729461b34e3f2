/*
 * Exposes the shared emit reference as a typed three-argument function, so callers can call
 * FlowCollector.emit through flowEmitter without casting.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapters {
	public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> flowEmitter;

	static {
		EmitFunctionReference reference = EmitFunctionReference.instance;
		// Passes arity 3 and the reference to n8a.c before the cast.
		n8a.c(3, reference);
		// The double cast only changes the static type; flowEmitter is the same object as
		// EmitFunctionReference.instance.
		flowEmitter = (Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) (Function3) reference;
	}

}
