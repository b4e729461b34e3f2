/*
 * Bridges a coroutine to an RxJava SingleEmitter. A normal completion is passed to onSuccess, and
 * a cancellation or failure is passed to tryOnError. Anything the emitter refuses or throws goes
 * to the coroutine context's exception handler instead, so it is not silently dropped.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CallbackObserver<T> extends AbstractCoroutine<T> {
    public final io.reactivex.rxjava3.core.SingleEmitter<T> callback;

    public CallbackObserver(CoroutineContext context, io.reactivex.rxjava3.core.SingleEmitter callback) {
        // The flags passed here tell AbstractCoroutine to skip parent-job initialization and to
        // start the coroutine active.
        super(context, false, true);
        this.callback = callback;
    }

    @Override
    public void onCancelled(Throwable error, boolean handled) {
        try {
          // tryOnError returns false when the emitter can no longer accept an error, for example
          // after it was disposed. The error then falls through to the context handler below.
          if(((io.reactivex.rxjava3.core.SingleEmitter) callback).tryOnError(error)) {
              return;
          }
        } catch (Throwable e) {
          // Attaches the emitter's own exception to the original error as suppressed, so that both
          // reach the handler together.
          kotlin.ExceptionsKt.addSuppressed(error, e);
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), error);
    }

    @Override
    public void onCompleted(T value) {
      try {
          ((io.reactivex.rxjava3.core.SingleEmitter) this.callback).onSuccess(value);
      } catch( Throwable e ) {
          CoroutineExceptionHandlerKt.handleCoroutineException( getContext(), e );
      }
    }
}
