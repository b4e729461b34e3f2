/*
 * kotlinx.serialization codec for short arrays. For decoding, toBuilder wraps an array in a
 * ShortArrayBuffer, and readElement appends each decoded short to it. For encoding, writeContent
 * writes the first size elements, each with its index. empty supplies a zero-length array.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer extends PrimitiveArrayCodec {
    /**
     * Shared instance built on the single-short element serializer.
     */
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortElementSerializer.INSTANCE);

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] array = (short[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        ShortArrayBuffer buffer = (ShortArrayBuffer) builder;
        Intrinsics.checkNotNullParameter(buffer, "builder");
        short value = decoder.decodeShortElement(this.descriptor, index);
        // Capacity is ensured before the write at buffer.size.
        ArrayBuilderSupport.ensureCapacityDefault(buffer);
        buffer.data[buffer.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = (short[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        ShortArrayBuffer buffer = new ShortArrayBuffer();
        // The buffer uses the given array itself as its storage, with size equal to its length.
        buffer.data = array;
        buffer.size = array.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        short[] array = (short[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // Only the first size elements are written, so size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            short value = array[i];
            encoder.encodeShortElement(this.descriptor, i, value);
        }
    }
}
