/*
 * Iterator over a SimpleCollection that takes the size once at construction, so hasNext compares
 * the index against that snapshot.
 */
package app.core;

public final class CollectionIterator extends SimpleCollection.AbstractIterator {
   public final SimpleCollection collection;
   public int index;
   public final int size;

   public CollectionIterator(SimpleCollection collection) {
      this.collection = collection;
      this.index = 0;
      this.size = collection.size();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }
}
