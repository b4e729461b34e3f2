/*
 * LinkedHashMap whose mutators first call checkMutable and throw UnsupportedOperationException
 * once mutable is false. put and putAll also reject null keys and values. equals and hashCode
 * treat byte[] values by content, so two maps holding equal arrays compare equal.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An LinkedHashMap that can be made immutable.
 *
 * <p>An LinkedHashMap is "immutable" if all methods that would mutate the map
 * throw {@link UnsupportedOperationException}.
 *
 * @param <K> The key type.
 * @param <V> The value type.
 */
public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {

  public static final ImmutableLinkedMap EMPTY;

  static {
    // EMPTY is frozen right after construction, so the shared instance throws on every put,
    // putAll, remove or clear.
    EMPTY = new ImmutableLinkedMap<>();
    EMPTY.mutable = false;
  }

  public static int hash(Object object) {
    int hash;
    // Arrays hash by content: the hash starts at the length and folds in each byte as hash*31+b,
    // so {1,2} gives 2, then 63, then 1955. A result of 0, as for an empty array, becomes 1.
    if (object instanceof byte[]) {
      byte[] bytes = (byte[]) object;
      int length = bytes.length;
      hash = length;
      for (int index = 0; index < length; index++) {
        hash = hash * 31 + bytes[index];
      }
      return hash == 0 ? 1 : hash;
    }
    if (object instanceof ih4.a) {
      throw new UnsupportedOperationException();
    }
    return object.hashCode();
  }

  public boolean mutable;

  public ImmutableLinkedMap() {
    mutable = true;
  }

  public ImmutableLinkedMap(Map<K, V> map) {
    // Leaves mutable at its default false, so a map built here is frozen unless the caller sets
    // mutable, as copy() does.
    super(map);
  }

  public final void checkMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public void clear() {
    checkMutable();
    super.clear();
  }

  /** Returns a mutable copy of this map. */
  public ImmutableLinkedMap<K, V> copy() {
    if (isEmpty()) {
      return new ImmutableLinkedMap<>();
    }
    ImmutableLinkedMap<K, V> copy = new ImmutableLinkedMap<>(this);
    copy.mutable = true;
    return copy;
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return isEmpty()
        ? Collections.<Map.Entry<K, V>>emptySet()
        : super.entrySet();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Map)) {
      return false;
    } else if (this == o) {
      return true;
    }
    Map<?, ?> that = (Map<?, ?>) o;
    if (this.size() != that.size()) {
      return false;
    }
    for (Map.Entry<K, V> entry : this.entrySet()) {
      if (!that.containsKey(entry.getKey())) {
        return false;
      }
      Object mine = entry.getValue();
      Object theirs = that.get(entry.getKey());
      // Arrays.equals is used only when both values are byte[]; otherwise equals on this map's
      // value decides.
      if (mine instanceof byte[] && theirs instanceof byte[]
          ? !Arrays.equals((byte[]) mine, (byte[]) theirs)
          : !mine.equals(theirs)){
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (Map.Entry<K, V> entry : this.entrySet()) {
      // Each entry adds its key hash XOR its value hash, so the sum does not depend on insertion
      // order.
      hash += (hash(entry.getKey()) ^ hash(entry.getValue()));
    }
    return hash;
  }

  @Override
  public V put(K key, V value) {
    checkMutable();
    // getClass() on a null key or value throws NullPointerException before anything is stored.
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> t) {
    checkMutable();
    // Check keys and values before anything is put in the map.
    for (K key : t.keySet()) {
      key.getClass();
      t.get(key).getClass();
    }
    super.putAll(t);
  }

  @Override
  public V remove(Object key) {
    checkMutable();
    return super.remove(key);
  }
}
