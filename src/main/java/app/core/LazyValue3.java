/*
 * Computes a value from initializer on the first getValue call and caches it, with
 * UNINITIALIZED_VALUE marking that nothing is stored yet.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue3<T>
  implements ValueHolder<T>,Serializable {
 public Object value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
 public Function0<? extends T> initializer;

  public
  @Override
  boolean hasValue() {
    return value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
  }

  public
  @Override
  T getValue() {
    if (value
       == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
    Function0<? extends T> function = initializer;
    // The initializer must be set before the first getValue, or this check throws.
    Intrinsics.checkNotNull(function);
    value = function.invoke();
    // Dropping the function after its single run releases it and whatever it captured.
    initializer = null;
    }
    return (T) value;
  }

  public String toString() {
    return hasValue() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }
}
