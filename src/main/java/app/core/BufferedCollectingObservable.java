/*
 * Collects every item from a source into one list-backed collection per subscriber and hands the
 * finished collection downstream when the source completes. subscribeActual gets a fresh
 * collection from the supplier, then subscribes a CollectingObserver that appends items in onNext.
 * On completion the collection goes to the downstream's onNext; on error the buffer is dropped and
 * the error is forwarded.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.Collection;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class BufferedCollectingObservable<T, U extends Collection<? super T>> extends Observable2<U> {
   public final ObservableSource<T> source;
   public final SupplierHolder.ListSupplier collectionSupplier;

   public BufferedCollectingObservable(ObservableSource source) {
      this.source = source;
      this.collectionSupplier = new SupplierHolder.ListSupplier<>();
   }

   @Override
   public final void subscribeActual(ResultObserver<? super U> observer) {
      Collection collection;
      try {
         Object supplied = this.collectionSupplier.get();
         collection = (Collection) supplied;
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);
         observer.onSubscribe(EmptyDisposable.INSTANCE);
         observer.onError(error);
         return;
      }
      CollectingObserver collectingObserver = new CollectingObserver(observer, collection);
      this.source.subscribe(collectingObserver);
   }

   public static final class CollectingObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
      public final ResultObserver<? super U> downstream;
      public U buffer;
      public Disposable upstream;

      public CollectingObserver(ResultObserver<? super U> downstream, U buffer) {
         this.downstream = downstream;
         this.buffer = buffer;
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public final void onError(Throwable error) {
         // Dropping the buffer releases the items collected so far.
         buffer = null;
         downstream.onError(error);
      }

      @Override
      public final void onComplete() {
         U collected = this.buffer;
         // The field is cleared before emitting, so this observer no longer holds the collection
         // afterwards.
         this.buffer = null;
         downstream.onNext(collected);
      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
      }

      @Override
      public final void onNext(T item) {
         this.buffer.add(item);
      }

      @Override
      public final void onSubscribe(Disposable disposable) {

         // validate rejects a second disposable when upstream is already set and disposes the
         // newcomer, so only the first subscription is kept and announced downstream.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
         }
      }
   }
}
