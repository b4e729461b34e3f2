/*
 * Holds a delivery address as twelve nullable strings and wires it into kotlinx.serialization. On
 * input, Serializer.deserialize reads elements by index into locals and ORs one bit per element
 * seen into a mask, then builds the object through the mask constructor. On output, serialize
 * opens a structure and delegates to writeSelf, which skips null fields unless the encoder asks
 * for defaults. The descriptor's element order, the mask bits, the childSerializers array and the
 * writeSelf indices must all stay aligned. toCustomerAddress maps the value onto a
 * CustomerAddress.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class CustomerDeliveryAddress {

    /**
     * Static entry point that returns the serializer singleton.
     */
    public static final Companion Companion = new Companion();

    /**
     * Every field is nullable, and null is the default for each one. The declaration order matches
     * descriptor indices 0 to 11.
     */
    private final String salutation;
    private final String title;
    private final String firstName;
    private final String lastName;
    private final String company;
    private final String houseNumber;
    private final String houseNumberAdditional;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String country;
    private final String addressAdditional;


    // Used by the serializer: each bit of seenMask marks a field that was present in the input.
    public CustomerDeliveryAddress(int seenMask, String salutation, String title, String firstName, String lastName, String company, String houseNumber, String houseNumberAdditional, String street, String postalCode, String city, String country, String addressAdditional) {
        // Bit i, with value 1 << i, belongs to element i. A cleared bit yields null, the same
        // default the no-argument constructor gives. For example, mask 513 (1 + 512) keeps only
        // salutation and city, and any other strings passed in are ignored.
        if ((seenMask & 1) == 0) {
            this.salutation = null;
        } else {
            this.salutation = salutation;
        }
        if ((seenMask & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seenMask & 4) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((seenMask & 8) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seenMask & 16) == 0) {
            this.company = null;
        } else {
            this.company = company;
        }
        if ((seenMask & 32) == 0) {
            this.houseNumber = null;
        } else {
            this.houseNumber = houseNumber;
        }
        if ((seenMask & 64) == 0) {
            this.houseNumberAdditional = null;
        } else {
            this.houseNumberAdditional = houseNumberAdditional;
        }
        if ((seenMask & 128) == 0) {
            this.street = null;
        } else {
            this.street = street;
        }
        if ((seenMask & 256) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((seenMask & 512) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }
        if ((seenMask & 1024) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seenMask & 2048) == 0) {
            this.addressAdditional = null;
        } else {
            this.addressAdditional = addressAdditional;
        }
    }


    /**
     * Stores each value as given. No argument is checked, and any of them may be null.
     */
    public CustomerDeliveryAddress(String salutation, String title, String firstName, String lastName, String company, String houseNumber, String houseNumberAdditional, String street, String postalCode, String city, String country, String addressAdditional) {
        this.salutation         = salutation;
        this.title              = title;
        this.firstName          = firstName;
        this.lastName           = lastName;
        this.company            = company;
        this.houseNumber        = houseNumber;
        this.houseNumberAdditional = houseNumberAdditional;
        this.street             = street;
        this.postalCode         = postalCode;
        this.city               = city;
        this.country            = country;
        this.addressAdditional  = addressAdditional;
    }


    public CustomerDeliveryAddress() {
        // Gives all twelve fields the null default.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }


    /**
     * A field is written when the encoder is configured to encode defaults, or when the field is
     * non-null. Because every default is null, an address with only city set normally produces
     * just element 9.
     */
    public static final void writeSelf(CustomerDeliveryAddress customerDeliveryAddress, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || customerDeliveryAddress.salutation != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, customerDeliveryAddress.salutation);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || customerDeliveryAddress.title != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, customerDeliveryAddress.title);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || customerDeliveryAddress.firstName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, customerDeliveryAddress.firstName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || customerDeliveryAddress.lastName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, customerDeliveryAddress.lastName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || customerDeliveryAddress.company != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, customerDeliveryAddress.company);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || customerDeliveryAddress.houseNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, customerDeliveryAddress.houseNumber);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || customerDeliveryAddress.houseNumberAdditional != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, customerDeliveryAddress.houseNumberAdditional);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || customerDeliveryAddress.street != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, customerDeliveryAddress.street);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || customerDeliveryAddress.postalCode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, customerDeliveryAddress.postalCode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || customerDeliveryAddress.city != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, customerDeliveryAddress.city);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || customerDeliveryAddress.country != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, customerDeliveryAddress.country);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || customerDeliveryAddress.addressAdditional != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, customerDeliveryAddress.addressAdditional);
        }
    }


    public final CustomerAddress toCustomerAddress() {
        String salutation = this.salutation;
        String title = this.title;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String street = this.street;
        String houseNumber = this.houseNumber;
        String houseNumberAdditional = this.houseNumberAdditional;
        String postalCode = this.postalCode;
        String city = this.city;
        String country = this.country;
        String addressAdditional = this.addressAdditional;
        // The argument order differs from this class's field order: null takes the fifth position,
        // company follows it, and street comes before houseNumber.
        return new CustomerAddress(salutation, title, firstName, lastName, null, this.company, street, houseNumber, houseNumberAdditional, postalCode, city, country, addressAdditional);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerDeliveryAddress)) {
            return false;
        }
        CustomerDeliveryAddress customerDeliveryAddress = (CustomerDeliveryAddress) obj;
        // Null-aware comparison of all twelve fields. Only another CustomerDeliveryAddress can be
        // equal.
        return Intrinsics.areEqual(this.salutation, customerDeliveryAddress.salutation) && Intrinsics.areEqual(this.title, customerDeliveryAddress.title) && Intrinsics.areEqual(this.firstName, customerDeliveryAddress.firstName) && Intrinsics.areEqual(this.lastName, customerDeliveryAddress.lastName) && Intrinsics.areEqual(this.company, customerDeliveryAddress.company) && Intrinsics.areEqual(this.houseNumber, customerDeliveryAddress.houseNumber) && Intrinsics.areEqual(this.houseNumberAdditional, customerDeliveryAddress.houseNumberAdditional) && Intrinsics.areEqual(this.street, customerDeliveryAddress.street) && Intrinsics.areEqual(this.postalCode, customerDeliveryAddress.postalCode) && Intrinsics.areEqual(this.city, customerDeliveryAddress.city) && Intrinsics.areEqual(this.country, customerDeliveryAddress.country) && Intrinsics.areEqual(this.addressAdditional, customerDeliveryAddress.addressAdditional);
    }


    @Override
    public final int hashCode() {
        String salutation = this.salutation;
        // Polynomial hash with factor 31 over the fields in declaration order, where null counts
        // as 0 and int overflow wraps. If only addressAdditional is set, the result is that
        // string's hashCode. Equal objects give equal hashes.
        int hash1 = (salutation == null ? 0 : salutation.hashCode()) * 31;
        String title = this.title;
        int hash2 = (hash1 + (title == null ? 0 : title.hashCode())) * 31;
        String firstName = this.firstName;
        int hash3 = (hash2 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hash4 = (hash3 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String company = this.company;
        int hash5 = (hash4 + (company == null ? 0 : company.hashCode())) * 31;
        String houseNumber = this.houseNumber;
        int hash6 = (hash5 + (houseNumber == null ? 0 : houseNumber.hashCode())) * 31;
        String houseNumberAdditional = this.houseNumberAdditional;
        int hash7 = (hash6 + (houseNumberAdditional == null ? 0 : houseNumberAdditional.hashCode())) * 31;
        String street = this.street;
        int hash8 = (hash7 + (street == null ? 0 : street.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hash9 = (hash8 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String city = this.city;
        int hash10 = (hash9 + (city == null ? 0 : city.hashCode())) * 31;
        String country = this.country;
        int hash11 = (hash10 + (country == null ? 0 : country.hashCode())) * 31;
        String addressAdditional = this.addressAdditional;
        return hash11 + (addressAdditional != null ? addressAdditional.hashCode() : 0);
    }


    @Override
    public final String toString() {
        String salutation = this.salutation;
        String title = this.title;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String company = this.company;
        String houseNumber = this.houseNumber;
        String houseNumberAdditional = this.houseNumberAdditional;
        String street = this.street;
        String postalCode = this.postalCode;
        String city = this.city;
        String country = this.country;
        String addressAdditional = this.addressAdditional;
        // Null fields print as "null". The label text differs from the class name.
        StringBuilder builder = new StringBuilder("CustomerDeliveryAddressDto(salutation=").append(salutation).append(", title=").append(title).append(", firstName=");
        builder.append(firstName).append(", lastName=").append(lastName).append(", company=");
        builder.append(company).append(", houseNumber=").append(houseNumber).append(", houseNumberAdditional=");
        builder.append(houseNumberAdditional).append(", street=").append(street).append(", postalCode=");
        builder.append(postalCode).append(", city=").append(city).append(", country=");
        builder.append(country);
        builder.append(", addressAdditional=");
        builder.append(addressAdditional);
        builder.append(")");
        return builder.toString();
    }




    public static final class Companion {
        public final KSerializer<CustomerDeliveryAddress> serializer() {
            return Serializer.INSTANCE;
        }
    }


    /**
     * Plugin-style serializer kept as one shared instance. Its descriptor is built once in the
     * static block.
     */
    public static final class Serializer implements GeneratedSerializer {


        /**
         * Static initializers run in textual order, so INSTANCE already exists when the static
         * block passes it to the descriptor constructor.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Twelve nullable string serializers, one per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        static {
            // The element count 12 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customerv2.CustomerDeliveryAddressDto", INSTANCE, 12);
            // The true flag marks each element optional, so input that lacks a key still decodes
            // and the mask leaves that field null.
            pluginGeneratedSerialDescriptor.addElement("salutation", true);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("firstName", true);
            pluginGeneratedSerialDescriptor.addElement("lastName", true);
            pluginGeneratedSerialDescriptor.addElement("company", true);
            pluginGeneratedSerialDescriptor.addElement("houseNumber", true);
            pluginGeneratedSerialDescriptor.addElement("houseNumberAdditional", true);
            pluginGeneratedSerialDescriptor.addElement("street", true);
            pluginGeneratedSerialDescriptor.addElement("postalCode", true);
            pluginGeneratedSerialDescriptor.addElement("city", true);
            pluginGeneratedSerialDescriptor.addElement("country", true);
            pluginGeneratedSerialDescriptor.addElement("addressAdditional", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final Object deserialize(Decoder decoder) {
            int newMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The returned flag is discarded, so decoding always goes through the index loop
            // below.
            compositeDecoder.decodeSequentially();
            String salutation = null;
            boolean reading = true;
            int mask = 0;
            String title = null;
            String firstName = null;
            String lastName = null;
            String company = null;
            String houseNumber = null;
            String houseNumberAdditional = null;
            String street = null;
            String postalCode = null;
            String city = null;
            String country = null;
            String addressAdditional = null;
            while (reading) {
                // The decoder reports the next element present in the input. Index -1 means the
                // structure has no more elements.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        newMask = mask | 1;
                        // The current value is passed as the previous value. A repeated key
                        // overwrites the field, and its mask bit simply stays set.
                        salutation = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, salutation);
                        mask = newMask;
                        break;
                    case 1:
                        newMask = mask | 2;
                        title = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, title);
                        mask = newMask;
                        break;
                    case 2:
                        newMask = mask | 4;
                        firstName = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, firstName);
                        mask = newMask;
                        break;
                    case 3:
                        newMask = mask | 8;
                        lastName = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, lastName);
                        mask = newMask;
                        break;
                    case 4:
                        newMask = mask | 16;
                        company = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, company);
                        mask = newMask;
                        break;
                    case 5:
                        newMask = mask | 32;
                        houseNumber = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, houseNumber);
                        mask = newMask;
                        break;
                    case 6:
                        newMask = mask | 64;
                        houseNumberAdditional = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, houseNumberAdditional);
                        mask = newMask;
                        break;
                    case 7:
                        newMask = mask | 128;
                        street = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, street);
                        mask = newMask;
                        break;
                    case 8:
                        newMask = mask | 256;
                        postalCode = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, StringSerializer.INSTANCE, postalCode);
                        mask = newMask;
                        break;
                    case 9:
                        newMask = mask | 512;
                        city = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, StringSerializer.INSTANCE, city);
                        mask = newMask;
                        break;
                    case 10:
                        newMask = mask | 1024;
                        country = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, country);
                        mask = newMask;
                        break;
                    case 11:
                        mask |= 2048;
                        addressAdditional = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, addressAdditional);
                        break;
                    default:
                        // Any index outside 0 to 11 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // For example, input holding only "street" and "city" gives mask 128 | 512 = 640, so
            // only those two fields are kept.
            return new CustomerDeliveryAddress(mask, salutation, title, firstName, lastName, company, houseNumber, houseNumberAdditional, street, postalCode, city, country, addressAdditional);
        }


        @Override
        public final void serialize(Encoder encoder, Object value) {
            CustomerDeliveryAddress customerDeliveryAddress = (CustomerDeliveryAddress) value;
            // Null encoder or value fails here, before the structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(customerDeliveryAddress, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // writeSelf must run between beginStructure and endStructure so its elements land
            // inside this structure.
            CustomerDeliveryAddress.writeSelf(customerDeliveryAddress, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }


        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
