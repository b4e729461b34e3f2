package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Subscribes a fresh observer to source per downstream; on completion it emits the supplier's
 * value, or fallbackValue, which the constructor sets to null.
 */
public final class SupplierSingle<T> extends Observable2<T>
{
   public final ResultCallback3 source;

   public final T fallbackValue;

   public final ValueSupplier<? extends T> supplier;

   @Override
   public final void subscribeActual(final ResultCallback17<? super T> downstream)
   {
      final SupplierObserver parent;
      parent = new SupplierObserver(downstream);
      source.handle(parent);
   }

   public SupplierSingle (final ResultCallback3 source, final ValueSupplier supplier)
   {
      this.source = source;
      this.fallbackValue = null;
      this.supplier = supplier;
   }

   public final class SupplierObserver implements ResultCallback15
   {

      public final ResultCallback17<? super T> downstream;

      public SupplierObserver(final ResultCallback17<? super T> downstream)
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
               // A throwing supplier ends in onError instead of onSuccess.
               v = supplier.get();
            }
            catch (final Throwable ex)
            {
               ErrorUtils.throwIfFatal(ex);
               downstream.onError(ex);
               return;
            }
         }
         else
         {
            v = fallbackValue;
         }

         // A null result is reported as NullPointerException; with no supplier this always
         // happens.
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
         // Errors and the subscription are passed through unchanged.
         downstream.onError(throwable);
      }

      @Override
      public final void onSubscribe(final Disposable disposable)
      {
         downstream.onSubscribe(disposable);
      }
   }

}
