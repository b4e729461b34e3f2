/*
 * Error payload carrying one nullable message string. It can be written to an Android Parcel and
 * encoded or decoded with kotlinx.serialization. The nested Serializer handles a structure with a
 * single element at index 0. deserialize builds a presence bit mask and passes it to the
 * two-argument constructor, which rejects input that never contained the message. Parcel writing
 * and reading both handle the same single string and must stay in step.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class ErrorResponseDataDto implements Parcelable {

    /**
     * Companion.serializer() hands out the shared Serializer instance used to encode and decode
     * this type.
     */
    public static final Companion Companion = new Companion();

    private final String message;

    public static final Parcelable.Creator<ErrorResponseDataDto> CREATOR = new ParcelCreator();

    public static final class Companion {
        public final KSerializer<ErrorResponseDataDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back exactly the one string that writeToParcel writes, so a null message comes
            // back as null.
            return new ErrorResponseDataDto(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new ErrorResponseDataDto[i];
        }
    }

    /**
     * Constructor used by deserialize: bit 0 of the mask is set only when the message element was
     * read. The element is required even though its value may be null, so input without a message
     * key fails with a missing-field error while an explicit null is accepted. Example: mask 0
     * throws, mask 1 stores str.
     */
    public ErrorResponseDataDto(int i, String str) {
        if (1 != (i & 1)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, Serializer.descriptor);
            throw null;
        }
        this.message = str;
    }

    public static final void writeSelf(ErrorResponseDataDto errorResponseDataDto, CompositeEncoder structureEncoder, PluginGeneratedSerialDescriptor descriptor) {
        // The message is always written at index 0, even when it is null.
        structureEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, errorResponseDataDto.message);
    }

    public final String getMessage() {
        return this.message;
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
        if (!(obj instanceof ErrorResponseDataDto)) {
            return false;
        }
        ErrorResponseDataDto errorResponseDataDto = (ErrorResponseDataDto) obj;
        // Equality and hashCode depend only on message, with null equal to null and hashing to 0.
        return Intrinsics.areEqual(this.message, errorResponseDataDto.message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "ErrorResponseDataDto(message=" + this.message + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.message);
    }

    public ErrorResponseDataDto(String str) {
        this.message = str;
    }

    public static final class Serializer implements GeneratedSerializer {

        public static final PluginGeneratedSerialDescriptor descriptor;

        public static final Serializer INSTANCE = new Serializer();

        static {
            // The descriptor declares the single element message as not optional, which is why a
            // missing key fails in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.error.ErrorResponseDataDto", INSTANCE, 1);
            generatedDescriptor.addElement("message", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor elementDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(elementDescriptor);
            // The result of decodeSequentially is not used, so elements are always read through
            // the index loop below.
            input.decodeSequentially();
            boolean z = true;
            String str = null;
            int i = 0;
            while (z) {
                int index = input.decodeElementIndex(elementDescriptor);
                // -1 ends the structure. Any index other than 0 fails with
                // UnknownFieldException.
                if (index == -1) {
                    z = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    str = input.decodeNullableSerializableElement(elementDescriptor, 0, StringSerializer.INSTANCE, str);
                    // Records that message was present; a repeated key sets the same bit again.
                    i |= 1;
                }
            }
            input.endStructure(elementDescriptor);
            return new ErrorResponseDataDto(i, str);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ErrorResponseDataDto value = (ErrorResponseDataDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor elementDescriptor = descriptor;
            // Encoding happens between beginStructure and endStructure, and writeSelf does the
            // element writing.
            CompositeEncoder output = encoder.beginStructure(elementDescriptor);
            ErrorResponseDataDto.writeSelf(value, output, elementDescriptor);
            output.endStructure(elementDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The single child serializer is the nullable string serializer, matching element 0
            // and allowing null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }
}
