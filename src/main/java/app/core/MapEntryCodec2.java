/*
 * Describes a protobuf map entry with string keys and message values, and computes its encoded
 * size. entrySize adds the size of the key as field 1 to the size of the value as field 2. The
 * casts are unchecked, so keys must be Strings and values MessageLite.
 */
package app.core;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public final class MapEntryCodec2<K, V> {
  public final Entry<K, V> entry;
  public K key;
  public V value;

  public MapEntryCodec2(WireFormat.FieldType keyDescriptor, WireFormat.FieldType valueDescriptor, MessageLite defaultValue) {
    this.entry = new Entry<>(keyDescriptor, valueDescriptor, defaultValue);
  }

  public static <K, V> int entrySize(Entry<K, V> entry, K key, V value) {
    return CodedOutputStream.computeStringSize(1, (String) key) + CodedOutputStream.computeMessageSize(2, (MessageLite) value);
  }

  /**
   * Holds the key and value wire types and the default message for the value.
   */
  public static final class Entry<K, V> {
    public final WireFormat.FieldType keyDescriptor;
    public final K defaultKey = (K) "";
    public final WireFormat.FieldType valueDescriptor;
    public final V defaultValue;

    public Entry(WireFormat.FieldType keyDescriptor, WireFormat.FieldType valueDescriptor, MessageLite defaultValue) {
      this.keyDescriptor = keyDescriptor;
      this.valueDescriptor = valueDescriptor;
      this.defaultValue = (V) defaultValue;
    }
  }
}
