/*
 * Kotlin-serialization model for a customer billing address made of seven nullable strings, which
 * can also be turned into a CustomerAddress. The nested serializer decodes elements by index into
 * locals and records each element it sees as a bit in a mask. It then hands the mask and the
 * values to the mask constructor. Encoding runs writeSelf between beginStructure and endStructure.
 * Companion.serializer returns the one shared serializer, whose descriptor is built once in a
 * static block.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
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

/**
 * Billing address with seven optional, nullable fields. Decoding an empty object gives all nulls.
 * Null fields are not written unless the encoder asks for defaults.
 */
@WithSerializer
public final class CustomerBillingAddressDto {

    public static final Companion Companion = new Companion();
    private final String houseNumber;
    private final String houseNumberAdditional;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String country;
    private final String addressAdditional;

    public static final class Companion {
        /**
         * Returns the same INSTANCE on every call, so all callers share one serializer and one
         * descriptor.
         */
        public final KSerializer<CustomerBillingAddressDto> serializer() {
            return CustomerBillingAddressDtoSerializer.INSTANCE;
        }
    }

    /**
     * Element indices 0 to 6 must agree across the descriptor, the decode switch, the mask bits,
     * childSerializers() and writeSelf.
     */
    public static final class CustomerBillingAddressDtoSerializer implements GeneratedSerializer {
        /**
         * Built once in the static block and shared by deserialize, serialize and getDescriptor.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final CustomerBillingAddressDtoSerializer INSTANCE;

        static {
            // The serializer object is created first so it can be passed to the descriptor that
            // belongs to it.
            CustomerBillingAddressDtoSerializer customerBillingAddressDtoSerializer = new CustomerBillingAddressDtoSerializer();
            INSTANCE = customerBillingAddressDtoSerializer;
            // The element count of 7 must match the seven addElement calls. Passing true marks each
            // element optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customerv2.CustomerBillingAddressDto", customerBillingAddressDtoSerializer, 7);
            serialDescriptor.addElement("houseNumber", true);
            serialDescriptor.addElement("houseNumberAdditional", true);
            serialDescriptor.addElement("street", true);
            serialDescriptor.addElement("postalCode", true);
            serialDescriptor.addElement("city", true);
            serialDescriptor.addElement("country", true);
            serialDescriptor.addElement("addressAdditional", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Every element read goes through this composite decoder, which endStructure closes
            // after the loop.
            CompositeDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
            elementDecoder.decodeSequentially();
            // Bit mask of the elements seen, where bit k set means element k appeared. For
            // example, input holding only street and city gives 4 | 16 = 20.
            int i = 0;
            String houseNumber = null;
            String houseNumberAdditional = null;
            String street = null;
            String postalCode = null;
            String city = null;
            String country = null;
            String addressAdditional = null;
            // Runs until decodeElementIndex returns -1. Elements may arrive in any order, and a
            // repeated key is decoded again over its earlier value.
            boolean decoding = true;
            while (decoding) {
                int index = elementDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // Index -1 ends the structure. Any index outside 0 to 6 throws UnknownFieldException.
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        // The current local is passed as the previous value, so a repeat of this
                        // key is decoded against the earlier string. A JSON null stores null but
                        // still sets the bit, which gives the same field value as an absent key.
                        houseNumber = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, houseNumber);
                        i |= 1;
                        continue;
                    case 1:
                        houseNumberAdditional = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, houseNumberAdditional);
                        i |= 2;
                        continue;
                    case 2:
                        street = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, street);
                        i |= 4;
                        continue;
                    case 3:
                        postalCode = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, postalCode);
                        i |= 8;
                        continue;
                    case 4:
                        city = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, city);
                        i |= 16;
                        continue;
                    case 5:
                        country = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, country);
                        i |= 32;
                        continue;
                    case 6:
                        addressAdditional = elementDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, addressAdditional);
                        i |= 64;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            elementDecoder.endStructure(serialDescriptor);
            // Locals for unseen elements are still null, and the mask constructor also nulls
            // fields whose bit is clear. For mask 20, only street and city keep decoded values.
            return new CustomerBillingAddressDto(i, houseNumber, houseNumberAdditional, street, postalCode, city, country, addressAdditional);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CustomerBillingAddressDto value = (CustomerBillingAddressDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The per-field omission rules live in writeSelf. This method only opens and closes
            // the structure around it.
            CustomerBillingAddressDto.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable String serializer per element, so a null value is accepted for every
            // one of the seven fields.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    /**
     * Produces an all-null address. equals treats it as equal to any other all-null instance,
     * including one decoded from an empty object.
     */
    public CustomerBillingAddressDto() {
        this(null, null, null, null, null, null, null);
    }

