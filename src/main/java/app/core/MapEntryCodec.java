/*
 * Both static helpers delegate each field to p93, taking the key and value formats from
 * MapEntryMetadata. The instance fields only pair that metadata with a current key and value.
 * computeSerializedSize adds the key field size to the value field size. That sum matches what
 * writeTo emits only when both receive the same metadata, key and value.
 */
package app.core;

import java.io.IOException;

/**
 * Computes the size of and writes a map entry as key (field 1) and value (field 2).
 */
public final class MapEntryCodec<K, V>
{

    public final MapEntryMetadata<K, V> metadata;
    public K key;
    public V value;

    public MapEntryCodec(zta$a keyType, zta$c valueType, j97 defaultValue)
    {
        this.metadata = new MapEntryMetadata<>(keyType, valueType, defaultValue);
    }

    public static <K, V> int computeSerializedSize(MapEntryMetadata<K, V> metadata, K key, V value)
    {
        int keySize = p93.b(metadata.keyFormat, 1, key);
        return p93.b(metadata.valueFormat, 2, value) + keySize;
    }

    public static <K, V> void writeTo(j61 output, MapEntryMetadata<K, V> metadata, K key, V value) throws IOException
    {
        p93.o(output, metadata.keyFormat, 1, key);
        p93.o(output, metadata.valueFormat, 2, value);
    }

    /**
     * Metadata of a map field.
     */
    public static final class MapEntryMetadata<K, V>
    {

        public final zta keyFormat;
        public final K key;
        public final zta valueFormat;
        public final V value;

        public MapEntryMetadata(zta$a keyFormat, zta$c valueFormat, j97 defaultValue)
        {
            this.keyFormat = keyFormat;
            this.key = (K) "";
            this.valueFormat = valueFormat;
            this.value = (V) defaultValue;
        }
    }
}
