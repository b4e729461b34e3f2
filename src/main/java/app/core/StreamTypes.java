/*
 * Holds the set of value types supported for streams, which here contains only InputStream.
 */
package app.core;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StreamTypes {
  public static final Set<KeyedMatcher<?>> supportedTypes;

  static {
    KeyedMatcher[] types = {ClassReference.of(InputStream.class)};
    // Uses an insertion-ordered set sized through mapCapacity for one entry.
    LinkedHashSet set = new LinkedHashSet<>(CollectionSizing.mapCapacity(1));
    set.add(types[0]);
    supportedTypes = set;
  }
}
