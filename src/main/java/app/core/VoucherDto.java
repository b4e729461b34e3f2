/*
 * Serializable voucher with a code, a nullable type and a nullable list of products. Serializer
 * decodes the elements in any order and records each one seen as a bit in a mask. The field
 * constructor rejects any mask missing one of the three bits. writeSelf encodes all three elements
 * in descriptor order, and a plain constructor builds instances without those checks.
 */
package app.core;

import java.util.List;
import java.util.Objects;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VoucherDto {

    public static final Companion Companion = new Companion();
    /**
     * Index-aligned with the descriptor elements; only products needs a serializer of its own
     * here, so the first two entries are null.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new ArrayListSerializer<>(VoucherProductDto.Serializer.INSTANCE)};

    private final String code;

    private final String type;

    private final List<VoucherProductDto> products;

    public static final class Companion {
        public final KSerializer<VoucherDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {

        /**
         * INSTANCE is assigned before the descriptor is built, because the descriptor takes the
         * serializer as an argument.
         */
        public static final Serializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Each element is added with false, so none is optional and all three must appear in
            // the input.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.VoucherDto", serializer, 3);
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("products", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor elementDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(elementDescriptor);
            KSerializer<Object>[] serializers = VoucherDto.childSerializers;
            structureDecoder.decodeSequentially();
            String code = null;
            boolean reading = true;
            String type = null;
            List products = null;
            // bit 0: code, bit 1: type, bit 2: products
            int seenFields = 0;
            while (reading) {
                // -1 marks the end of the structure's elements.
                int position = structureDecoder.decodeElementIndex(elementDescriptor);
                if (position == -1) {
                    reading = false;
                } else if (position == 0) {
                    code = structureDecoder.decodeStringElement(elementDescriptor, 0);
                    seenFields |= 1;
                } else if (position == 1) {
                    // The earlier value is passed in, so a repeated key decodes again with the
                    // first result as the previous value; its bit is simply set again.
                    type = structureDecoder.decodeNullableSerializableElement(elementDescriptor, 1, StringSerializer.INSTANCE, type);
                    seenFields |= 2;
                } else {
                    if (position != 2) {
                        // Any index past the three known elements is rejected.
                        throw new UnknownFieldException(position);
                    }
                    products = (List) structureDecoder.decodeNullableSerializableElement(elementDescriptor, 2, serializers[2], products);
                    seenFields |= 4;
                }
            }
            structureDecoder.endStructure(elementDescriptor);
            return new VoucherDto(seenFields, code, type, products);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = VoucherDto.childSerializers;
            KSerializer nullableType = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, nullableType, BuiltinSerializersKt.getNullable(serializers[2])};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            VoucherDto voucherDto = (VoucherDto) value;
            PluginGeneratedSerialDescriptor elementDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(elementDescriptor);
            VoucherDto.writeSelf(voucherDto, structureEncoder, elementDescriptor);
            structureEncoder.endStructure(elementDescriptor);
        }
    }

    public VoucherDto(int seenFields, String code, String type, List products) {
        // all three fields must have been present
        if (7 != (seenFields & 7)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, Serializer.descriptor);
            throw null;
        }
        this.code = code;
        this.type = type;
        this.products = products;
    }

    /**
     * Always writes all three elements, nulls included, so the output satisfies the required-field
     * check when read back.
     */
    public static final void writeSelf(VoucherDto voucherDto, CompositeEncoder structureEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        structureEncoder.encodeStringElement(serialDescriptor, 0, voucherDto.code);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, voucherDto.type);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 2, childSerializers[2], voucherDto.products);
    }

    public final String getCode() {
        return this.code;
    }

    public final List<VoucherProductDto> getProducts() {
        return this.products;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoucherDto)) {
            return false;
        }
        VoucherDto voucherDto = (VoucherDto) obj;
        // Objects.equals treats two null types or two null product lists as equal.
        if (!Objects.equals(this.code, voucherDto.code) || !Objects.equals(this.type, voucherDto.type) || !Objects.equals(this.products, voucherDto.products)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Code is treated as non-null here, matching its non-nullable string serializer; type and
        // products add 0 when null. The usual 31 multiplier chains the three hashes.
        int codeHash = (this.code.hashCode() + 0) * 31;
        String type = this.type;
        int typeHash = (codeHash + (type == null ? 0 : type.hashCode())) * 31;
        List<VoucherProductDto> products = this.products;
        return typeHash + (products != null ? products.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String code = this.code;
        String type = this.type;
        List<VoucherProductDto> products = this.products;
        return new StringBuilder("VoucherDto(code=").append(code).append(", type=").append(type).append(", products=").append(products).append(")").toString();
    }

    /**
     * Builds an instance directly from values, without the field-presence check that the decoding
     * constructor applies.
     */
    public VoucherDto(String code, String type, List<VoucherProductDto> products) {
        this.code = code;
        this.type = type;
        this.products = products;
    }
}
