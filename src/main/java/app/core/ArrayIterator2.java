/*
 * Walks an array from front to back as a read-only Iterator. index starts at 0, next() returns the
 * element at index and then advances it, and hasNext() stays true while index is below the array
 * length.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterator2<T> implements Iterator<T>, KMappedMarker {
   public final T[] array;
   public int index;


   public ArrayIterator2(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      this.array = array;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public final T next() {
      try {
         T[] tArr = this.array;
         int i = this.index;
         this.index = i + 1;
         return tArr[i];
      } catch (ArrayIndexOutOfBoundsException e) {
         // index was advanced before the array read, so when the read fails it is stepped back to
         // array.length. That keeps hasNext() false and reports the overrun as
         // NoSuchElementException.
         this.index--;
         throw new NoSuchElementException(e.getMessage());
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
