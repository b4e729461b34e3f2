/*
 * Serializes and deserializes boolean arrays through kotlinx.serialization, handling each entry as
 * a boolean element of this serializer's descriptor. Decoding goes through a BooleanArrayBuilder:
 * toBuilder seeds it from an existing array, and each readElement call appends one decoded value
 * at the builder's position. Encoding walks the array and writes each of the first size values at
 * its own index.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
   public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

   public BooleanArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final int collectionSize(Object array) {
      boolean[] values = (boolean[]) array;
      Intrinsics.checkNotNullParameter(values, "<this>");
      return values.length;
   }

   @Override
   public final Object empty() {
      // A new zero-length array is returned on each call, so callers never share one instance.
      return new boolean[0];
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builderObject, boolean checkIndex) {
      BooleanArrayBuilder builder = (BooleanArrayBuilder) builderObject;
      Intrinsics.checkNotNullParameter(builder, "builder");
      boolean value = decoder.decodeBooleanElement(this.descriptor, index);
      PrimitiveArrayBuilder.ensureCapacity(builder);
      // The index only selects which element to decode. The value goes in at the builder's own
      // position, which then advances by one: with position 3 the value lands in slot 3 and
      // position becomes 4.
      builder.buffer[builder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      boolean[] values = (boolean[]) array;
      Intrinsics.checkNotNullParameter(values, "<this>");
      BooleanArrayBuilder builder = new BooleanArrayBuilder();
      // The given array becomes the buffer and position starts at its length, so later readElement
      // calls append after the existing values; a 4-element array leaves position at 4.
      builder.buffer = values;
      builder.position = values.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object array, int size) {
      boolean[] content = (boolean[]) array;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(content, "content");

      // Only the first size entries are written, each at the same index it has in the array.
      for(int index = 0; index < size; ++index) {
         encoder.encodeBooleanElement(this.descriptor, index, content[index]);
      }

   }
}
