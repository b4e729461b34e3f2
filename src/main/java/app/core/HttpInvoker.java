/*
 * Turns a service-method invocation into its return value. adapt wraps the request spec, the call
 * arguments, the call factory and the response converter in a new HttpCall, then hands that call
 * to the subclass's adaptCall. DefaultAdapter returns whatever its call adapter makes of the call.
 * SuspendAdapter and ResponseAdapter treat the last argument as the caller's Continuation. They
 * enqueue the adapted call with a callback that completes a SuspendContinuation and return that
 * continuation's result, sending any exception to suspendAndThrow.
 */
package app.core;

import javax.annotation.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class HttpInvoker<ResponseT, ReturnT> extends ServiceInvoker<ReturnT> {
    /**
     * These three fields are set once in the constructor and passed into every HttpCall that adapt
     * builds.
     */
    public final Call.Factory callFactory;
    public final Converter<ResponseContent, ResponseT> responseConverter;
    public final RequestSpec requestFactory;

    public static final class DefaultAdapter<ResponseT, ReturnT> extends HttpInvoker<ResponseT, ReturnT> {
        public final CallAdapter2<ResponseT, ReturnT> callAdapter;

        public DefaultAdapter(RequestSpec requestSpec, Call.Factory factory, Converter<ResponseContent, ResponseT> converter, CallAdapter2<ResponseT, ReturnT> callAdapter2) {
            super(requestSpec, factory, converter);
            this.callAdapter = callAdapter2;
        }

        @Override
        public final Object adaptCall(HttpCall call, Object[] objArr) {
            // Here the argument array is not used; the result depends only on the call adapter.
            return this.callAdapter.adapt(call);
        }
    }

    public static final class SuspendAdapter<ResponseT> extends HttpInvoker<ResponseT, Object> {
        public final CallAdapter2<ResponseT, ApiCall<ResponseT>> callAdapter;

        public SuspendAdapter(RequestSpec requestSpec, Call.Factory factory, Converter<ResponseContent, ResponseT> converter, CallAdapter2<ResponseT, ApiCall<ResponseT>> callAdapter2) {
            super(requestSpec, factory, converter);
            this.callAdapter = callAdapter2;
        }

        @Override
        public final Object adaptCall(HttpCall call, Object[] objArr) {
            Object obj;
            ApiCall<ResponseT> adapt = this.callAdapter.adapt(call);
            // A suspend method receives its Continuation as the last argument. An empty array
            // would throw ArrayIndexOutOfBoundsException here, which happens before the try block
            // and so is not routed to suspendAndThrow.
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                // intercepted wraps the caller's continuation with its context interceptor, so
                // resuming goes through the caller's dispatcher.
                SuspendContinuation completion = new SuspendContinuation(1, CoroutineIntrinsics.intercepted(continuation));
                // A handler that holds the adapted call is registered before enqueueing, so it is
                // in place before any result can arrive.
                completion.invokeOnCancellation(new ResponseCancelHandler(adapt));
                adapt.enqueue(new ResponseCallback2(completion));
                obj = completion.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            } catch (Exception e) {
                // Exceptions from building, registering or enqueueing are passed to
                // suspendAndThrow together with the continuation, and its result is returned
                // instead of the exception being thrown here.
                return RetrofitKotlinExtensionsKt.suspendAndThrow(e, continuation);
            }
            return obj;
        }
    }

    public static final class ResponseAdapter<ResponseT> extends HttpInvoker<ResponseT, Object> {
        public final CallAdapter2<ResponseT, ApiCall<ResponseT>> callAdapter;
        public final boolean isNullable;

        public ResponseAdapter(RequestSpec requestSpec, Call.Factory factory, Converter<ResponseContent, ResponseT> responseConverter, CallAdapter2<ResponseT, ApiCall<ResponseT>> callAdapter2) {
            super(requestSpec, factory, responseConverter);
            this.callAdapter = callAdapter2;
            this.isNullable = false;
        }

        @Override
        public final Object adaptCall(HttpCall call, Object[] objArr) {
            Object obj;
            ApiCall<ResponseT> adapt = this.callAdapter.adapt(call);
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                if (this.isNullable) {
                    SuspendContinuation completion = new SuspendContinuation(1, CoroutineIntrinsics.intercepted(continuation));
                    completion.invokeOnCancellation(new JobCancelHandler(adapt));
                    adapt.enqueue(new CallbackAdapter2(completion));
                    obj = completion.getResult();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    // On this path a CancelOnError handler is registered for cancellation, and a
                    // BodyCallback completes the continuation when the call finishes.
                    SuspendContinuation completion2 = new SuspendContinuation(1, CoroutineIntrinsics.intercepted(continuation));
                    completion2.invokeOnCancellation(new CancelOnError(adapt));
                    adapt.enqueue(new BodyCallback(completion2));
                    obj = completion2.getResult();
                    CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return obj;
            } catch (Exception e) {
                return RetrofitKotlinExtensionsKt.suspendAndThrow(e, continuation);
            }
        }
    }

    public HttpInvoker(RequestSpec requestFactory, Call.Factory callFactory, Converter<ResponseContent, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Override
    @Nullable
    public final ReturnT adapt(Object[] objArr) {
        // A new HttpCall is built on every invocation, so no call object is shared between two
        // service-method calls.
        return (ReturnT) adaptCall(new HttpCall<>(this.requestFactory, objArr, this.callFactory, this.responseConverter), objArr);
    }

    @Nullable
    public abstract Object adaptCall(HttpCall call, Object[] objArr);
}