    // Fields whose bit is not set in the mask were absent and stay null
    public CustomerBillingAddressDto(int i, String houseNumber, String houseNumberAdditional, String street, String postalCode, String city, String country, String addressAdditional) {
        if ((i & 1) == 0) {
            this.houseNumber = null;
        } else {
            this.houseNumber = houseNumber;
        }
        if ((i & 2) == 0) {
            this.houseNumberAdditional = null;
        } else {
            this.houseNumberAdditional = houseNumberAdditional;
        }
        if ((i & 4) == 0) {
            this.street = null;
        } else {
            this.street = street;
        }
        if ((i & 8) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((i & 16) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }
        if ((i & 32) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((i & 64) == 0) {
            this.addressAdditional = null;
        } else {
            this.addressAdditional = addressAdditional;
        }
    }

    /**
     * Plain constructor that assigns every field as given, with no mask and no null check. Any
     * field may be null.
     */
    public CustomerBillingAddressDto(String houseNumber, String houseNumberAdditional, String street, String postalCode, String city, String country, String addressAdditional) {
        this.houseNumber = houseNumber;
        this.houseNumberAdditional = houseNumberAdditional;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.addressAdditional = addressAdditional;
    }

    /**
     * Each element is written only when the encoder asks for defaults or the field is non-null. Null fields are
     * otherwise omitted, which fits their optional flag.
     */
    public static final void writeSelf(CustomerBillingAddressDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // For example, with defaults not requested, an address with only city set writes just
        // element 4.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.houseNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.houseNumber);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.houseNumberAdditional != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.houseNumberAdditional);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.street != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.street);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.postalCode != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.postalCode);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.city != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.city);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.country != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.country);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.addressAdditional != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.addressAdditional);
        }
    }

    /**
     * The first six CustomerAddress arguments are always null. The address fields follow in the
     * order street, houseNumber, houseNumberAdditional, postalCode, city, country,
     * addressAdditional, which is not this class's field order, so argument positions must be kept
     * in step when either class changes.
     */
    public final CustomerAddress toBillingAddress() {
        return new CustomerAddress(null, null, null, null, null, null, this.street, this.houseNumber, this.houseNumberAdditional, this.postalCode, this.city, this.country, this.addressAdditional);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerBillingAddressDto)) {
            return false;
        }
        CustomerBillingAddressDto customerBillingAddressDto = (CustomerBillingAddressDto) other;
        // All seven fields are compared with null-safe equality, so two instances with nulls in
        // the same places and equal strings elsewhere are equal.
        return Intrinsics.areEqual(this.houseNumber, customerBillingAddressDto.houseNumber) && Intrinsics.areEqual(this.houseNumberAdditional, customerBillingAddressDto.houseNumberAdditional) && Intrinsics.areEqual(this.street, customerBillingAddressDto.street) && Intrinsics.areEqual(this.postalCode, customerBillingAddressDto.postalCode) && Intrinsics.areEqual(this.city, customerBillingAddressDto.city) && Intrinsics.areEqual(this.country, customerBillingAddressDto.country) && Intrinsics.areEqual(this.addressAdditional, customerBillingAddressDto.addressAdditional);
    }

    @Override
    public final int hashCode() {
        String houseNumber = this.houseNumber;
        // Each field adds its hash, with 0 for null, and the running total is multiplied by 31
        // before the next field. With only country = "a" (hash 97), the result is 97 * 31 = 3007.
        int hash = (houseNumber == null ? 0 : houseNumber.hashCode()) * 31;
        String houseNumberAdditional = this.houseNumberAdditional;
        int hash2 = (hash + (houseNumberAdditional == null ? 0 : houseNumberAdditional.hashCode())) * 31;
        String street = this.street;
        int hash3 = (hash2 + (street == null ? 0 : street.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hash4 = (hash3 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String city = this.city;
        int hash5 = (hash4 + (city == null ? 0 : city.hashCode())) * 31;
        String country = this.country;
        int hash6 = (hash5 + (country == null ? 0 : country.hashCode())) * 31;
        String addressAdditional = this.addressAdditional;
        // The last field is added without a further multiply. Overflow during the multiplications
        // wraps as normal int arithmetic.
        return hash6 + (addressAdditional != null ? addressAdditional.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String houseNumber = this.houseNumber;
        String houseNumberAdditional = this.houseNumberAdditional;
        String street = this.street;
        String postalCode = this.postalCode;
        String city = this.city;
        String country = this.country;
        String addressAdditional = this.addressAdditional;
        // Null fields print as the text null.
        return "CustomerBillingAddressDto(houseNumber=" + houseNumber + ", houseNumberAdditional=" + houseNumberAdditional + ", street=" + street
                + ", postalCode=" + postalCode + ", city=" + city + ", country=" + country + ", addressAdditional=" + addressAdditional + ")";
    }

    /**
     * Has no fields and no build method. Its toString always returns the fixed text with every
     * field shown as null.
     */
    public static final class CustomerBillingAddressDtoBuilder {
        @Override
        public final String toString() {
            return "CustomerBillingAddressDto.CustomerBillingAddressDtoBuilder(houseNumber=null, houseNumberAdditional=null, street=null, postalCode=null, city=null, country=null, addressAdditional=null)";
        }
    }
}
