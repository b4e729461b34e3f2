/*
 * Function reference to FlowCollector.emit with arity 3. invoke takes its first argument as the
 * collector and forwards the value and continuation to emit, returning whatever emit returns,
 * including the coroutine suspension marker.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionReference extends FunctionReferenceImpl implements Function3 {
	/**
	 * Shared instance; the signature string is the JVM descriptor of emit, which takes an Object
	 * and a Continuation.
	 */
	public static final EmitFunctionReference instance = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
	}
}
