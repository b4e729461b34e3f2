/*
 * Carries an error response body of two strings, error and errorDescription, and converts it with
 * kotlinx.serialization. Both elements are registered as required. deserialize sets a bit for each
 * key found, and the constructor throws when either bit is missing. The values themselves may be
 * null, because the element serializers are nullable and writeSelf always writes both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class ErrorBodyDto {

    public static final Companion Companion = new Companion();

    private final String error;

    private final String errorDescription;

    /**
     * 3 is the mask with both bits set: 0x1 for error and 0x2 for errorDescription. Example: input
     * with only the error key gives seen 1, and 1 & 3 = 1 is not 3, so the missing-field exception
     * is thrown using the descriptor. A key present with a null value still sets its bit and
     * passes.
     */
    public ErrorBodyDto(int seen, String error, String errorDescription) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
        }

        this.error = error;
        this.errorDescription = errorDescription;
    }

    /**
     * Writes both elements every time, nulls included, because neither has a default that could be
     * omitted.
     */
    public static final void writeSelf(ErrorBodyDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.error);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.errorDescription);
    }

    public final String getError() {
        return error;
    }

    /**
     * Equal when both strings match, compared null-safely with error checked first.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof ErrorBodyDto)) {
            result = false;
        } else {
            var result2 = (ErrorBodyDto) obj;
            result = !Intrinsics.areEqual(this.error, result2.error) ? false :
                    Intrinsics.areEqual(this.errorDescription, result2.errorDescription);
        }
        return result;
    }

    /**
     * error's hash times 31 plus errorDescription's hash, with null counting as 0. Example: both
     * fields null gives 0.
     */
    @Override
    public final int hashCode() {
        var uid = this.error;
        return (uid == null ? 0 : uid.hashCode()) * 31
                + (this.errorDescription == null ? 0 : this.errorDescription.hashCode());
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ErrorBodyDto(error=", this.error, ", errorDescription=", this.errorDescription, ")");
    }

    public static final class Serializer implements GeneratedSerializer<ErrorBodyDto> {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        public Serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            var serializer = new Serializer();
            var obj = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.error.ErrorBodyDto", serializer, 2);
            // false marks each element required. The serial name of errorDescription is
            // error_description, so the input must use that snake_case key.
            obj.addElement("error", false);
            obj.addElement("error_description", false);
            descriptor = obj;
            INSTANCE = serializer;
        }

        @Override
        public ErrorBodyDto deserialize(Decoder decoder) {
            var decoder2 = decoder;
            var serialDesc = descriptor;
            var input = decoder2.beginStructure(serialDesc);
            input.decodeSequentially();
            boolean decoding = true;
            String error = null;
            String dbChanged = null;
            int seen = 0;

            // Index -1 ends the loop, 0 fills error, and 1 fills dbChanged, which becomes
            // errorDescription. Any other index throws UnknownFieldException.
            while (decoding) {
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }

                        dbChanged = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, dbChanged);
                        seen |= 0x2;
                    } else {
                        error = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, error);
                        seen |= 0x1;
                    }
                } else {
                    decoding = false;
                }
            }

            input.endStructure(serialDesc);
            // The missing-key check runs in the constructor, so a body lacking a key fails only
            // after endStructure has consumed it.
            return new ErrorBodyDto(seen, error, dbChanged);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            var iws = new KSerializer[2];
            iws[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return iws;
        }

        @Override
        public void serialize(Encoder encoder, ErrorBodyDto value) {
            var serialDesc = descriptor;
            var output = encoder.beginStructure(serialDesc);
            ErrorBodyDto.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        /**
         * Entry point that returns the shared Serializer singleton.
         */
        public final KSerializer<ErrorBodyDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
