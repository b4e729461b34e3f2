/*
 * Strategy object that gathers all handling of messages of type T, from serialization and parsing
 * with extensions to construction, copying and comparison.
 */
package app.core;

import java.io.IOException;

public interface MessageSchema2<T> {
  void writeTo(Object message, ProtoWriter writer) throws IOException;
  void mergeFrom(T message, Marker23 reader, ExtensionRegistryLite2 extensions) throws IOException;
  int getSerializedSize(T message);
  T newInstance();
  void copyFrom(T source, T dest);
  void makeImmutable(T message);
  boolean isInitialized(T message);
  boolean isEqual(T message, T other);
  int computeHashCode(T message);
}
