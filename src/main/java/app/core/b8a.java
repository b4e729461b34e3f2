package app.core;

/**
 * Holds a pair of conversions: a maps T to V, and b maps V back to T.
 */
public final class b8a<T, V extends el> implements a8a<T, V> {
   public final pm3<T, V> a;
   public final pm3<V, T> b;

   public b8a(pm3<? super T, ? extends V> convertToVector, pm3<? super V, ? extends T> convertFromVector) {
      vi4.f(convertToVector, "convertToVector");
      vi4.f(convertFromVector, "convertFromVector");
      // These casts drop the wildcard types. They are unchecked and nothing is verified at
      // runtime.
      this.a = (pm3<T, V>) (pm3) convertToVector;
      this.b = (pm3<V, T>) (pm3) convertFromVector;
   }

   @Override
   public final pm3<T, V> a() {
      return this.a;
   }

   @Override
   public final pm3<V, T> b() {
      return this.b;
   }
}
