/*
 * Extends Map with getOrFail and toMap for implementers to define.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface TypedMap<K, V> extends Map<K, V>, KMappedMarker {
  V getOrFail(K k);

  Map<K, V> toMap();
}
