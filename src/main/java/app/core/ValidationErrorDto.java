/*
 * Serializable record of one validation error: an optional product identifier, an optional field
 * name and request block, and a required message and code. The nested serializer writes the five
 * properties in a fixed element order through writeSelf, reads them back in any order, and records
 * in a bit mask which ones were present. The mask-taking constructor accepts the decoded values
 * only when all five bits are set and otherwise reports the missing fields; the plain constructor
 * builds instances in code.
 */
package app.core;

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
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@Serializable
public final class ValidationErrorDto {
    /**
     * Gives access to the generated serializer, for example to pass to Json encode and decode
     * calls.
     */
    public static final Companion Companion = new Companion();
    /**
     * errorMessage and errorCode are written with encodeStringElement and hashed without null
     * checks, so they must be non-null; the other three may be null.
     */
    private final String errorCode;
    private final String errorMessage;
    private final String fieldName;
    private final String fieldRequestBlock;
    private final ProductIdentifierDto identifier;

    public static final class Companion {
        public final KSerializer<ValidationErrorDto> serializer() {
            return ValidationErrorDtoSerializer.INSTANCE;
        }
    }

    /**
     * Element indexes 0 to 4 must match the addElement order in the descriptor, because the
     * decoder maps each index back to one property. Every element is written, nulls included,
     * because no element is declared optional.
     */
    public static final void writeSelf(ValidationErrorDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, ProductIdentifierSerializer.INSTANCE, self.identifier);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.fieldName);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.fieldRequestBlock);
        output.encodeStringElement(serialDesc, 3, self.errorMessage);
        output.encodeStringElement(serialDesc, 4, self.errorCode);
    }

    @Override
    public String toString() {
        return "ValidationErrorDto(identifier=" + this.identifier + ", fieldName=" + this.fieldName + ", fieldRequestBlock=" + this.fieldRequestBlock + ", errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ')';
    }

    public static final class ValidationErrorDtoSerializer implements GeneratedSerializer {
        public static final ValidationErrorDtoSerializer INSTANCE = new ValidationErrorDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Five elements, none optional, so decoded input must contain all of them, including
            // the nullable ones, or construction fails.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ValidationErrorDto", INSTANCE, 5);
            // These serial names use snake case and differ from the property names; changing one
            // here changes the key in encoded output.
            serialDescriptor.addElement("identifier", false);
            serialDescriptor.addElement("field_name", false);
            serialDescriptor.addElement("field_request_block", false);
            serialDescriptor.addElement("error_message", false);
            serialDescriptor.addElement("error_code", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder output, Object value) {
            ValidationErrorDto dto = (ValidationErrorDto) value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // writeSelf must run between beginStructure and endStructure, which open and close the
            // object in the output format.
            CompositeEncoder compositeOutput = output.beginStructure(serialDesc);
            ValidationErrorDto.writeSelf(dto, compositeOutput, serialDesc);
            compositeOutput.endStructure(serialDesc);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder input) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder compositeInput = input.beginStructure(serialDesc);
            // The result of decodeSequentially is ignored, so the loop always asks
            // decodeElementIndex for each element rather than reading them in a fixed order.
            compositeInput.decodeSequentially();
            // Bit i of seen marks element i as read, and all five bits together give 31, binary
            // 11111.
            int seen = 0;
            ProductIdentifierDto identifier = null;
            String fieldName = null;
            String fieldRequestBlock = null;
            String errorMessage = null;
            String errorCode = null;
            boolean done = false;
            while (!done) {
                // -1 is the decoder's end marker, CompositeDecoder.DECODE_DONE; any index outside
                // 0..4 throws UnknownFieldException.
                int index = compositeInput.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        // The previous value is passed in so that a repeated element goes back to
                        // the serializer, and the repeat sets the same bit again.
                        identifier = (ProductIdentifierDto) compositeInput.decodeNullableSerializableElement(serialDesc, 0, ProductIdentifierSerializer.INSTANCE, identifier);
                        seen |= 1;
                        break;
                    case 1:
                        fieldName = compositeInput.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, fieldName);
                        seen |= 2;
                        break;
                    case 2:
                        fieldRequestBlock = compositeInput.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, fieldRequestBlock);
                        seen |= 4;
                        break;
                    case 3:
                        errorMessage = compositeInput.decodeStringElement(serialDesc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        errorCode = compositeInput.decodeStringElement(serialDesc, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeInput.endStructure(serialDesc);
            // A missing element leaves its local null and its bit clear; for example, input
            // without error_code gives seen 15, which the mask constructor rejects.
            return new ValidationErrorDto(seen, identifier, fieldName, fieldRequestBlock, errorMessage, errorCode);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order and nullability must match the descriptor: nullable wrappers for elements 0 to
            // 2, plain string serializers for 3 and 4.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    public ValidationErrorDto(int seen, ProductIdentifierDto identifier, String fieldName, String fieldRequestBlock, String errorMessage, String errorCode) {
        // 31 & seen keeps the five element bits, and only an exact 31 passes; for example, seen
        // 27, binary 11011, lacks bit 2, field_request_block, and takes the missing-field path.
        if ((31 & seen) == 31) {
            this.identifier = identifier;
            this.fieldName = fieldName;
            this.fieldRequestBlock = fieldRequestBlock;
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
            return;
        }
        // PluginExceptionsKt.throwMissingFieldException gets the mask read, the required mask 31 and the descriptor. Should it return,
        // throw null still raises NullPointerException.
        PluginExceptionsKt.throwMissingFieldException(seen, 31, ValidationErrorDtoSerializer.descriptor);
        throw null;
    }

    /**
     * Performs no checks; a null errorMessage or errorCode passed here later makes hashCode throw
     * NullPointerException.
     */
    public ValidationErrorDto(ProductIdentifierDto identifier, String fieldName, String fieldRequestBlock, String errorMessage, String errorCode) {
        this.identifier = identifier;
        this.fieldName = fieldName;
        this.fieldRequestBlock = fieldRequestBlock;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public final ProductIdentifierDto getIdentifier() {
        return this.identifier;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getFieldRequestBlock() {
        return this.fieldRequestBlock;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the five fields, where the three nullable ones count as 0
        // when null; with all three null the result is 31·hash(errorMessage) + hash(errorCode).
        int result = (this.identifier == null ? 0 : this.identifier.hashCode()) * 31;
        result = (result + (this.fieldName == null ? 0 : this.fieldName.hashCode())) * 31;
        result = (result + (this.fieldRequestBlock != null ? this.fieldRequestBlock.hashCode() : 0)) * 31;
        result = (result + this.errorMessage.hashCode()) * 31;
        return this.errorCode.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationErrorDto)) {
            return false;
        }
        ValidationErrorDto dto = (ValidationErrorDto) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without a NullPointerException; the same five fields as hashCode are compared.
        if (!Intrinsics.areEqual(this.identifier, dto.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldName, dto.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldRequestBlock, dto.fieldRequestBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, dto.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, dto.errorCode)) {
            return false;
        }
        return true;
    }
}
