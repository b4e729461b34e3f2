/*
 * Holds a login-save response with username, password, message, next action and a list of
 * validation errors, and converts it to and from kotlinx.serialization formats. Decoding reads
 * elements in any order and records the ones that arrived in a bit mask. It then hands that mask
 * to the six-argument constructor, which gives absent fields their defaults: null for the four
 * single values and an empty list for errors. Encoding goes through writeSelf, which skips a field
 * still at its default unless the encoder asks for defaults. Both paths share the descriptor built
 * once in Serializer's static block and the child serializer array.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class CustomerLoginSaveResponseDto {
    /**
     * Element serializers indexed by element position. Only slot 4 (errors) holds an entry; the
     * other slots stay null because writeSelf, childSerializers and deserialize name those
     * serializers directly.
     */
    public static final KSerializer<Object>[] $childSerializers;
    public static final Companion Companion = new Companion();

    private final List<ValidationErrorDto> errors;

    private final String message;

    private final NextActionDto nextActionDto;

    private final String password;

    private final String username;

    static {
        $childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE)};
    }

    /**
     * Builds an instance with every field at its default, the same result deserialize produces
     * when no element is present and seen1 is 0.
     */
    public CustomerLoginSaveResponseDto() {
        this.username = null;
        this.password = null;
        this.message = null;
        this.nextActionDto = null;
        // errors defaults to the shared empty list rather than null, which is the value writeSelf
        // compares against to decide whether errors can be skipped.
        this.errors = EmptyList.INSTANCE;
    }

    /**
     * Writes the five elements in descriptor order, each only when the encoder is set to encode
     * defaults or the value differs from its default. For example, a response with only message
     * set and an empty errors list emits just element 2.
     */
    public static final void writeSelf(CustomerLoginSaveResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.username != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.username);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.password != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.password);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.message);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.nextActionDto != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, NextActionDto.NextActionDtoSerializer.INSTANCE, self.nextActionDto);
        }
        // areEqual uses List equality, so any empty list, not only the shared instance, counts as
        // the default and is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.errors, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 4, $childSerializers[4], self.errors);
        }
    }

    /**
     * Each bit of seen1 says whether the matching element was decoded: 1 username, 2 password, 4
     * message, 8 nextActionDto, 16 errors. For a clear bit the argument is ignored and the field
     * gets its default; for example seen1 = 5 (1|4) keeps username and message and defaults the
     * other three.
     */
    public CustomerLoginSaveResponseDto(int seen1, String username, String password, String message, NextActionDto nextActionDto, List errors) {
        if ((seen1 & 1) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen1 & 2) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        if ((seen1 & 4) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen1 & 8) == 0) {
            this.nextActionDto = null;
        } else {
            this.nextActionDto = nextActionDto;
        }
        if ((seen1 & 16) == 0) {
            this.errors = EmptyList.INSTANCE;
        } else {
            this.errors = errors;
        }
    }

    public final List<ValidationErrorDto> getErrors() {
        return this.errors;
    }

    public final String getMessage() {
        return this.message;
    }

    public final NextActionDto getNextActionDto() {
        return this.nextActionDto;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerLoginSaveResponseDto)) {
            return false;
        }
        CustomerLoginSaveResponseDto dto = (CustomerLoginSaveResponseDto) other;
        return Intrinsics.areEqual(this.username, dto.username) && Intrinsics.areEqual(this.password, dto.password) && Intrinsics.areEqual(this.message, dto.message) && Intrinsics.areEqual(this.nextActionDto, dto.nextActionDto) && Intrinsics.areEqual(this.errors, dto.errors);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, a null field counting as 0; errors is read without
        // a null check and added last without a further multiply.
        int result = (this.username == null ? 0 : this.username.hashCode()) * 31;
        result = (result + (this.password == null ? 0 : this.password.hashCode())) * 31;
        result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        result = (result + (this.nextActionDto == null ? 0 : this.nextActionDto.hashCode())) * 31;
        return this.errors.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CustomerLoginSaveResponseDto(username=" + this.username + ", password=" + this.password + ", message=" + this.message + ", nextActionDto=" + this.nextActionDto + ", errors=" + this.errors + ")";
    }

    /**
     * Lookup point for the serializer through the companion; it always returns the single shared
     * Serializer instance.
     */
    public static final class Companion {
        public final KSerializer<CustomerLoginSaveResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<CustomerLoginSaveResponseDto> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count of 5 and the order of the addElement calls below must match the
            // indices 0 to 4 used by writeSelf, childSerializers and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.login.dto.CustomerLoginSaveResponseDto", serializer, 5);
            // Each element is flagged optional (true), which lets a payload omit any of them; the
            // wire name next_action maps to the nextActionDto field.
            pluginGeneratedSerialDescriptor.addElement("username", true);
            pluginGeneratedSerialDescriptor.addElement("password", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            pluginGeneratedSerialDescriptor.addElement("next_action", true);
            pluginGeneratedSerialDescriptor.addElement("errors", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = CustomerLoginSaveResponseDto.$childSerializers;
            // Lists element serializers in index order: the first four are wrapped as nullable
            // because those fields accept null, and errors reuses the list serializer from
            // $childSerializers.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NextActionDto.NextActionDtoSerializer.INSTANCE), serializers[4]};
        }

        @Override
        public CustomerLoginSaveResponseDto deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] serializers = CustomerLoginSaveResponseDto.$childSerializers;
            beginStructure.decodeSequentially();
            String username = null;
            String password = null;
            String message = null;
            NextActionDto nextActionDto = null;
            List errors = null;
            boolean decoding = true;
            int seen1 = 0;
            // Reads element indices until the decoder returns -1 for the end of the structure.
            // Each known index stores its value and sets its bit in seen1, and an index outside 0
            // to 4 throws UnknownFieldException.
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // The value read so far is passed back as the previous value, so a repeated
                    // element keeps only its last occurrence.
                    username = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, username);
                    seen1 |= 1;
                } else if (decodeElementIndex == 1) {
                    password = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, password);
                    seen1 |= 2;
                } else if (decodeElementIndex == 2) {
                    message = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, message);
                    seen1 |= 4;
                } else if (decodeElementIndex == 3) {
                    nextActionDto = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, NextActionDto.NextActionDtoSerializer.INSTANCE, nextActionDto);
                    seen1 |= 8;
                } else if (decodeElementIndex != 4) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    errors = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, serializers[4], errors);
                    seen1 |= 16;
                }
            }
            // The structure is closed before the instance is built, so the decoder finishes
            // consuming the input even if the constructor were to fail.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // seen1 tells the constructor which locals hold real values; elements never read keep
            // their defaults rather than these null locals.
            return new CustomerLoginSaveResponseDto(seen1, username, password, message, nextActionDto, errors);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, CustomerLoginSaveResponseDto value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            CustomerLoginSaveResponseDto.writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }
}
