package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class CallbackObserver<T> extends AbstractCoroutine<T> {
    public final ql8<T> callback;

    public CallbackObserver(CoroutineContext context, io.reactivex.rxjava3.core.SingleEmitter callback) {
        super(context, false, true);
        this.callback = callback;
    }

    @Override
    public void M0(Throwable error, boolean handled) {
        // An error the callback accepts is handled. If the callback rejects it or throws, the
        // error is passed on to p52.i.
        try {
          if(((io.reactivex.rxjava3.core.SingleEmitter) callback).b(error)) {
              return;
          }
        } catch (Throwable e) {
          kotlin.ExceptionsKt.addSuppressed(error, e);
        }
        p52.i(this.c, error);
    }

    @Override
    public void N0(T value) {
      // Exceptions from the value callback are reported the same way instead of propagating.
      try {
          ((io.reactivex.rxjava3.core.SingleEmitter) this.callback).a(value);
      } catch( Throwable e ) {
          p52.i( this.c, e );
      }
    }
}
