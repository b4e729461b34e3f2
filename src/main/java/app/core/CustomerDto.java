/*
 * Holds one customer record of fourteen reference fields and converts it to and from
 * kotlinx.serialization formats and into the CustomerData model. Decoding runs through
 * $serializer.deserialize, which collects each element it meets plus a bitmask of the indices it
 * saw, then passes both to the int-first constructor. Encoding runs through $serializer.serialize,
 * which opens a structure, lets write$Self emit each element and closes it. Serial indices 0 to 13
 * are fixed by the order of addElement calls in the descriptor, and write$Self, deserialize,
 * childSerializers and the static $childSerializers array must all use that same order. toModel
 * maps a decoded instance to CustomerData and leaves out salutation, company and fax.
 */
package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.Serializable;

/**
 * Instances are immutable: every field is final and no method assigns a field after construction.
 * Changing a field means updating the constructors, copy$default, equals, hashCode, toString and
 * every serializer method together.
 */
@Serializable
public final class CustomerDto {
    /**
     * Declaration order here is alphabetical and does not match the serial order; the descriptor
     * fixes uuid at index 0 through deliveryAddress at index 13, and the bit values used by the
     * constructors follow the serial order.
     */
    private final CustomerBillingAddressDto billingAddress;
    private final String company;
    private final String customerNumber;
    /**
     * Encoded and decoded through LocalDateSerializer3 rather than a default serializer, both in
     * write$Self and in deserialize, so both directions use the same text form.
     */
    private final LocalDate dateOfBirth;
    private final CustomerDeliveryAddress deliveryAddress;
    private final String email;
    private final String fax;
    private final String firstName;
    private final GenderV2 gender;
    private final String lastName;
    private final String phone;
    private final String salutation;
    private final String title;
    private final String uuid;
    /**
     * Single Companion instance whose serializer() hands out the $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * One slot per serial index. Only slot 6 is filled, with an enum serializer built from the
     * GenderV2 constants; the other slots stay null because write$Self, deserialize and
     * childSerializers name those serializers directly.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, EnumsKt.createSimpleEnumSerializer("de.rendavia.mobileapi.model.customerv2.GenderV2", GenderV2.values()), null, null, null, null, null, null, null};

    /**
     * 16383 is 2^14 - 1, so bits 1, 2 and 4 are set and uuid, customerNumber and email are
     * replaced by null; the other eleven fields are null in every case, so the result has all
     * fields null.
     */
    public CustomerDto() {
        this((String) null, (String) null, (String) null, 16383);
    }

