/*
 * Turns a callback-style OnSubscribeHandler into an RxJava Completable. Each subscription builds a
 * fresh Emitter and first hands it to the observer, so the observer can dispose it before any
 * event. Only then does the handler run with that emitter. The Emitter's atomic reference doubles
 * as the terminal flag: complete and tryError both swap in DISPOSED, so the observer gets at most
 * one terminal signal, and any resource it held is disposed afterwards.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class EmitterSource extends Completable {
   public final OnSubscribeHandler source;

   public EmitterSource(final OnSubscribeHandler source) {
      this.source = source;
   }

   @Override
   public final void subscribeActual(final CompletableObserver observer) {
      final EmitterSource.Emitter emitter = new EmitterSource.Emitter(observer);
      observer.onSubscribe(emitter);

      try {
         this.source.subscribe(emitter);
      } catch (final Throwable ex) {
         // Fatal JVM errors are rethrown. Any other error becomes the stream's error, or goes to
         // the global RxJava error hook when the emitter had already terminated or been disposed.
         Exceptions.throwIfFatal(ex);
         if (!emitter.tryError(ex)) {
            RxJavaPlugins.onError(ex);
         }
      }
   }

   /**
    * The referenced Disposable is the resource tied to this subscription. The DISPOSED marker
    * means finished, whether by dispose or by a terminal event.
    */
   public static final class Emitter extends AtomicReference<Disposable>
         implements CompletionEmitter, Disposable {
      public final CompletableObserver observer;

      public Emitter(final CompletableObserver observer) {
         this.observer = observer;
      }

      @Override
      public final void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public final boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      public final void complete() {
         // The plain read skips the swap once the emitter is finished. getAndSet then lets only
         // one caller win when complete and tryError race. The previous resource, if any, is
         // disposed even when onComplete throws.
         if (this.get() != DisposableHelper.DISPOSED) {
            Disposable current = this.getAndSet(DisposableHelper.DISPOSED);
            if (current != DisposableHelper.DISPOSED) {
               try {
                  this.observer.onComplete();
               } finally {
                  if (current != null) {
                     current.dispose();
                  }
               }

            }
         }
      }

      public final boolean tryError(Throwable error) {
         Throwable ex = error;
         // A null error is replaced, so onError never receives null.
         if (error == null) {
            ex = OperatorUtils.nullValueError("onError called with a null Throwable.");
         }

         if (this.get() != DisposableHelper.DISPOSED) {
            Disposable current = this.getAndSet(DisposableHelper.DISPOSED);
            if (current != DisposableHelper.DISPOSED) {
               try {
                  this.observer.onError(ex);
               } finally {
                  if (current != null) {
                     current.dispose();
                  }
               }

               // Returns true only for the call that actually delivered the error; false tells the
               // caller it was dropped.
               return true;
            }
         }

         return false;
      }

      @Override
      public final String toString() {
         return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
      }
   }
}
