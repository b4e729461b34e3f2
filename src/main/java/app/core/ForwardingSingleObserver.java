/*
 * Passes success and error results unchanged to a downstream ResultCallback17, while storing the
 * current subscription in an AtomicReference it shares with its creator. onSubscribe puts each new
 * Disposable into that reference through DisposableHelper.replace, which does not dispose the
 * Disposable it displaces.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ForwardingSingleObserver<T> implements ResultCallback17<T> {
   public final AtomicReference<Disposable> disposable$delegate;
   public final ResultCallback17<? super T> downstream;

   public ForwardingSingleObserver(AtomicReference<Disposable> atomicReference, ResultCallback17<? super T> resultCallback17) {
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
   public final void onSubscribe(Disposable disposable2) {
      // If the reference already holds the disposed marker, replace disposes the incoming
      // Disposable instead of storing it.
      DisposableHelper.replace(this.disposable$delegate, disposable2);
   }
}
