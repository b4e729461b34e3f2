/*
 * Passes both arguments unchanged to q17, using V for both of its value type parameters.
 */
package app.core;

public final class TypedArrayMap<K, V> extends q17<K, V, V> {
   public TypedArrayMap(e5a of, f5a[] specialFields) {
      super(of, specialFields);
   }
}
