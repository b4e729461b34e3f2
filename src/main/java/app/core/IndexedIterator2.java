package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator2<T> implements Iterator<T>
{
   /** Index of element to be returned by subsequent call to next. */
   public int cursor = 0;

   /** Number of elements in the list. */
   public int size;
   public IndexedIterator2(final int size) {
      this.size = size;
   }

   /** Returns the element at the specified position in this list. */
   public abstract T elementAt(final int index);

   /**
    * Removes the element at the specified position in this list. Shifts any subsequent elements to
    * the left (subtracts one from their indices).
    */
   public abstract void removeAt(final int index);

   /** Whether {@link #remove} can be called. */
   public boolean canRemove = false;

   @Override
   public final boolean hasNext() {
      return cursor < size;
   }

   @Override
   public final T next() {
      if (!hasNext()) throw new NoSuchElementException();
      final T result = elementAt(cursor);
      cursor++;
      canRemove = true;
      return result;
   }

   @Override
   public final void remove() {
      if (!canRemove) throw new IllegalStateException();
      // Steps back because removeAt shifts later elements left: after next() returned index 2,
      // cursor 3 becomes 2, and size drops so hasNext stays in bounds.
      removeAt(--cursor);
      size--;
      // One remove per next; a second call throws IllegalStateException.
      canRemove = false;
   }
}
