/*
 * Operations on map field values: creating empty, mutable and immutable maps, deriving keys and
 * metadata, and sizing entries by field number.
 */
package app.core;

public interface ValueCodec {

    sk5.a<?, ?> getMetadata(Object obj);

    Object toKey(Object obj);

    ImmutableLinkedMap newMap(Object metadata, Object emptyMapField);

    ImmutableLinkedMap toMutable(Object mapField);

    ImmutableLinkedMap emptyMap();

    ImmutableLinkedMap toImmutable(Object mapField);

    int computeEntrySize(int fieldNumber, Object mapField, Object metadata);

    boolean isImmutable(Object metadata);
}