    /**
     * Bit 1 << i of seen tells whether serial element i was read. A clear bit stores null and
     * ignores the argument. For example, seen = 5 sets bits 1 and 4, so only uuid and email are
     * kept. Bit values run from 1 for uuid up to 8192 for deliveryAddress.
     */
    public CustomerDto(int seen, String uuid, String customerNumber, String email, String firstName, String lastName, @Serializable(with = LocalDateSerializer3.class) LocalDate dateOfBirth, GenderV2 gender, String title, String salutation, String company, String phone, String fax, CustomerBillingAddressDto billingAddress, CustomerDeliveryAddress deliveryAddress) {
        if ((seen & 1) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        if ((seen & 2) == 0) {
            this.customerNumber = null;
        } else {
            this.customerNumber = customerNumber;
        }
        if ((seen & 4) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 8) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((seen & 16) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seen & 32) == 0) {
            this.dateOfBirth = null;
        } else {
            this.dateOfBirth = dateOfBirth;
        }
        if ((seen & 64) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((seen & 128) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 256) == 0) {
            this.salutation = null;
        } else {
            this.salutation = salutation;
        }
        if ((seen & 512) == 0) {
            this.company = null;
        } else {
            this.company = company;
        }
        if ((seen & 1024) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen & 2048) == 0) {
            this.fax = null;
        } else {
            this.fax = fax;
        }
        if ((seen & 4096) == 0) {
            this.billingAddress = null;
        } else {
            this.billingAddress = billingAddress;
        }
        if ((seen & 8192) == 0) {
            this.deliveryAddress = null;
        } else {
            this.deliveryAddress = deliveryAddress;
        }
    }

    /**
     * Stores every argument as given, with no null checks or validation. copy$default and the
     * three-argument constructor both end here.
     */
    public CustomerDto(String uuid, String customerNumber, String email, String firstName, String lastName, LocalDate dateOfBirth, GenderV2 gender, String title, String salutation, String company, String phone, String fax, CustomerBillingAddressDto billingAddress, CustomerDeliveryAddress deliveryAddress) {
        this.uuid = uuid;
        this.customerNumber = customerNumber;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.title = title;
        this.salutation = salutation;
        this.company = company;
        this.phone = phone;
        this.fax = fax;
        this.billingAddress = billingAddress;
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * A set mask bit discards the matching argument. For example, mask = 1 gives a null uuid but
     * keeps customerNumber and email. The remaining eleven fields are null whatever mask holds.
     */
    public CustomerDto(String uuid, String customerNumber, String email, int mask) {
        this((mask & 1) != 0 ? null : uuid, (mask & 2) != 0 ? null : customerNumber, (mask & 4) != 0 ? null : email, (String) null, (String) null, (LocalDate) null, (GenderV2) null, (String) null, (String) null, (String) null, (String) null, (String) null, (CustomerBillingAddressDto) null, (CustomerDeliveryAddress) null);
    }

    // A set bit in mask keeps the current value; salutation, company and fax otherwise become null
    public static CustomerDto copy$default(CustomerDto customerDto, String uuid, String customerNumber, String email, String firstName, String lastName, LocalDate dateOfBirth, GenderV2 gender, String title, String phone, CustomerBillingAddressDto billingAddress, CustomerDeliveryAddress deliveryAddress, int mask) {
        // customerDto is dereferenced only for set bits, so it must be non-null whenever mask is
        // non-zero. Example: mask = 16379 (16383 minus 4) keeps every current field except email,
        // which takes the email argument.
        String newUuid = (mask & 1) != 0 ? customerDto.uuid : uuid;
        String newCustomerNumber = (mask & 2) != 0 ? customerDto.customerNumber : customerNumber;
        String newEmail = (mask & 4) != 0 ? customerDto.email : email;
        String newFirstName = (mask & 8) != 0 ? customerDto.firstName : firstName;
        String newLastName = (mask & 16) != 0 ? customerDto.lastName : lastName;
        LocalDate newDateOfBirth = (mask & 32) != 0 ? customerDto.dateOfBirth : dateOfBirth;
        GenderV2 newGender = (mask & 64) != 0 ? customerDto.gender : gender;
        String newTitle = (mask & 128) != 0 ? customerDto.title : title;
        // To keep salutation, company and fax in a copy, the caller must set bits 256, 512 and
        // 2048; no argument can supply a new value for them.
        String newSalutation = (mask & 256) != 0 ? customerDto.salutation : null;
        String newCompany = (mask & 512) != 0 ? customerDto.company : null;
        String newPhone = (mask & 1024) != 0 ? customerDto.phone : phone;
        String newFax = (mask & 2048) != 0 ? customerDto.fax : null;
        CustomerBillingAddressDto newBillingAddress = (mask & 4096) != 0 ? customerDto.billingAddress : billingAddress;
        CustomerDeliveryAddress newDeliveryAddress = (mask & 8192) != 0 ? customerDto.deliveryAddress : deliveryAddress;
        // Kept fields are the same references as in customerDto, so the two addresses are shared
        // between the original and the copy, not duplicated.
        return new CustomerDto(newUuid, newCustomerNumber, newEmail, newFirstName, newLastName, newDateOfBirth, newGender, newTitle, newSalutation, newCompany, newPhone, newFax, newBillingAddress, newDeliveryAddress);
    }

    /**
     * An element is written when output.shouldEncodeElementDefault(serialDesc, XX) returns true or the field is non-null, so a
     * null field may be left out entirely. Reading such output back still yields null for that
     * field, because an unseen element defaults to null. The indices 0 to 13 used here must match
     * the descriptor and deserialize.
     */
    public static final void write$Self(CustomerDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Only slot 6 of this array is read below, to reach the gender enum serializer.
        KSerializer<Object>[] serializerArr = $childSerializers;
        // shouldEncodeElementDefault lets the output format ask for the element even when the
        // value is null. In that case the value is written as an explicit null instead of being
        // skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.uuid != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.uuid);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.customerNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.customerNumber);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.email != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.email);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.firstName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.firstName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.lastName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.lastName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.dateOfBirth != null) {
            // Must use the same serializer as deserialize index 5 and the annotation on the
            // int-first constructor, or a written date could not be read back.
            output.encodeNullableSerializableElement(serialDesc, 5, LocalDateSerializer3.INSTANCE, self.dateOfBirth);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.gender != null) {
            // The enum serializer from $childSerializers writes the GenderV2 constant; deserialize
            // reads it back through the same slot.
            output.encodeNullableSerializableElement(serialDesc, 6, serializerArr[6], self.gender);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.salutation != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.salutation);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.company != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.company);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.phone != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.phone);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.fax != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.fax);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.billingAddress != null) {
            // Billing and delivery addresses delegate to their own types' serializers, so their
            // inner layout is defined there.
            output.encodeNullableSerializableElement(serialDesc, 12, CustomerBillingAddressDto.CustomerBillingAddressDtoSerializer.INSTANCE, self.billingAddress);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.deliveryAddress != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, CustomerDeliveryAddress.Serializer.INSTANCE, self.deliveryAddress);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early before the fourteen field comparisons.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerDto)) {
            return false;
        }
        CustomerDto customerDto = (CustomerDto) other;
        // All fourteen fields take part, including the three that toModel drops, so two instances
        // differing only in fax are unequal. Gender is compared by reference, which suffices for
        // enum constants. Intrinsics.areEqual treats two nulls as equal and calls equals
        // otherwise.
        if (!Intrinsics.areEqual(this.uuid, customerDto.uuid) || !Intrinsics.areEqual(this.customerNumber, customerDto.customerNumber) || !Intrinsics.areEqual(this.email, customerDto.email) || !Intrinsics.areEqual(this.firstName, customerDto.firstName) || !Intrinsics.areEqual(this.lastName, customerDto.lastName) || !Intrinsics.areEqual(this.dateOfBirth, customerDto.dateOfBirth) || this.gender != customerDto.gender || !Intrinsics.areEqual(this.title, customerDto.title) || !Intrinsics.areEqual(this.salutation, customerDto.salutation) || !Intrinsics.areEqual(this.company, customerDto.company) || !Intrinsics.areEqual(this.phone, customerDto.phone) || !Intrinsics.areEqual(this.fax, customerDto.fax) || !Intrinsics.areEqual(this.billingAddress, customerDto.billingAddress) || !Intrinsics.areEqual(this.deliveryAddress, customerDto.deliveryAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Only billingAddress, deliveryAddress, email and uuid have getters. The other fields are
     * visible only through toModel, toString, equals, hashCode and serialization.
     */
    public final CustomerBillingAddressDto getBillingAddress() {
        return this.billingAddress;
    }

    public final CustomerDeliveryAddress getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * salutation, company and fax are not carried into CustomerData. A null gender, or one whose
     * getValue() returns null, becomes a null string. A null address stays null instead of being
     * converted.
     */
    public final CustomerData toModel() {
        CustomerData.Companion companion = CustomerData.Companion;
        String str = this.uuid;
        String str2 = this.customerNumber;
        String str3 = this.email;
        String str4 = this.firstName;
        String str5 = this.lastName;
        LocalDate localDate = this.dateOfBirth;
        GenderV2 genderV2 = this.gender;
        // getValue() is called only when gender is non-null, and toString on the resulting String
        // returns the same text. Either null step yields a null gender string in the model.
        String genderValue = genderV2 != null ? genderV2.getValue() : null;
        String string = genderValue != null ? genderValue.toString() : null;
        String str6 = this.title;
        String str7 = this.phone;
        CustomerDeliveryAddress customerDeliveryAddress = this.deliveryAddress;
        // The delivery address is converted with toCustomerAddress and the billing address with
        // toBillingAddress, each only when non-null. The two converted objects are passed in that
        // order, delivery first.
        CustomerAddress customerAddress = customerDeliveryAddress != null ? customerDeliveryAddress.toCustomerAddress() : null;
        CustomerBillingAddressDto customerBillingAddressDto = this.billingAddress;
        // email fills both the third and the fourth argument of CustomerData. The trailing
        // constant is passed through unchanged.
        return new CustomerData(str, str2, str3, str3, str4, str5, localDate, string, str6, str7, customerAddress, customerBillingAddressDto != null ? customerBillingAddressDto.toBillingAddress() : null, 4096);
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-based polynomial over the same fourteen fields that equals compares,
        // in serial order, so equal instances hash equally. A null field contributes 0, so an
        // instance with every field null hashes to 0. The int arithmetic wraps on overflow without
        // error.
        String str = this.uuid;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.customerNumber;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.firstName;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.lastName;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        LocalDate localDate = this.dateOfBirth;
        int hashCode6 = (hashCode5 + (localDate == null ? 0 : localDate.hashCode())) * 31;
        GenderV2 genderV2 = this.gender;
        int hashCode7 = (hashCode6 + (genderV2 == null ? 0 : genderV2.hashCode())) * 31;
        String str6 = this.title;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.salutation;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.company;
        int hashCode10 = (hashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.phone;
        int hashCode11 = (hashCode10 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.fax;
        int hashCode12 = (hashCode11 + (str10 == null ? 0 : str10.hashCode())) * 31;
        CustomerBillingAddressDto customerBillingAddressDto = this.billingAddress;
        int hashCode13 = (hashCode12 + (customerBillingAddressDto == null ? 0 : customerBillingAddressDto.hashCode())) * 31;
        CustomerDeliveryAddress customerDeliveryAddress = this.deliveryAddress;
        // The last field is added without a further multiplication by 31, which ends the
        // polynomial.
        return hashCode13 + (customerDeliveryAddress != null ? customerDeliveryAddress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Copies each field into a local first, then appends them in serial order.
        // StringBuilder.append writes a null reference as the text "null". The addresses, date and
        // gender use their own toString.
        String str = this.uuid;
        String str2 = this.customerNumber;
        String str3 = this.email;
        String str4 = this.firstName;
        String str5 = this.lastName;
        LocalDate localDate = this.dateOfBirth;
        GenderV2 genderV2 = this.gender;
        String str6 = this.title;
        String str7 = this.salutation;
        String str8 = this.company;
        String str9 = this.phone;
        String str10 = this.fax;
        CustomerBillingAddressDto customerBillingAddressDto = this.billingAddress;
        CustomerDeliveryAddress customerDeliveryAddress = this.deliveryAddress;
        // Every field appears in the output, including email, phone and dateOfBirth, so the result
        // carries all the personal data held by the instance.
        StringBuilder builderCreate = new StringBuilder("CustomerDto(uuid=").append(str).append(", customerNumber=").append(str2).append(", email=");
        builderCreate.append(str3).append(", firstName=").append(str4).append(", lastName=");
        builderCreate.append(str5);
        builderCreate.append(", dateOfBirth=");
        builderCreate.append(localDate);
        builderCreate.append(", gender=");
        builderCreate.append(genderV2);
        builderCreate.append(", title=");
        builderCreate.append(str6);
        builderCreate.append(", salutation=");
        builderCreate.append(str7).append(", company=").append(str8).append(", phone=");
        builderCreate.append(str9).append(", fax=").append(str10).append(", billingAddress=");
        builderCreate.append(customerBillingAddressDto);
        builderCreate.append(", deliveryAddress=");
        builderCreate.append(customerDeliveryAddress);
        builderCreate.append(")");
        return builderCreate.toString();
    }

    /**
     * Singleton that implements the serializer contract for CustomerDto. It owns the descriptor
     * that fixes serial names and indices, and it pairs serialize with write$Self and deserialize
     * with the int-first constructor.
     */
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Java runs static initializers in textual order, so INSTANCE exists before the static
         * block below passes it to the descriptor. Moving this line below the block would hand
         * null to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 14 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customerv2.CustomerDto", INSTANCE, 14);
            // The true flag marks each element optional, so input may omit any key. A missing
            // element leaves its seen bit clear, and the constructor then stores null.
            serialDesc.addElement("uuid", true);
            serialDesc.addElement("customerNumber", true);
            serialDesc.addElement("email", true);
            serialDesc.addElement("firstName", true);
            serialDesc.addElement("lastName", true);
            serialDesc.addElement("dateOfBirth", true);
            serialDesc.addElement("gender", true);
            serialDesc.addElement("title", true);
            serialDesc.addElement("salutation", true);
            serialDesc.addElement("company", true);
            serialDesc.addElement("phone", true);
            serialDesc.addElement("fax", true);
            serialDesc.addElement("billingAddress", true);
            serialDesc.addElement("deliveryAddress", true);
            descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Reads elements in whatever order the format supplies them until the decoder reports
            // the end, then builds the object once.
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer<Object>[] childSerializers = CustomerDto.$childSerializers;
            // The boolean result is discarded, so decoding always goes through the index loop
            // below, even for formats that could read sequentially.
            input.decodeSequentially();
            // Every local starts as null, so an element that never appears reaches the constructor
            // as null with its seen bit clear.
            String salutation = null;
            String fax = null;
            String phone = null;
            String company = null;
            CustomerBillingAddressDto billingAddress = null;
            CustomerDeliveryAddress deliveryAddress = null;
            String email = null;
            String firstName = null;
            String lastName = null;
            LocalDate dateOfBirth = null;
            GenderV2 gender = null;
            String title = null;
            String uuid = null;
            String customerNumber = null;
            // Accumulates one bit per serial index read; for example, reading uuid and gender
            // leaves seen = 1 | 64 = 65.
            int seen = 0;
            // Loop flag; it drops to 0 only when the decoder returns -1.
            int reading = 1;
            while (reading != 0) {
                // The returned index refers to the descriptor's element order, not to the field
                // declaration order.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns when no more
                    // elements remain.
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        // The previous value is passed as the old value, so a key that appears
                        // twice is decoded again and the last read wins, with the bit already set.
                        uuid = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, uuid);
                        seen |= 1;
                        break;
                    case 1:
                        customerNumber = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, customerNumber);
                        seen |= 2;
                        break;
                    case 2:
                        email = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, email);
                        seen |= 4;
                        break;
                    case 3:
                        firstName = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, firstName);
                        seen |= 8;
                        break;
                    case 4:
                        lastName = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, lastName);
                        seen |= 16;
                        break;
                    case 5:
                        dateOfBirth = input.decodeNullableSerializableElement(serialDesc, 5, LocalDateSerializer3.INSTANCE, dateOfBirth);
                        seen |= 32;
                        break;
                    case 6:
                        // The cast is needed because slot 6 of $childSerializers is typed as a
                        // serializer of Object.
                        gender = (GenderV2) input.decodeNullableSerializableElement(serialDesc, 6, childSerializers[6], gender);
                        seen |= 64;
                        break;
                    case 7:
                        title = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, title);
                        seen |= 128;
                        break;
                    case 8:
                        salutation = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, salutation);
                        seen |= 256;
                        break;
                    case 9:
                        company = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, company);
                        seen |= 512;
                        break;
                    case 10:
                        phone = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, phone);
                        seen |= 1024;
                        break;
                    case 11:
                        fax = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, fax);
                        seen |= 2048;
                        break;
                    case 12:
                        billingAddress = input.decodeNullableSerializableElement(serialDesc, 12, CustomerBillingAddressDto.CustomerBillingAddressDtoSerializer.INSTANCE, billingAddress);
                        seen |= 4096;
                        break;
                    case 13:
                        deliveryAddress = input.decodeNullableSerializableElement(serialDesc, 13, CustomerDeliveryAddress.Serializer.INSTANCE, deliveryAddress);
                        seen |= 8192;
                        break;
                    // Any index outside 0 to 13 aborts decoding, so the descriptor and this switch
                    // must grow together.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must run after the loop and before the object is built, so the decoder
            // can finish the structure before the result is returned.
            input.endStructure(serialDesc);
            // seen carries the presence bits that the int-first constructor checks field by field.
            return new CustomerDto(seen, uuid, customerNumber, email, firstName, lastName, dateOfBirth, gender, title, salutation, company, phone, fax, billingAddress, deliveryAddress);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // CustomerDto has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns a new array on each call, with every slot wrapped as nullable in serial
            // order. Slot 6 reuses the enum serializer from $childSerializers, and the others name
            // their serializers directly.
            KSerializer<Object>[] childSerializers = CustomerDto.$childSerializers;
            KSerializer[] serializers = new KSerializer[14];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(LocalDateSerializer3.INSTANCE);
            // Wrapped with getNullable like every other slot, because gender may be null both when
            // encoding and when decoding.
            serializers[6] = BuiltinSerializersKt.getNullable(childSerializers[6]);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[10] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[11] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[12] = BuiltinSerializersKt.getNullable(CustomerBillingAddressDto.CustomerBillingAddressDtoSerializer.INSTANCE);
            serializers[13] = BuiltinSerializersKt.getNullable(CustomerDeliveryAddress.Serializer.INSTANCE);
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Throws ClassCastException if value is not a CustomerDto.
            CustomerDto self = (CustomerDto) value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure, write$Self and endStructure must run in this order. Skipping
            // endStructure would leave the encoder's structure open.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CustomerDto.write$Self(self, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer instance on every call.
         */
        public final KSerializer<CustomerDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
