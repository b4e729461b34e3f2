/*
 * Holds one error entry with five optional parts: a product identifier and four strings for field
 * name, field request block, message and code. The nested Serializer reads a structure element by
 * element into locals, records which elements appeared in a bitmask, and hands both to the masked
 * constructor; writing goes through writeSelf, which emits the same indices. Descriptor indices,
 * childSerializers order, the bit values and writeSelf must all agree, so adding or reordering a
 * field means changing all four together. equals, hashCode and toString cover the same five
 * fields.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class ErrorDto {
    /**
     * Gives Kotlin-style access to the serializer as ErrorDto.Companion.serializer(); created once
     * with the class.
     */
    public static final Companion Companion = new Companion();
    private final String errorCode;
    private final String errorMessage;
    private final String fieldName;
    private final String fieldRequestBlock;
    /**
     * Every field is final and nullable, and none is reassigned after construction.
     */
    private final ProductIdentifierDto identifier;

    /**
     * Every field is null, the same as decoding an empty object.
     */
    public ErrorDto() {
        this.identifier = null;
        this.fieldName = null;
        this.fieldRequestBlock = null;
        this.errorMessage = null;
        this.errorCode = null;
    }

    /**
     * Bit flags in i mark which fields were present: 1 identifier, 2 fieldName, 4
     * fieldRequestBlock, 8 errorMessage, 16 errorCode. A clear bit forces null whatever the
     * argument holds. For example, i = 9 keeps only identifier and errorMessage.
     */
    public ErrorDto(int i, ProductIdentifierDto productIdentifierDto, String str, String str2, String str3, String str4) {
        // Each bit lines up with a descriptor index: index n uses the value 1 << n, so index 0 is
        // bit 1 and index 4 is bit 16.
        if ((i & 1) == 0) {
            this.identifier = null;
        } else {
            this.identifier = productIdentifierDto;
        }
        if ((i & 2) == 0) {
            this.fieldName = null;
        } else {
            this.fieldName = str;
        }
        if ((i & 4) == 0) {
            this.fieldRequestBlock = null;
        } else {
            this.fieldRequestBlock = str2;
        }
        if ((i & 8) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = str3;
        }
        if ((i & 16) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = str4;
        }
    }

    /**
     * Holds no per-call state, so the single INSTANCE serves every encode and decode.
     */
    public static final class Serializer implements GeneratedSerializer {
        /**
         * Declared before descriptor, so static initialization creates INSTANCE first and the
         * static block below passes a non-null serializer into the descriptor.
         */
        public static final Serializer INSTANCE = new Serializer();
        /**
         * The element count given to the descriptor constructor must match the five addElement
         * calls.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Serial names are snake_case, and their order sets indices 0 to 4. All are marked
            // optional, so a missing key never causes a missing-field error.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.ErrorDto", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("identifier", true);
            pluginGeneratedSerialDescriptor.addElement("field_name", true);
            pluginGeneratedSerialDescriptor.addElement("field_request_block", true);
            pluginGeneratedSerialDescriptor.addElement("error_message", true);
            pluginGeneratedSerialDescriptor.addElement("error_code", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // ErrorDto takes no type parameters, so there are no parameter serializers to report.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Fails at once on a null decoder, before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The same descriptor goes to every decoder call, so element indices resolve against
            // the same five names.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            ProductIdentifierDto productIdentifierDto = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            // z keeps the loop running until the decoder reports the end of the structure; i
            // collects the presence bits handed to the constructor.
            boolean z = true;
            int i = 0;
            // -1 ends the structure and any unknown index throws. A repeated key overwrites the
            // earlier value, because the previous value is passed back in.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // An explicit null for identifier still sets bit 1 and leaves the field null,
                    // the same result as leaving the key out.
                    productIdentifierDto = (ProductIdentifierDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, productIdentifierDto);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    str2 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    str3 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, str3);
                    i |= 8;
                } else if (decodeElementIndex != 4) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str4 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, str4);
                    i |= 16;
                }
            }
            // Runs only after a normal loop exit; an exception thrown above skips it.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input holding only error_code and field_name sets i = 16 | 2 = 18, so the
            // constructor keeps those two values and nulls the other three.
            return new ErrorDto(i, productIdentifierDto, str, str2, str3, str4);
        }

        /**
         * Every child serializer is wrapped as nullable because any of the five fields may be
         * null.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            // Array order must match the descriptor's element indices, since decoders look
            // serializers up by position.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast comes before the null checks, so a value of another type fails with
            // ClassCastException while a null value reaches the check below.
            ErrorDto errorDto = (ErrorDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(errorDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // writeSelf has to run between beginStructure and endStructure, which frame the
            // encoded object.
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            ErrorDto.writeSelf(errorDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Each null field is left out unless B on the encoder returns true. Decoding gives null for an
     * omitted field, so a round trip keeps the value.
     */
    public static final void writeSelf(ErrorDto errorDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // Example: with only errorMessage set and an encoder that does not ask for defaults, only
        // index 3, error_message, is written, because the other four checks fail.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || errorDto.identifier != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, errorDto.identifier);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || errorDto.fieldName != null) {
            // All four string elements share StringSerializer.INSTANCE; only the index and the
            // value differ between the blocks.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, errorDto.fieldName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || errorDto.fieldRequestBlock != null) {
            StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer2, errorDto.fieldRequestBlock);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || errorDto.errorMessage != null) {
            StringSerializer stringSerializer3 = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer3, errorDto.errorMessage);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || errorDto.errorCode != null) {
            StringSerializer stringSerializer4 = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, stringSerializer4, errorDto.errorCode);
        }
    }

    /**
     * Returns the same INSTANCE on each call; no serializer is created per call.
     */
    public static final class Companion {
        public final KSerializer<ErrorDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof and gives false.
        if (!(obj instanceof ErrorDto)) {
            return false;
        }
        ErrorDto errorDto = (ErrorDto) obj;
        // areEqual treats two nulls as equal, so two instances with all fields null compare equal.
        if (!Intrinsics.areEqual(this.identifier, errorDto.identifier) || !Intrinsics.areEqual(this.fieldName, errorDto.fieldName) || !Intrinsics.areEqual(this.fieldRequestBlock, errorDto.fieldRequestBlock) || !Intrinsics.areEqual(this.errorMessage, errorDto.errorMessage) || !Intrinsics.areEqual(this.errorCode, errorDto.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProductIdentifierDto productIdentifierDto = this.identifier;
        // Uses the usual 31-multiplier chain over the same five fields that equals compares, with
        // null counting as 0. Equal objects therefore hash the same.
        int hashCode = (productIdentifierDto == null ? 0 : productIdentifierDto.hashCode()) * 31;
        String str = this.fieldName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.fieldRequestBlock;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.errorMessage;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.errorCode;
        // Example: with only errorCode set to "a", every earlier term is 0, so the result is
        // "a".hashCode(), which is 97.
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are read into locals first and then appended with their labels in declaration
        // order.
        ProductIdentifierDto productIdentifierDto = this.identifier;
        String str = this.fieldName;
        String str2 = this.fieldRequestBlock;
        String str3 = this.errorMessage;
        String str4 = this.errorCode;
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorDto(identifier=");
        sb.append(productIdentifierDto);
        sb.append(", fieldName=");
        sb.append(str);
        sb.append(", fieldRequestBlock=");
        HtmlTemplates.appendAll(sb, str2, ", errorMessage=", str3, ", errorCode=");
        return MessageFormatter.appendAndFinish(sb, str4, ")");
    }
}
