package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Success and error pass straight to downstream; the subscription handle is not given to
 * downstream but handed to DisposableHelper.d with the shared reference.
 */
public final class ForwardingSingleObserver<T> implements ResultCallback17<T> {
   public final AtomicReference<Disposable2> disposable$delegate;
   public final ResultCallback17<? super T> downstream;

   public ForwardingSingleObserver(AtomicReference<Disposable2> atomicReference, ResultCallback17<? super T> resultCallback17) {
      this.disposable$delegate = atomicReference;
      this.downstream = resultCallback17;
   }

   @Override
   public final void onError(Throwable throwable) {
      this.downstream.onError(throwable);
   }

   @Override
   public final void onSuccess(T t) {
      this.downstream.onSuccess(t);
   }

   @Override
   public final void onSubscribe(Disposable2 disposable2) {
      DisposableHelper.d(this.disposable$delegate, disposable2);
   }
}
