/*
 * Adapts a pair of Kotlin functions into a Compose TwoWayConverter: a() returns the
 * value-to-vector function and b() the vector-to-value function. Both are null-checked on
 * construction and cast from their wildcard types, and neither is wrapped.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class b8a<T, V extends AnimationVector> implements TwoWayConverter<T, V> {
   public final Function1<T, V> a;
   public final Function1<V, T> b;

   public b8a(Function1<? super T, ? extends V> convertToVector, Function1<? super V, ? extends T> convertFromVector) {
      Intrinsics.checkNotNullParameter(convertToVector, "convertToVector");
      Intrinsics.checkNotNullParameter(convertFromVector, "convertFromVector");
      this.a = (Function1<T, V>) (Function1) convertToVector;
      this.b = (Function1<V, T>) (Function1) convertFromVector;
   }

   @Override
   public final Function1<T, V> a() {
      return this.a;
   }

   @Override
   public final Function1<V, T> b() {
      return this.b;
   }
}
