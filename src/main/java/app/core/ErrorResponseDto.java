/*
 * Error response model with four optional fields (error code, ref, message and nested data) that
 * travels both through kotlinx.serialization and Android Parcels. The nested serializer decodes
 * fields in any order and records each one seen in a bit mask; the mask constructor then nulls out
 * the absent fields. Encoding goes through the static write method, which skips null fields unless
 * the format asks for defaults. Parcelling writes the three strings, then a presence flag, then
 * the nested data, and Creator reads them back in the same order.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import android.os.Parcel;
import android.os.Parcelable;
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

@Serializable
public final class ErrorResponseDto implements Parcelable {
    public static final Companion Companion;
    /**
     * Set to a Creator in the static initializer; Android reads the static CREATOR field of a
     * Parcelable when unparcelling it.
     */
    public static final Parcelable.Creator<ErrorResponseDto> CREATOR;
    private final ErrorResponseDataDto data;
    private final String errorCode;
    private final String message;
    private final String ref;

    public static final class Companion {
        public final KSerializer<ErrorResponseDto> serializer() {
            return ErrorResponseDtoSerializer.INSTANCE;
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in writeToParcel's order: errorCode, ref, message, then an int flag,
            // where 0 means no data and any other value means the nested data follows.
            return new ErrorResponseDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ErrorResponseDataDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ErrorResponseDto[i];
        }
    }

    public static final class ErrorResponseDtoSerializer implements GeneratedSerializer {
        public static final ErrorResponseDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ErrorResponseDtoSerializer errorResponseDtoSerializer = new ErrorResponseDtoSerializer();
            INSTANCE = errorResponseDtoSerializer;
            // The descriptor declares four elements, and their indices 0 to 3 must match the ones
            // used in deserialize, childSerializers and write.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.error.ErrorResponseDto", errorResponseDtoSerializer, 4);
            // The true flag marks each element optional, so input may omit any of them.
            pluginGeneratedSerialDescriptor.addElement("errorCode", true);
            pluginGeneratedSerialDescriptor.addElement("ref", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            String str = null;
            String str2 = null;
            String str3 = null;
            ErrorResponseDataDto errorResponseDataDto = null;
            int i2 = 0;
            boolean z = true;
            while (z) {
                // -1 is the decoder's end-of-structure signal; indices 0 to 3 map to errorCode,
                // ref, message and data.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // Bit 1 records that errorCode was seen; a repeated key just decodes again and
                    // the later value is kept.
                    str = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    str2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i2 |= 2;
                } else if (decodeElementIndex == 2) {
                    str3 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str3);
                    i2 |= 4;
                } else if (decodeElementIndex == 3) {
                    errorResponseDataDto = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, ErrorResponseDataDto.Serializer.INSTANCE, errorResponseDataDto);
                    i2 |= 8;
                } else {
                    // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // For example, input with only errorCode and message sets bits 1 and 4 for a mask of
            // 5, so ref and data come out null.
            return new ErrorResponseDto(i2, str, str2, str3, errorResponseDataDto);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The child serializers are nullable wrappers listed in descriptor order, so each
            // element accepts an explicit null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(ErrorResponseDataDto.Serializer.INSTANCE)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ErrorResponseDto errorResponseDto = (ErrorResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(errorResponseDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The encoder structure is opened and closed here around the static write, which emits
            // the fields.
            ErrorResponseDto.write(errorResponseDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    static {
        Companion companion = new Companion();
        Companion = companion;
        CREATOR = new Creator();
    }

    public ErrorResponseDto() {
        this((String) null, (String) null, (String) null, (ErrorResponseDataDto) null);
    }

    public ErrorResponseDto(int i, String errorCode, String ref, String message, ErrorResponseDataDto errorResponseDataDto) {
        // Each mask bit gates one field: a clear bit means the element was absent, so the field
        // becomes null whatever argument was passed.
        if ((i & 1) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = errorCode;
        }
        if ((i & 2) == 0) {
            this.ref = null;
        } else {
            this.ref = ref;
        }
        if ((i & 4) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((i & 8) == 0) {
            this.data = null;
        } else {
            this.data = errorResponseDataDto;
        }
    }

    public static final void write(ErrorResponseDto errorResponseDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // null is each field's default, so a null field is left out unless the encoder is set to
        // encode defaults, while a non-null field is always written.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || errorResponseDto.errorCode != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, errorResponseDto.errorCode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || errorResponseDto.ref != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, errorResponseDto.ref);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || errorResponseDto.message != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, errorResponseDto.message);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || errorResponseDto.data != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, ErrorResponseDataDto.Serializer.INSTANCE, errorResponseDto.data);
        }
    }

    public final ErrorResponseDataDto getData() {
        return this.data;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getRef() {
        return this.ref;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponseDto)) {
            return false;
        }
        ErrorResponseDto errorResponseDto = (ErrorResponseDto) obj;
        // All four fields are compared null-safely, so two instances with every field null are
        // equal.
        if (!Intrinsics.areEqual(this.errorCode, errorResponseDto.errorCode) || !Intrinsics.areEqual(this.ref, errorResponseDto.ref) || !Intrinsics.areEqual(this.message, errorResponseDto.message) || !Intrinsics.areEqual(this.data, errorResponseDto.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.errorCode;
        int i = 0;
        // The hash is the usual multiply-by-31 fold with null counted as 0; all four fields null
        // gives 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.ref;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.message;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        ErrorResponseDataDto errorResponseDataDto = this.data;
        if (errorResponseDataDto != null) {
            i = errorResponseDataDto.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        String str = this.errorCode;
        String str2 = this.ref;
        String str3 = this.message;
        ErrorResponseDataDto errorResponseDataDto = this.data;
        // StringBuilderFactory.create starts the text from the labels and the first two values;
        // message and data are appended here.
        StringBuilder b = StringBuilderFactory.create("ErrorResponseDto(errorCode=", str, ", ref=", str2, ", message=");
        b.append(str3);
        b.append(", data=");
        b.append(errorResponseDataDto);
        b.append(")");
        return b.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.errorCode);
        parcel.writeString(this.ref);
        parcel.writeString(this.message);
        ErrorResponseDataDto errorResponseDataDto = this.data;
        // A 0 flag stands for null data and a 1 flag precedes the nested data, which is the form
        // Creator expects.
        if (errorResponseDataDto == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        errorResponseDataDto.writeToParcel(parcel, i);
    }

    /**
     * Plain constructor that stores all four values as given; the no-argument constructor calls it
     * with all nulls.
     */
    public ErrorResponseDto(String errorCode, String ref, String message, ErrorResponseDataDto errorResponseDataDto) {
        this.errorCode = errorCode;
        this.ref = ref;
        this.message = message;
        this.data = errorResponseDataDto;
    }
}
