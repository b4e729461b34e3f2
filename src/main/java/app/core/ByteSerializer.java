/*
 * A stateless kotlinx.serialization serializer for single bytes, shared as INSTANCE, whose
 * descriptor is named kotlin.Byte. Decoding reads one byte from the decoder; encoding takes any
 * Number, narrows it to a byte and writes it.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
  public static final ByteSerializer INSTANCE = new ByteSerializer();
  public static final SerialDescriptorHolder DESCRIPTOR = new SerialDescriptorHolder("kotlin.Byte", StopAreaKinds.ByteKind.INSTANCE);

  @Override
  public final DescriptorInfo descriptor() {
    return DESCRIPTOR;
  }

  @Override
  public final Object decode(Decoder decoder) {
    ParamChecks.checkParam(decoder, "decoder");
    return decoder.decodeByte();
  }

  @Override
  public final void encode(Encoder encoder, Object obj) {
    // The value is cast and narrowed before the encoder is checked, so a non-Number value fails
    // here first; values outside -128..127 wrap, e.g. 300 is written as 44.
    byte byteValue = ((Number) obj).byteValue();
    ParamChecks.checkParam(encoder, "encoder");
    encoder.encodeByte(byteValue);
  }
}
