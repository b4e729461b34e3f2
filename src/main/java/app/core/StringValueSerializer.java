/*
 * Serializes TariffSelectionValue.StringValue as a bare string primitive rather than as an object
 * with fields. serialize writes getValue() with encodeString, and deserialize wraps decodeString
 * back into a StringValue. INSTANCE is a shared singleton, and descriptor declares the STRING
 * primitive kind under a fixed serial name.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Encoder;

public final class StringValueSerializer implements KSerializer {
   public static final StringValueSerializer INSTANCE = new StringValueSerializer();
   public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
      "de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionValueDto.StringValueDto", PrimitiveKind.STRING.INSTANCE
   );

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // A value "abc" round-trips through the format as the string "abc" alone.
      return new TariffSelectionValue.StringValue(decoder.decodeString());
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TariffSelectionValue.StringValue dto = (TariffSelectionValue.StringValue) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(dto, "value");
      encoder.encodeString(dto.getValue());
   }
}
