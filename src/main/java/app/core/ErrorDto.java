/*
 * Holds an error code and a message as a kotlinx.serialization type whose serializer reads and
 * writes both as nullable strings. ErrorDtoSerializer.deserialize records in a bitmask which
 * elements it decoded and passes the mask to the constructor, which rejects input lacking either
 * element. serialize opens a structure, delegates to the static write and closes it.
 * Companion.serializer() returns the shared serializer instance.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ErrorDto {
  public static final ErrorDtoCompanion Companion = new ErrorDtoCompanion();

  private final String errorCode;

  private final String message;

  /**
   * seen0 bit 1 marks errorCode and bit 2 marks message, and both are required. Example: seen0 =
   * 1, so only errorCode was read; 1 & 3 = 1, which is not 3, so a missing-field exception is
   * thrown. A field that is present but null passes this check.
   */
  public ErrorDto(int seen0, String errorCode, String message) {
    if (3 != (seen0 & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 3, ErrorDtoSerializer.descriptor);
      // Never reached, because throwMissingFieldException throws. The statement only ends the
      // branch for the compiler.
      throw null;
    }
    this.errorCode = errorCode;
    this.message = message;
  }

  /**
   * Writes both elements every time, nulls included, in descriptor index order 0 then 1.
   */
  public static final void write(ErrorDto value, CompositeEncoder encoder, PluginGeneratedSerialDescriptor serialDescriptor) {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    encoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.errorCode);
    encoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.message);
  }

  public final String getErrorCode() {
    return this.errorCode;
  }

  public final String getMessage() {
    return this.message;
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ErrorDto)) return false;
    ErrorDto oErrorDto = (ErrorDto) obj;
    if (!(Intrinsics.areEqual(this.errorCode, oErrorDto.errorCode))) return false;
    if (!(Intrinsics.areEqual(this.message, oErrorDto.message))) return false;
    return true;
  }

  public int hashCode() {
    String errorCode = this.errorCode;
    // A null field counts as 0, matching equals, which compares with the null-safe
    // Intrinsics.areEqual. Equal objects therefore always hash alike.
    int result = (errorCode == null ? 0 : errorCode.hashCode()) * 31;
    String message = this.message;
    return result + (message == null ? 0 : message.hashCode());
  }

  public String toString() {
    return "ErrorDto(errorCode=" + this.errorCode + ", message=" + this.message + ")";
  }

  public static final class ErrorDtoCompanion {
    public final KSerializer<ErrorDto> serializer() {
      return ErrorDtoSerializer.INSTANCE;
    }
  }

  public static final class ErrorDtoSerializer implements GeneratedSerializer {
    public static final ErrorDtoSerializer INSTANCE = new ErrorDtoSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // The serial name and the two elements must match the indices that write and deserialize
      // use. Both elements are added as not optional, which is why the constructor requires mask
      // 3.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.api.ErrorDto", INSTANCE, 2);
      serialDescriptor.addElement("errorCode", false);
      serialDescriptor.addElement("message", false);
      descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = ErrorDtoSerializer.descriptor;
      CompositeDecoder structure = decoder.beginStructure(descriptor);
      // The result is ignored, so decoding always goes through the index loop below.
      structure.decodeSequentially();
      String errorCode = null;
      int reading = 1;
      String message = null;
      int seen = 0;
      // Elements may arrive in any order. Reading stops at index -1, and any index other than 0 or
      // 1 throws UnknownFieldException.
      while (reading != 0) {
        int index = structure.decodeElementIndex(descriptor);
        if (index == -1) {
          reading = 0;
        } else if (index != 0) {
          if (index != 1) {
            throw new UnknownFieldException(index);
          }

          message = structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
          seen |= 2;
        } else {
          // The previous value is passed in. If an element repeats, the decoder receives the value
          // already read.
          errorCode = structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, errorCode);
          seen |= 1;
        }

      }
      structure.endStructure(descriptor);
      // The missing-field check runs in the constructor, after the structure has been closed.
      return new ErrorDto(seen, errorCode, message);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
      ErrorDto value = (ErrorDto) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor descriptor = ErrorDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ErrorDto.write(value, output, descriptor);
      output.endStructure(descriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
      KSerializer<?>[] serializers = new KSerializer[2];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Both element serializers are nullable strings, the same ones that write and deserialize
      // use.
      serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
      return serializers;
    }
  }
}
