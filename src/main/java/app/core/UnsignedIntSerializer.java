/*
 * kotlinx.serialization serializer for an unsigned int held in UIntBox. It writes the raw 32-bit
 * value with encodeInt through an inline encoder and reads it back the same way, so 3000000000 is
 * stored as the int -1294967296.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnsignedIntSerializer implements KSerializer
{
   public static final UnsignedIntSerializer INSTANCE;

   public static final ULongDescriptor descriptor;

   static
   {
      INSTANCE = new UnsignedIntSerializer();
      descriptor = FlowUtils.wrapSupplier("kotlin.UInt", IntValueSerializer.INSTANCE);
   }

   @Override
   public final TypeDescriptor getDescriptor()
   {
      return descriptor;
   }

   @Override
   public final Object deserialize(final Decoder decoder)
   {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      final int u = decoder.decodeInline(descriptor).decodeInt();
      return new UIntBox(u);
   }

   @Override
   public final void serialize(final Encoder encoder, final Object value)
   {
      // The value must be a UIntBox, or the cast throws ClassCastException; a null value fails
      // here, before the encoder check below.
      final int data = ((UIntBox)value).data;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeInline(descriptor).encodeInt(data);
   }
}
