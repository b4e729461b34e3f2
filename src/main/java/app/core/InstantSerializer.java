/*
 * Converts Instant values to and from strings in the ISO-8601 instant form of
 * DateTimeFormatter.ISO_INSTANT, which writes in UTC with a trailing Z. The descriptor declares a
 * primitive string named after java.time.Instant, so formats see a plain string field. serialize
 * formats the value and encodes the string; deserialize decodes the string and parses it back.
 */
package app.core;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InstantSerializer implements KSerializer<Object> {
   public static final InstantSerializer INSTANCE = new InstantSerializer();
   public static final DateTimeFormatter formatter;
   public static final SerialDescriptor serializerDescriptor;

   static {
      formatter = DateTimeFormatter.ISO_INSTANT;
      serializerDescriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.Instant", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      String text = decoder.decodeString();
      InstantQuery query = new InstantQuery(1);
      // The query is applied to the parsed fields. Text that does not match the instant format
      // throws DateTimeParseException, and the result is then cast to Instant.
      Object it = formatter.parse(text, query);
      Intrinsics.checkNotNullExpressionValue(it, "parse(...)");
      return (Instant)it;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return serializerDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Instant instant = (Instant) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(instant, "value");
      String formatted = formatter.format(instant);
      Intrinsics.checkNotNull(formatted);
      encoder.encodeString(formatted);
   }
}
