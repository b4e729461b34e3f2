/*
 * Computes a value once from a supplied function and caches it, using an atomic compare-and-set on
 * _value so that concurrent callers all end up returning the same stored result. getValue() may
 * run the initializer on several threads at once, but only the first result stored is kept.
 * toString() reports the state without triggering the computation.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLazy<T> implements Lazy<T>, Serializable {
   public static final AtomicReferenceFieldUpdater<SafeLazy, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "_value");
   public volatile Function0<? extends T> initializer;
   private volatile Object _value;

   // Whether the value has been computed yet.
   @Override
   public final boolean isInitialized() {
      return this._value != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public final T getValue() {
      Object value = this._value;
      Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if (value != uninitialized) {
         return (T)value;
      } else {
         Function0<? extends T> initializer = this.initializer;
         if (initializer != null) {
            T newValue = initializer.invoke();
            // If the compare-and-set fails because another thread already stored a value, the loop
            // ends and that stored value is returned instead of newValue.
            do {
               if (valueUpdater.compareAndSet(this, uninitialized, newValue)) {
                  // Dropping the initializer after a successful store releases its reference; a
                  // thread that then finds it null falls through to read the stored value.
                  this.initializer = null;
                  return newValue;
               }
            } while(valueUpdater.get(this) == uninitialized);
         }

         return (T)this._value;
      }
   }

   @Override
   public final String toString() {
      String text;
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   public SafeLazy(Function0<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      // Starts at UNINITIALIZED_VALUE.INSTANCE, the marker b() and getValue() compare against. A computed null still
      // counts as initialized.
      this._value = UNINITIALIZED_VALUE.INSTANCE;
   }
}
