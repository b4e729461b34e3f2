/*
 * Declares a keyed store's operations, lookup, creation, removal, snapshot, key check, comparison
 * and immutable conversion, for implementers to define.
 */
package app.core;

public interface KeyValueStore {
  KeyValueMap getOrCreate(Object obj, Object obj2);

  Object toImmutable(Object obj);

  MapEntryCodec.Metadata<?, ?> metadataFor(Object obj);

  KeyValueMap snapshot();

  KeyValueMap lookup(Object obj);

  int compare(int i, Object obj, Object obj2);

  boolean containsKey(Object obj);

  KeyValueMap remove(Object obj);
}
