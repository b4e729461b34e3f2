/*
 * A Single that subscribes to a Completable source and, when the source completes, emits the
 * supplier's value, or the fallback value when no supplier is set. Errors from the source, an
 * exception from the supplier, and a null result all go to the downstream onError. The source's
 * Disposable is passed straight through to downstream.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SupplierSingle<T> extends Single<T>
{
   public final CompletableSource source;

   /**
    * The constructor always sets this to null, so a null supplier produces a NullPointerException
    * error.
    */
   public final T fallbackValue;

   public final Supplier<? extends T> supplier;

   @Override
   public final void subscribeActual(final SingleObserver<? super T> downstream)
   {
      final SupplierObserver parent;
      parent = new SupplierObserver(downstream);
      // Each subscriber gets its own inner observer, and nothing is emitted until the source calls
      // back.
      source.subscribe(parent);
   }

   public SupplierSingle (final CompletableSource source, final Supplier supplier)
   {
      this.source = source;
      this.fallbackValue = null;
      this.supplier = supplier;
   }

   public final class SupplierObserver implements CompletableObserver
   {

      public final SingleObserver<? super T> downstream;

      public SupplierObserver(final SingleObserver<? super T> downstream)
      {
         this.downstream = downstream;
      }

      @Override
      public final void onComplete()
      {
         final T v;
         if (supplier != null)
         {
            try
            {
               v = supplier.get();
            }
            catch (final Throwable ex)
            {
               // Fatal errors such as VirtualMachineError are rethrown here instead of being
               // delivered downstream.
               Exceptions.throwIfFatal(ex);
               downstream.onError(ex);
               return;
            }
         }
         else
         {
            v = fallbackValue;
         }

         // Single forbids null values, so a null result becomes an error instead of an onSuccess
         // call.
         if (v == null)
         {
            downstream.onError(new NullPointerException("The value supplied is null"));
         }
         else
         {
            downstream.onSuccess(v);
         }
      }

      @Override
      public final void onError(final Throwable throwable)
      {
         downstream.onError(throwable);
      }

      @Override
      public final void onSubscribe(final Disposable disposable)
      {
         downstream.onSubscribe(disposable);
      }
   }

}
