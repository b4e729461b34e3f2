/*
 * Holds a customer's postal address as thirteen nullable strings and converts it to and from a
 * structured format through kotlinx.serialization. Decoding goes through the nested serializer,
 * which reads elements by index and records each one it sees as a bit in a mask. It then hands the
 * mask to the mask-taking constructor, which nulls every field whose bit is clear. Encoding goes
 * through writeSelf, which emits elements by the same indices. Besides equality, hashing and text
 * output, the class copies its fields into a billing DTO or a delivery address. Every field is
 * final, so an instance never changes after construction.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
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

/**
 * The serializer's element indices follow the descriptor order, salutation at 0 through
 * addressAdditional at 12, not the order of the field declarations below.
 */
@WithSerializer
public final class CustomerAddress {

    /**
     * Gives access to the serializer singleton through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Any of the thirteen fields may be null; null stands for an absent value and, with encoder
     * defaults off, is left out when encoding.
     */
    private final String addressAdditional;
    private final String city;
    private final String company;
    private final String country;
    private final String department;
    private final String firstName;
    private final String houseNumber;
    private final String houseNumberAdditional;
    private final String lastName;
    private final String postalCode;
    private final String salutation;
    private final String street;
    private final String title;

    /**
     * Holds one shared INSTANCE and one descriptor, both built in the static block; decoding and
     * encoding both address fields by the descriptor's element indices.
     */
    public static final class CustomerAddressSerializer implements GeneratedSerializer {

        public static final CustomerAddressSerializer INSTANCE;

