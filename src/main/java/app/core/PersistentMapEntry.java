/*
 * Represents one entry of a map during iteration. The constructor copies the key and value of the
 * iterator's current entry, and setValue writes a new value through to the iterator's map. A write
 * throws ConcurrentModificationException once the map builder's modCount differs from the count
 * the iterator expects.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Entry of a map entry iterator whose setValue writes through to the
 * backing map and fails on concurrent modification.
 */
public final class PersistentMapEntry implements Map.Entry<Object, Object>, ExtendedMarker2.Child {

  public final Object key;
  public Object value;
  public final MapEntryIterator<Object, Object> iterator;

  public PersistentMapEntry(final MapEntryIterator<Object, Object> iterator) {
    this.iterator = iterator;
    this.key = iterator.next.getKey();
    this.value = iterator.next.getValue();
  }

  @Override
  public Object getKey() {
    return key;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public Object setValue(final Object value) {

    if (this.iterator.map.getBuilder().modCount != this.iterator.expectedModCount) {
      throw new ConcurrentModificationException();
    } else {
      final Object oldValue = this.value;
      // The map is updated before the cached value, so if put throws, this entry keeps its old
      // value.
      this.iterator.map.put(this.key, value);
      this.value = value;
      return oldValue;
    }
  }
}
