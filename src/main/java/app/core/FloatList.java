/*
 * Keeps primitive floats in an array that may have more slots than size, which counts the live
 * elements at the front. Each mutator calls ensureIsMutable first. The generic list methods box
 * and unbox values as Float, while addFloat appends a primitive directly. When the array is full,
 * add and addFloat allocate a larger one sized by Capacities.growCapacity. addAll from another
 * FloatList grows the array to exactly the combined size, and any other collection is handed to
 * the superclass.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list of primitive floats backed by a growable array.
 */
public final class FloatList extends MutableListBase
  implements RandomAccess,
    ProtobufList {

  static {
    new FloatList(0, new float[0]).isMutable = false;
  }

  /**
   * The backing store for the list.
   */
  public float[] data;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int size;

  /**
   * Constructs a new mutable FloatList with default capacity.
   */
  public FloatList() {
    this(0, new float[10]);
  }

  /**
   * Constructs a list backed by {@code data} that holds {@code size} elements.
   */
  public FloatList(int size, float[] data) {
    this.data = data;
    this.size = size;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Shifts the tail left over the removed span: with size 6, fromIndex 1 and toIndex 3, elements
    // 3 to 5 move to slots 1 to 3 and size becomes 4.
    System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FloatList)) {
      return super.equals(o);
    }
    FloatList other = (FloatList) o;
    if (size != other.size) {
      return false;
    }

    final float[] arr = other.data;
    for (int i = 0; i < size; i++) {
      // Comparing raw bits makes NaN equal to NaN and makes 0.0f differ from -0.0f, which matches
      // hashCode.
      if (Float.floatToIntBits(data[i]) != Float.floatToIntBits(arr[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each element's bit pattern, so an empty list hashes to 1.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + Float.floatToIntBits(data[i]);
    }
    return result;
  }

  @Override
  public ByteStrings.MutableList mutableCopy(int minSize) {
    if (minSize < size) {
      throw new IllegalArgumentException();
    }

    // The copy keeps the current size but gets a zero-padded array of length minSize; size 3 with
    // minSize 10 gives ten slots, three of them live.
    return new FloatList(size, Arrays.copyOf(data, minSize));
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Float)) {
      return -1;
    }
    float element = (Float) o;
    int n = size();
    for (int i = 0; i < n; i++) {
      // Unlike equals, this uses float ==, so NaN is never found and -0.0f matches 0.0f.
      if (data[i] == element) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  public final void checkIndex(int index) {
    // Only indices 0 to size-1 are valid, even when the array has more slots.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(
          Formats.startBuilder("Index:", index, ", Size:").append(size).toString());
    }
  }

  @Override
  public Object set(int index, Object obj) {
    // The argument is unboxed before the mutability and index checks, so a non-Float or null
    // argument fails first.
    float element = (Float)obj;
    ensureIsMutable();
    checkIndex(index);
    float previousValue = data[index];
    data[index] = element;
    return previousValue;
  }

  @Override
  public Object get(int i) {
    checkIndex(i);
    return data[i];
  }

  @Override
  public void add(int index, Object obj) {
    float element = (Float) obj;
    ensureIsMutable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(
          Formats.startBuilder("Index:", index, ", Size:").append(size).toString());
    }

    if (size < data.length) {
      // Shift everything over to make room
      System.arraycopy(data, index, data, index + 1, size - index);
    } else {
      // With a full array of 4 and index 1, element 0 is copied to slot 0 and elements 1 to 3 go
      // to slots 2 to 4, which leaves slot 1 free for the new value.
      float[] newArr = new float[Capacities.growCapacity(size, 3, 2, 1)];
      // Copy only up to index
      System.arraycopy(data, 0, newArr, 0, index);
      // Copy only from index to the end and offset by 1
      System.arraycopy(data, index, newArr, index + 1, size - index);
      data = newArr;
    }

    data[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean add(Object element) {
    addFloat((float) element);
    return true;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    Charset charset = ByteStrings.UTF8;
    // getClass forces a NullPointerException for a null collection.
    collection.getClass();
    if (!(collection instanceof FloatList)) {
      return super.addAll(collection);
    }

    FloatList list = (FloatList) collection;
    if (list.size == 0) {
      return false;
    }

    // This is the room left below Integer.MAX_VALUE; if the other list is larger, the sum would
    // overflow int.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > data.length) {
      // Grows to exactly the combined size, so size 8 in 10 slots plus 5 elements gives 13 slots.
      data = Arrays.copyOf(data, newSize);
    }

    System.arraycopy(list.data, 0, data, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    float value = data[index];
    // Removing the last element needs no shift; otherwise every later element moves one slot left.
    if (index < size - 1) {
      System.arraycopy(data, index + 1, data, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  public void addFloat(float element) {
    ensureIsMutable();
    // Grows only when every slot is in use, then appends at the old size.
    if (size == data.length) {
      int length = Capacities.growCapacity(size, 3, 2, 1);
      float[] newData = new float[length];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }
    data[size++] = element;
  }
}
