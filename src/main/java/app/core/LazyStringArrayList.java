/*
 * Keeps a protobuf string list whose elements may be stored as String, ByteString or byte arrays
 * and are turned into String when read. get decodes the stored form as UTF-8 and writes the String
 * back into the list when the bytes are valid UTF-8, so later reads skip decoding. Each mutator
 * calls ensureIsMutable first, and all except set bump modCount. The no-argument constructor wraps
 * an empty list, the others a caller-supplied or new ArrayList; mutableCopyWithCapacity hands out
 * an independent copy, and getUnmodifiableView a read-only wrapper.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.UnmodifiableLazyStringList;

/** An implementation of {@link LazyStringList} that wraps an ArrayList. */
final public class LazyStringArrayList extends AbstractProtobufList implements LazyStringList, RandomAccess {

  static {
    new LazyStringArrayList();
  }

  public final List<Object> list;

  /** Constructs an empty, immutable instance. */
  public LazyStringArrayList() {
    super(false);
    this.list = Collections.emptyList();
  }

  @SuppressWarnings("unchecked") // The list contains String, ByteString and byte[] elements
  @Override
  public boolean addAll(Collection c) {
    return addAll(list.size(), c);
  }

  @Override
  public boolean addAll(int index, Collection c) {
    ensureIsMutable();

    // A LazyStringList source contributes its raw elements, so ByteString and byte[] entries are
    // copied without decoding.
    Collection<?> collection =  ( c instanceof LazyStringList ? ((LazyStringList) c).getUnderlyingElements() : c );

    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  public LazyStringArrayList(int initialCapacity) {
    this(new ArrayList<Object>(initialCapacity));
  }

  public LazyStringArrayList( ArrayList<Object> list) {
    super(true);
    this.list = list;
  }

  @Override
  public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
    // The copy must hold at least the current elements; a smaller capacity throws
    // IllegalArgumentException.
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  // Converts the stored element to a String and caches it when the bytes are valid UTF-8
  @Override
  public Object get(int index) {
    Object o = list.get(index);
    String idy;

    if (o instanceof String) {
      idy = (String) o;
    } else if (o instanceof ByteString) {
      ByteString byteString = (ByteString) o;
      // Decodes as UTF-8, skipping the decoder for a zero-length ByteString.
      idy = byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
      // Only valid UTF-8 is written back, so invalid bytes stay in raw form and are decoded again
      // on every read.
      if (byteString.isValidUtf8()) {
        list.set(index, idy);
      }
    } else {
      byte[] bytes = (byte[]) o;
      idy = new String(bytes, Internal.UTF_8);
      // A byte array is written back only when the Utf8.processor.c check over the whole array
      // returns 0.
      if (Utf8.processor.c(0, bytes.length, bytes) == 0) {
        list.set(index, idy);
      }
    }

    return idy;
  }

  @Override
  public void add(int index, Object idy) {
    // The cast makes any non-String element throw ClassCastException before the list changes.
    String element = (String) idy;
    ensureIsMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    Object o = list.remove(index);
    modCount++;
    String valueFromO;
    // Returns the removed element as a String, decoding ByteString or byte[] forms without caching
    // them anywhere.
    if (o instanceof String) {
      valueFromO = (String) o;
    } else if (o instanceof ByteString) {
      ByteString byteString = (ByteString) o;
      valueFromO = byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
    } else {
      valueFromO = new String((byte[]) o, Internal.UTF_8);
    }


    return valueFromO;
  }

  @Override
  public void add(ByteString byteString) {
    ensureIsMutable();
    list.add(byteString);
    modCount++;
  }

  @Override
  public Object getRaw(int index) { return list.get(index);}


  @Override
  public LazyStringList getUnmodifiableView() {
    // Immutable instances are returned as they are.
    if (isMutable) {
      return new UnmodifiableLazyStringList(this);
    }else {
      return this;
    }
  }

  @Override
  public void clear() {
    ensureIsMutable();
    list.clear();
    modCount++;
  }


  @Override
  public Object set(int index, Object id) {
    // Same String cast as add; replacing an element leaves modCount unchanged, since the list's
    // size does not change.
    String element = (String) id;
    ensureIsMutable();
    Object o = list.set(index, element);
    String string;
    if (o instanceof String) {
      string = (String) o;
    } else if (o instanceof ByteString) {
      ByteString byteString = (ByteString) o;
      string = byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
    } else {
      string = new String((byte[]) o, Internal.UTF_8);
    }
    return string;
  }

  @Override
  public List<?> getUnderlyingElements() {
    // A read-only view of the raw elements, still backed by this list.
    return Collections.unmodifiableList( list );
  }

  @Override
  public int size() {
    return list.size();
  }
}
