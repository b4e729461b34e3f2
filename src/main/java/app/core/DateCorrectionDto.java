/*
 * Serializable record of a date correction, with a product identifier, three required strings and
 * an optional corrected value. Callers build it through the five-argument constructor. The nested
 * serializer decodes fields in any order, records which ones were seen in a bit mask, and passes
 * that mask to the six-argument constructor, which rejects incomplete input. Encoding goes through
 * write$Self in fixed index order.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DateCorrectionDto extends CorrectionDto {
    /**
     * The serializer for this class is obtained through this companion.
     */
    public static final DateCorrectionDtoCompanion Companion = new DateCorrectionDtoCompanion();
    private final String correctedValue;
    private final String fieldName;
    private final String fieldRequestBlock;
    private final String message;
    private final ProductIdentifierDto productIdentifier;

    /**
     * Constructor for code-side creation: it runs no presence check and stores the arguments
     * exactly as given.
     */
    public DateCorrectionDto(ProductIdentifierDto productIdentifierDto, String fieldName, String fieldRequestBlock, String message, String correctedValue) {
        this.productIdentifier = productIdentifierDto;
        this.fieldName = fieldName;
        this.fieldRequestBlock = fieldRequestBlock;
        this.message = message;
        this.correctedValue = correctedValue;
    }

    public final String getCorrectedValue() {
        return this.correctedValue;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getFieldRequestBlock() {
        return this.fieldRequestBlock;
    }

    public final String getMessage() {
        return this.message;
    }

    public final ProductIdentifierDto getProductIdentifier() {
        return this.productIdentifier;
    }

    @Override
    public final int hashCode() {
        // Starts from productIdentifier's hash times 31 (0 when null), then folds in fieldName,
        // fieldRequestBlock and message through FloatUtils2.combineHash with factor 31.
        int c2 = FloatUtils2.combineHash(this.message, FloatUtils2.combineHash(this.fieldRequestBlock, FloatUtils2.combineHash(this.fieldName, (this.productIdentifier == null ? 0 : this.productIdentifier.hashCode()) * 31, 31), 31), 31);
        String str = this.correctedValue;
        // correctedValue is nullable and contributes 0 when null, which matches the null-safe
        // comparison in equals.
        return c2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        ProductIdentifierDto productIdentifierDto = this.productIdentifier;
        String str = this.fieldName;
        String str2 = this.fieldRequestBlock;
        String str3 = this.message;
        String str4 = this.correctedValue;
        StringBuilder sb = new StringBuilder();
        sb.append("DateCorrectionDto(productIdentifier=");
        sb.append(productIdentifierDto);
        sb.append(", fieldName=");
        sb.append(str);
        sb.append(", fieldRequestBlock=");
        sb.append(str2);
        sb.append(", message=");
        sb.append(str3);
        sb.append(", correctedValue=");
        sb.append(str4);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateCorrectionDto)) {
            return false;
        }
        DateCorrectionDto dateCorrectionDto = (DateCorrectionDto) o;
        // Intrinsics.areEqual is null-safe, so two instances whose productIdentifier is null in
        // both compare equal on that field.
        if (!Intrinsics.areEqual(this.productIdentifier, dateCorrectionDto.productIdentifier) || !Intrinsics.areEqual(this.fieldName, dateCorrectionDto.fieldName) || !Intrinsics.areEqual(this.fieldRequestBlock, dateCorrectionDto.fieldRequestBlock) || !Intrinsics.areEqual(this.message, dateCorrectionDto.message) || !Intrinsics.areEqual(this.correctedValue, dateCorrectionDto.correctedValue)) {
            return false;
        }
        return true;
    }

    public static final class DateCorrectionDtoSerializer implements GeneratedSerializer {
        public static final DateCorrectionDtoSerializer INSTANCE = new DateCorrectionDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor's serial name is "date" rather than the class name, and it declares
            // exactly five elements; their indexes 0 to 4 are the ones used by deserialize,
            // write$Self and childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("date", INSTANCE, 5);
            // Every element is added with optional set to false, so every one of them must be
            // present in the input.
            pluginGeneratedSerialDescriptor.addElement("productIdentifier", false);
            // The three string fields use snake_case names in serialized form, while
            // productIdentifier keeps its property name.
            pluginGeneratedSerialDescriptor.addElement("field_name", false);
            pluginGeneratedSerialDescriptor.addElement("field_request_block", false);
            pluginGeneratedSerialDescriptor.addElement("message", false);
            pluginGeneratedSerialDescriptor.addElement("corrected_value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // The return value is not used, so fields are always read through the index loop
            // below.
            input.decodeSequentially();
            boolean complete = true;
            int bits = 0;
            Object old0 = null;
            Object old1 = null;
            Object old2 = null;
            Object old3 = null;
            Object old4 = null;
            while (complete) {
                // The decoder returns element indexes in input order until -1 marks the end of the
                // structure; each index sets its own bit (1, 2, 4, 8, 16) so the constructor can
                // tell which fields arrived.
                int idx = input.decodeElementIndex(descriptor2);
                if (idx == -1) {
                    complete = false;
                } else if (idx == 0) {
                    // productIdentifier and correctedValue are decoded as nullable, so an explicit
                    // null is accepted and still counts as present.
                    old0 = input.decodeNullableSerializableElement(descriptor2, 0, ProductIdentifierSerializer.INSTANCE, old0);
                    bits |= 1;
                } else if (idx == 1) {
                    old1 = input.decodeStringElement(descriptor2, 1);
                    bits |= 2;
                } else if (idx == 2) {
                    old2 = input.decodeStringElement(descriptor2, 2);
                    bits |= 4;
                } else if (idx == 3) {
                    old3 = input.decodeStringElement(descriptor2, 3);
                    bits |= 8;
                } else if (idx == 4) {
                    old4 = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, old4);
                    bits |= 16;
                } else {
                    // Any index outside 0 to 4 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(idx);
                }
            }
            input.endStructure(descriptor2);
            // For example, input without "message" yields bits 1|2|4|16 = 23, and the constructor
            // throws a missing-field exception because 23 is not 31.
            return new DateCorrectionDto(bits, (ProductIdentifierDto) old0, (String) old1, (String) old2, (String) old3, (String) old4);
        }

        @Override
        public final void serialize(Encoder encoder, Object old) {
            DateCorrectionDto value = (DateCorrectionDto) old;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // write$Self writes the elements between beginStructure and endStructure, so each call
            // produces one complete structure.
            DateCorrectionDto.write$Self(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The serializers must follow the descriptor's index order: a nullable product
            // identifier, three plain strings, and a nullable string for the corrected value.
            KSerializer productIdentifierSerializer = BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{productIdentifierSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class DateCorrectionDtoCompanion {
        public DateCorrectionDtoCompanion() {
        }

        public final KSerializer<DateCorrectionDto> serializer() {
            return DateCorrectionDtoSerializer.INSTANCE;
        }
    }

    /**
     * Constructor used only by the deserializer: i is the presence mask built in deserialize, and
     * 31 has all five bits set.
     */
    public DateCorrectionDto(int i, ProductIdentifierDto productIdentifierDto, String fieldName, String fieldRequestBlock, String message, String correctedValue) {
        super(0);
        // Every one of the five fields is required.
        if (31 != (i & 31)) {
            DateCorrectionDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 31, DateCorrectionDtoSerializer.descriptor);
            // throwMissingFieldException always throws, so this line is never reached.
            throw null;
        }
        this.productIdentifier = productIdentifierDto;
        this.fieldName = fieldName;
        this.fieldRequestBlock = fieldRequestBlock;
        this.message = message;
        this.correctedValue = correctedValue;
    }

    public static final void write$Self(DateCorrectionDto dateCorrectionDto, CompositeEncoder cls, PluginGeneratedSerialDescriptor serialDescriptor) {
        // All five elements are written in index order, and nulls in the two nullable fields are
        // encoded as explicit nulls rather than left out.
        cls.encodeNullableSerializableElement(serialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, dateCorrectionDto.productIdentifier);
        cls.encodeStringElement(serialDescriptor, 1, dateCorrectionDto.fieldName);
        cls.encodeStringElement(serialDescriptor, 2, dateCorrectionDto.fieldRequestBlock);
        cls.encodeStringElement(serialDescriptor, 3, dateCorrectionDto.message);
        cls.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, dateCorrectionDto.correctedValue);
    }
}