        /**
         * Lists the thirteen element names in index order; every array and switch in this
         * serializer must stay aligned with it.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Reads elements in whatever order the decoder reports them until it returns -1, so input
         * may omit or reorder fields.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            // Each local starts null, so an element that never arrives is passed on as null.
            String postalCode = null;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // Opens the object; the matching endStructure after the loop has to use the same
            // descriptor.
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            composite.decodeSequentially();
            String salutation = null;
            String title = null;
            String firstName = null;
            String lastName = null;
            String department = null;
            String company = null;
            String street = null;
            String houseNumber = null;
            String houseNumberAdditional = null;
            String country = null;
            String city = null;
            String addressAdditional = null;
            // Bit k is set when element k is read. For example, postalCode at index 9 sets 1 << 9
            // = 512, and an input carrying all thirteen elements gives 8191.
            int bitMask = 0;
            boolean readAll = true;
            while (readAll) {
                // -1 marks the end of the structure, and any index outside 0 to 12 is rejected
                // with UnknownFieldException.
                int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                switch (decodeElementIndex) {
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                    case -1:
                        readAll = false;
                        break;
                    case 0:
                        // A repeated element is decoded again and its bit set again; ORing the
                        // same bit twice changes nothing, so duplicates do not fail here.
                        salutation = composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, salutation);
                        bitMask |= 1;
                        break;
                    case 1:
                        title = composite.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, title);
                        bitMask |= 2;
                        break;
                    case 2:
                        firstName = composite.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, firstName);
                        bitMask |= 4;
                        break;
                    case 3:
                        lastName = composite.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, lastName);
                        bitMask |= 8;
                        break;
                    case 4:
                        department = composite.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, department);
                        bitMask |= 16;
                        break;
                    case 5:
                        company = composite.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, company);
                        bitMask |= 32;
                        break;
                    case 6:
                        street = composite.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, street);
                        bitMask |= 64;
                        break;
                    case 7:
                        houseNumber = composite.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, houseNumber);
                        bitMask |= 128;
                        break;
                    case 8:
                        houseNumberAdditional = composite.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, houseNumberAdditional);
                        bitMask |= 256;
                        break;
                    case 9:
                        postalCode = composite.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, postalCode);
                        bitMask |= 512;
                        break;
                    case 10:
                        city = composite.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, city);
                        bitMask |= 1024;
                        break;
                    case 11:
                        country = composite.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, country);
                        bitMask |= 2048;
                        break;
                    case 12:
                        addressAdditional = composite.decodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, addressAdditional);
                        bitMask |= 4096;
                        break;
                }
            }
            // Closes the structure after the last element read and before the instance is built,
            // pairing with beginStructure above.
            composite.endStructure(serialDesc);
            // The mask constructor keeps only values whose bits are set; since unread locals are
            // already null, a missing field ends up null either way.
            return new CustomerAddress(bitMask, salutation, title, firstName, lastName, department, company, street, houseNumber, houseNumberAdditional, postalCode, city, country, addressAdditional);
        }

        /**
         * Casts without a check, so a value of another type fails with ClassCastException. The
         * fields themselves are written by writeSelf between beginStructure and endStructure.
         */
        @Override
        public final void serialize(Encoder encoder, Object value) {
            CustomerAddress customerAddress = (CustomerAddress) value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomerAddress.writeSelf(customerAddress, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Returns one nullable string serializer per element, in descriptor order, so the array
         * length has to stay thirteen to match the descriptor.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Returns the empty array because CustomerAddress has no type parameters.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The descriptor is created for thirteen elements and is given this serializer
            // instance.
            CustomerAddressSerializer customerAddressSerializer = new CustomerAddressSerializer();
            INSTANCE = customerAddressSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customer.CustomerAddress", customerAddressSerializer, 13);
            // The true flag marks each element optional, which matches a decoder that accepts any
            // subset; the order of these calls fixes indices 0 to 12.
            pluginGeneratedSerialDescriptor.addElement("salutation", true);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("firstName", true);
            pluginGeneratedSerialDescriptor.addElement("lastName", true);
            pluginGeneratedSerialDescriptor.addElement("department", true);
            pluginGeneratedSerialDescriptor.addElement("company", true);
            pluginGeneratedSerialDescriptor.addElement("street", true);
            pluginGeneratedSerialDescriptor.addElement("houseNumber", true);
            pluginGeneratedSerialDescriptor.addElement("houseNumberAdditional", true);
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
    }

    /**
     * serializer() hands out the shared INSTANCE, so every caller works with the same descriptor.
     */
    public static final class Companion {
        public final KSerializer<CustomerAddress> serializer() {
            return CustomerAddressSerializer.INSTANCE;
        }
    }

    /**
     * Stores each argument as given, nulls included, without any validation.
     */
    public CustomerAddress(String salutation, String title, String firstName, String lastName, String department, String company, String street, String houseNumber, String houseNumberAdditional, String postalCode, String city, String country, String addressAdditional) {
        this.salutation = salutation;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.department = department;
        this.company = company;
        this.street = street;
        this.houseNumber = houseNumber;
        this.houseNumberAdditional = houseNumberAdditional;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.addressAdditional = addressAdditional;
    }

    /**
     * 8191 sets all thirteen low bits, so the masked constructor below replaces all eight of its
     * arguments by null and every field ends up null.
     */
    public CustomerAddress() {
        this(null, null, null, null, null, null, null, null, 8191);
    }

    // Each set bit in i replaces the matching argument by null.
    public CustomerAddress(String firstName, String lastName, String company, String street, String houseNumber, String postalCode, String city, String country, int i) {
        // Worked case: i = 4 | 512 = 516 nulls firstName and postalCode but keeps lastName,
        // company, street, houseNumber, city and country. Salutation, title, department,
        // houseNumberAdditional and addressAdditional are null whatever i holds.
        this(null, null, (i & 4) != 0 ? null : firstName, (i & 8) != 0 ? null : lastName, null, (i & 32) != 0 ? null : company, (i & 64) != 0 ? null : street, (i & 128) != 0 ? null : houseNumber, null, (i & 512) != 0 ? null : postalCode, (i & 1024) != 0 ? null : city, (i & 2048) != 0 ? null : country, null);
    }

    /**
     * Copies only the seven location fields, with no names or company, into a billing DTO; values
     * pass as stored, nulls included.
     */
    public final CustomerBillingAddressDto toAddressDetails() {
        return new CustomerBillingAddressDto(this.houseNumber, this.houseNumberAdditional, this.street, this.postalCode, this.city, this.country, this.addressAdditional);
    }

    /**
     * Copies every field except department. houseNumber and houseNumberAdditional come before
     * street in this argument list, unlike the descriptor order.
     */
    public final CustomerDeliveryAddress toDeliveryAddress() {
        return new CustomerDeliveryAddress(this.salutation, this.title, this.firstName, this.lastName, this.company, this.houseNumber, this.houseNumberAdditional, this.street, this.postalCode, this.city, this.country, this.addressAdditional);
    }

    // Writes every non-null field, or every field when the encoder wants defaults too.
    public static final void writeSelf(CustomerAddress customerAddress, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // shouldEncodeElementDefault asks the encoder's configuration. With defaults off, a null
        // salutation is omitted and decodes back to null because the element is optional.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || customerAddress.salutation != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, customerAddress.salutation);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || customerAddress.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, customerAddress.title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || customerAddress.firstName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, customerAddress.firstName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || customerAddress.lastName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, customerAddress.lastName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || customerAddress.department != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, customerAddress.department);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || customerAddress.company != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, customerAddress.company);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || customerAddress.street != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, customerAddress.street);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || customerAddress.houseNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, customerAddress.houseNumber);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || customerAddress.houseNumberAdditional != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, customerAddress.houseNumberAdditional);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || customerAddress.postalCode != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, customerAddress.postalCode);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || customerAddress.city != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, customerAddress.city);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || customerAddress.country != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, customerAddress.country);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || customerAddress.addressAdditional != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, customerAddress.addressAdditional);
        }
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getHouseNumber() {
        return this.houseNumber;
    }

    /**
     * Compares all thirteen fields with null-safe equality, so two fields that are both null count
     * as equal; hashCode uses the same fields, keeping the two consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerAddress)) {
            return false;
        }
        CustomerAddress address = (CustomerAddress) other;
        if (!Intrinsics.areEqual(this.salutation, address.salutation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, address.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, address.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, address.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.department, address.department)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, address.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, address.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.houseNumber, address.houseNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.houseNumberAdditional, address.houseNumberAdditional)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, address.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, address.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, address.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressAdditional, address.addressAdditional)) {
            return false;
        }
        return true;
    }

    public final String getHouseNumberAdditional() {
        return this.houseNumberAdditional;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getStreet() {
        return this.street;
    }

    /**
     * Folds the thirteen field hashes in the same order as equals, multiplying by 31 after each
     * and adding 0 for a null field. The last field is added without a further multiply. Example:
     * all fields null gives 0.
     */
    @Override
    public final int hashCode() {
        String salutation = this.salutation;
        // Holds the last field's hash and stays 0 when addressAdditional is null.
        int i = 0;
        int result = (salutation != null ? salutation.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        result = (result + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String department = this.department;
        result = (result + (department != null ? department.hashCode() : 0)) * 31;
        String company = this.company;
        result = (result + (company != null ? company.hashCode() : 0)) * 31;
        String street = this.street;
        result = (result + (street != null ? street.hashCode() : 0)) * 31;
        String houseNumber = this.houseNumber;
        result = (result + (houseNumber != null ? houseNumber.hashCode() : 0)) * 31;
        String houseNumberAdditional = this.houseNumberAdditional;
        result = (result + (houseNumberAdditional != null ? houseNumberAdditional.hashCode() : 0)) * 31;
        String postalCode = this.postalCode;
        result = (result + (postalCode != null ? postalCode.hashCode() : 0)) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        result = (result + (country != null ? country.hashCode() : 0)) * 31;
        String addressAdditional = this.addressAdditional;
        if (addressAdditional != null) {
            i = addressAdditional.hashCode();
        }
        return result + i;
    }

    /**
     * Builds text such as CustomerAddress(salutation=null, title=Dr, ...); StringBuilder appends a
     * null field as the word null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CustomerAddress(salutation=");
        builder.append(this.salutation);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", department=");
        builder.append(this.department);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", street=");
        builder.append(this.street);
        builder.append(", houseNumber=");
        builder.append(this.houseNumber);
        builder.append(", houseNumberAdditional=");
        builder.append(this.houseNumberAdditional);
        builder.append(", postalCode=");
        builder.append(this.postalCode);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", addressAdditional=");
        builder.append(this.addressAdditional);
        builder.append(")");
        return builder.toString();
    }

    // Used by the serializer: each bit in i marks a field that was present in the input.
    public CustomerAddress(int i, String salutation, String title, String firstName, String lastName, String department, String company, String street, String houseNumber, String houseNumberAdditional, String postalCode, String city, String country, String addressAdditional) {
        // A clear bit sets the field to null whatever value is passed. For example, i = 1 keeps
        // salutation and nulls the other twelve.
        if ((i & 1) == 0) {
            this.salutation = null;
        } else {
            this.salutation = salutation;
        }
        if ((i & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 4) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((i & 8) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((i & 16) == 0) {
            this.department = null;
        } else {
            this.department = department;
        }
        if ((i & 32) == 0) {
            this.company = null;
        } else {
            this.company = company;
        }
        if ((i & 64) == 0) {
            this.street = null;
        } else {
            this.street = street;
        }
        if ((i & 128) == 0) {
            this.houseNumber = null;
        } else {
            this.houseNumber = houseNumber;
        }
        if ((i & 256) == 0) {
            this.houseNumberAdditional = null;
        } else {
            this.houseNumberAdditional = houseNumberAdditional;
        }
        if ((i & 512) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((i & 1024) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }
        if ((i & 2048) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((i & 4096) == 0) {
            this.addressAdditional = null;
        } else {
            this.addressAdditional = addressAdditional;
        }
    }
}
