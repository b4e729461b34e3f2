package app.core;

import java.util.Map;

/**
 * Map that adds a lookup which can fail and a conversion to a plain Map.
 */
public interface TypedMap<K, V> extends Map<K, V>, KotlinMarker {
  V getOrFail(K k);

  Map<K, V> toMap();
}
