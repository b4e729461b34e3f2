/*
 * Serializes a byte array, wrapped in ByteArrayValue, as a sequence of inline byte elements with
 * kotlinx.serialization. Encoding walks the array and writes one element per byte. Decoding starts
 * from empty() or toBuilder(), and readElement appends each decoded byte to a ByteBufferWriter;
 * collectionSize reports an array's length. defaultAdapter pairs the adapter with
 * ByteElementSerializer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ByteArrayAdapter extends PrimitiveAdapter {
    public static final ByteArrayAdapter defaultAdapter = new ByteArrayAdapter(ByteElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object objBuilder) {
        byte[] value = ((ByteArrayValue) objBuilder).value;
        Intrinsics.checkNotNullParameter(value, "$this$collectionSize");
        return value.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object objBuilder, boolean checkIndex) {
        ByteBufferWriter builder = (ByteBufferWriter) objBuilder;
        Intrinsics.checkNotNullParameter(builder, "builder");
        byte b = compositeDecoder.decodeInlineElement(this.descriptor, i).decodeByte();
        ByteArrayUtils.checkWritable(builder);
        byte[] bArr = builder.buffer;
        int i2 = builder.size;
        builder.size = i2 + 1;
        bArr[i2] = b;
    }

    @Override
    public final Object toBuilder(Object objCollection) {
        byte[] value = ((ByteArrayValue) objCollection).value;
        Intrinsics.checkNotNullParameter(value, "$this$toBuilder");
        ByteBufferWriter builder = new ByteBufferWriter();
        builder.buffer = value;
        builder.size = value.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        byte[] bArr = new byte[0];
        return new ByteArrayValue(bArr);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object objCollection, int collectionSize) {
        byte[] bArr = ((ByteArrayValue) objCollection).value;
        Intrinsics.checkNotNullParameter(compositeEncoder, "encoder");
        Intrinsics.checkNotNullParameter(bArr, "content");
        for (int i = 0; i < collectionSize; i++) {
            compositeEncoder.encodeInlineElement(this.descriptor, i).encodeByte(bArr[i]);
        }
    }

    public ByteArrayAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }
}
