/*
 * Serializes ULongArray through the PrimitiveArraySerializer base, with ULongSerializer as the
 * element serializer. i reports the array length, l wraps an existing array in a LongListBuilder,
 * and k appends one decoded element to that builder. o supplies an empty array, and p encodes the
 * first size2 elements in index order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
	public final static LongArraySerializer INSTANCE = new LongArraySerializer(ULongSerializer.INSTANCE);
	
	public LongArraySerializer(KSerializer uLongSerializer2)
	{
		super(uLongSerializer2);
	}
	
	@Override
	public final int
	i(Object o)
	{
		long[] longCollection = ((ULongArray) o).a;
		Intrinsics.checkNotNullParameter(longCollection, "$this$collectionSize");
		return longCollection.length;
	}
	
	@Override
	public final void
	k(CompositeDecoder decoder, int index, Object builder, boolean checkIndex)
	{
		LongListBuilder builder2 = (LongListBuilder) builder;
		Intrinsics.checkNotNullParameter(builder2, "builder");
		long value = decoder.A(b, index).B();
		// Capacity is ensured first so the write at index size stays in bounds; size is then
		// incremented by one.
		ArrayBuilders.ensureCapacity(builder2);

		long[] array = builder2.values;
		int size = builder2.size++;
		array[size] = value;
	}
	
	@Override
	public final Object
	l(Object toBuilder)
	{
		long[] longCollection = ((ULongArray) toBuilder).a;
		Intrinsics.checkNotNullParameter(longCollection, "$this$toBuilder");
		LongListBuilder builder = new LongListBuilder();
		// The builder takes the array itself, not a copy, with size set to its full length.
		builder.values = longCollection;
		builder.size = longCollection.length;
		builder.ensureCapacity(10);
		return builder;
	}
	
	@Override
	public final Object
	o()
	{
		return new ULongArray(new long[0]);
	}
	
	@Override
	public final void
	p(CompositeEncoder compositeEncoder, Object obj, int size2)
	{
		long[] array = ((ULongArray) obj).a;
		Intrinsics.checkNotNullParameter(compositeEncoder, "encoder");
		Intrinsics.checkNotNullParameter(array, "content");
		// size2 must not exceed the array length, or array[i] throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < size2; ++i) {
			compositeEncoder.G(b, i).z(array[i]);
		}
	}
}
