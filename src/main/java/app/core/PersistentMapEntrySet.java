/*
 * Mutable set view over the entries of a persistent hash map builder. Size, clear and iteration
 * all go through the builder, so changes on either side show in the other.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;

public final class PersistentMapEntrySet<K, V> extends AbstractMutableSet {
   public final PersistentHashMapBuilder<K, V> builder;

   public PersistentMapEntrySet(PersistentHashMapBuilder<K, V> builder) {
      Intrinsics.checkNotNullParameter(builder, "builder");
      this.builder = builder;
   }

   @Override
   public final boolean add(Object element) {
      Intrinsics.checkNotNullParameter((Map.Entry) element, "element");
      // Entries cannot be added through this view. Non-null input still gets a check first, then
      // always throws.
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.builder.clear();
   }

   @Override
   public final int getSize() {
      return this.builder.getSize();
   }

   @Override
   public final Iterator<Map.Entry<K, V>> iterator() {
      // Each call returns a fresh iterator over the builder's current entries.
      return new MapEntryIterator<>(this.builder);
   }
}
