/*
 * Single-style source that lets a ThrowingConsumer deliver one success or one error to an observer
 * through a CreateEmitter. subscribeActual hands the emitter to the observer before running the
 * source, so the observer can dispose it before any signal arrives. The emitter holds a Disposable
 * reference that becomes DISPOSED on the first terminal signal or on dispose(). Later signals are
 * dropped, and an error that cannot be delivered goes to RxJavaPlugins.onError.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleCreate<T> extends Observable2<T> {
   public final ThrowingConsumer<T> source;

   public SingleCreate(ThrowingConsumer<T> source) {
      this.source = source;
   }

   @Override
   public final void subscribeActual(ResultCallback17<? super T> observer) {
      SingleCreate.CreateEmitter<T> emitter = new SingleCreate.CreateEmitter<>(observer);
      // onSubscribe must come before the source runs so the observer can cancel before the source
      // emits anything.
      observer.onSubscribe(emitter);

      try {
         this.source.accept(emitter);
      } catch (Throwable e) {
         // Fatal errors such as VirtualMachineError are rethrown here rather than turned into an
         // onError signal.
         Exceptions.throwIfFatal(e);
         // onError returns false when the emitter has already terminated or been disposed, so the
         // exception is reported globally instead of being lost.
         if (!emitter.onError(e)) {
            RxJavaPlugins.onError(e);
         }
      }

   }

   public static final class CreateEmitter<T> extends AtomicReference<Disposable> implements Disposable {
      public final ResultCallback17<? super T> downstream;

      public CreateEmitter(ResultCallback17<? super T> downstream) {
         this.downstream = downstream;
      }

      public final void onSuccess(T value) {
         // The plain get() avoids a write once the emitter is disposed. getAndSet then lets
         // exactly one of onSuccess, onError or dispose win when they race.
         if (this.get() != DisposableHelper.DISPOSED) {
            Disposable previous = this.getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
               ResultCallback17<? super T> observer = this.downstream;

               try {
                  // A null value is never passed to onSuccess; the observer gets a null-value
                  // error instead.
                  if (value == null) {
                     observer.onError(OperatorUtils.nullValueError("onSuccess called with a null value."));
                  } else {
                     observer.onSuccess(value);
                  }
               } finally {
                  // previous is non-null only if a Disposable was stored in this reference
                  // earlier. It is disposed after the downstream call even if that call throws.
                  if (previous != null) {
                     previous.dispose();
                  }

               }

            }
         }
      }

      public final boolean onError(Throwable error) {
         Throwable reported = error;
         if (error == null) {
            reported = OperatorUtils.nullValueError("onError called with a null Throwable.");
         }

         if (this.get() != DisposableHelper.DISPOSED) {
            Disposable previous = this.getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
               try {
                  this.downstream.onError(reported);
               } finally {
                  if (previous != null) {
                     previous.dispose();
                  }

               }

               // true tells subscribeActual that the error reached the observer.
               return true;
            }
         }

         return false;
      }

      @Override
      public final void dispose() {
         // Swaps in DISPOSED and disposes whatever was stored, so any later onSuccess or onError
         // is ignored.
         DisposableHelper.dispose(this);
      }

      @Override
      public final boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public final String toString() {
         // Prints the class name with the AtomicReference's current value, which is the stored
         // Disposable or DISPOSED.
         return String.format("%s{%s}", SingleCreate.CreateEmitter.class.getSimpleName(), super.toString());
      }
   }
}
