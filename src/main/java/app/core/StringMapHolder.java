/*
 * Wraps a string map and delegates equality, hashing and text to it. EMPTY is a shared holder over
 * an unmodifiable empty map. The constructor stores the given map as it is, so later changes by
 * the caller show through.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMapHolder {
  public static final StringMapHolder EMPTY = new StringMapHolder(Collections.unmodifiableMap(new HashMap<>()));
  public final Map<String, String> entries;

  public StringMapHolder(Map<String, String> entries) {
    this.entries = entries;
  }

  // Always fails with a NullPointerException.
  public StringMapHolder() {
    throw null;
  }

  @Override
  public boolean equals(Object o) {
    // Null and other types give false; otherwise holders are equal when their maps hold the same
    // entries.
    if (!(o instanceof StringMapHolder)) {
      return false;
    }
    StringMapHolder other = (StringMapHolder) o;
    return this.entries.equals(other.entries);
  }

  @Override
  public int hashCode() {
    return entries.hashCode();
  }

  @Override
  public String toString() {
    return entries.toString();
  }

}
