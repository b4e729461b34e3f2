/*
 * Call adapter that reports a fixed response type and wraps each HttpCall in an ExecutorBoundCall
 * tied to the callback executor. When the executor is null, the call is returned as it is, without
 * a wrapper.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter implements CallAdapter2<Object, CallWrapper<?>> {
	
	public final Type responseType;
	public final Executor callbackExecutor;
	
	public ExecutorCallAdapter(Type responseType, Executor callbackExecutor) {
		this.responseType = responseType;
		this.callbackExecutor = callbackExecutor;
	}
	
	@Override
	public final Type responseType() {
		return this.responseType;
	}
	
	@Override
	public final CallWrapper<?> adapt(HttpCall call) {
		Executor executor = this.callbackExecutor;
		CallWrapper wrapper = call;
		if (executor != null) {
			CallbackExecutorCalls.ExecutorBoundCall executorCall =
					new CallbackExecutorCalls.ExecutorBoundCall<>(executor, call);
			wrapper = executorCall;
		}
		return wrapper;
	}
}
