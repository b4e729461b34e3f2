/*
 * List iterator over a vector that is kept as a trie root plus a tail array. Positions before the
 * root size are served by the d5a iterator over the root, and later positions are read directly
 * from the tail.
 */
package app.core;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class PersistentVectorIterator<T> extends x0<T> {
   public final T[] tail;
   public final d5a<T> root;

   public PersistentVectorIterator(Object[] root, T[] tail, int index, int size, int height) {
      super(index, size);
      Intrinsics.checkNotNullParameter(root, "root");
      Intrinsics.checkNotNullParameter(tail, "tail");
      this.tail = tail;
      // Rounds size - 1 down to a multiple of 32: size 70 gives 64, and size 32 gives 0.
      int rootSize = size - 1 & -32;
      // Clamps the start so the root iterator never begins past its own range.
      if (index > rootSize) {
         index = rootSize;
      }

      this.root = new d5a<>(root, index, rootSize, height);
   }

   public final T next() {
      if (this.hasNext()) {
         d5a<T> root = this.root;
         if (root.hasNext()) {
            this.a++;
            return root.next();
         } else {
            // The tail index is the position minus root.b, taken before the position is advanced.
            int tailIndex = this.a++ - root.b;
            return this.tail[tailIndex];
         }
      } else {
         throw new NoSuchElementException();
      }
   }

   public final T previous() {
      if (this.hasPrevious()) {
         int index = this.a;
         d5a<T> root = this.root;
         int offset = root.b;
         if (index > offset) {
            index--;
            this.a = index;
            return this.tail[index - offset];
         } else {
            index--;
            this.a = index;
            return root.previous();
         }
      } else {
         throw new NoSuchElementException();
      }
   }
}
