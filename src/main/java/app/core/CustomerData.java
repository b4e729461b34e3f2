/*
 * Holds a customer record that kotlinx.serialization reads and writes, and turns it into a
 * CustomerDto. All thirteen properties are nullable and optional.
 * CustomerDataSerializer.deserialize records which elements appeared in a bit mask and passes it
 * to the mask constructor, which sets the rest to null. write$Self writes a property only when it
 * is non-null or when the encoder asks for defaults. Element indices 0 to 12 link the descriptor,
 * deserialize, childSerializers and write$Self, so all four must keep the same order.
 * withPersonalDetails and toCustomer build new objects and never change the receiver.
 */
package app.core;

import java.time.LocalDate;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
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

/**
 * Every property is a final nullable reference, so an instance never changes once built. The three
 * constructors differ only in how they decide which arguments become null.
 */
@Serializable
public final class CustomerData {
    /**
     * Gives callers the generated serializer singleton through serializer(), so they need not
     * refer to CustomerDataSerializer directly.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number. Only slot 12 holds a serializer, the list-of-strings one for
     * languagePreferences. The other twelve elements name their serializers directly in
     * write$Self, deserialize and childSerializers.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    /**
     * This field is declared first but encoded as element 11; the descriptor indices, not the
     * field order, decide the encoded position.
     */
    private final CustomerAddress billingAddress;
    private final String uid;
    private final String customerNumber;
    private final String authUid;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final LocalDate dateOfBirth;
    private final String gender;
    private final String title;
    private final String phoneNumber;
    private final CustomerAddress deliveryAddress;

    private final List<String> languagePreferences;
    /**
     * 8191 is 0x1FFF, so bits 0 to 11 are all set and each of the twelve null arguments stays
     * null. languagePreferences is null in that constructor anyway, so every field of the result
     * is null.
     */
    public CustomerData() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (LocalDate)null, (String)null, (String)null, (String)null, (CustomerAddress)null, (CustomerAddress)null, 8191);
    }

    // Used by the serializer: each bit of seenFields marks a property that was present in the input.
    public CustomerData(int seenFields, String uid, String customerNumber, String authUid, String email, String firstName,
            String lastName, @Serializable(with = LocalDateSerializer3.class) LocalDate dateOfBirth, String gender, String title,
            String phoneNumber, CustomerAddress deliveryAddress, CustomerAddress billingAddress, List languagePreferences) {
        // Bit 0 (value 1) stands for uid, and each later property takes the next power of two, up
        // to 0x1000 for languagePreferences, matching descriptor indices 0 to 12. A clear bit
        // discards the value passed in. For example, with seenFields 0x88 only email (8) and
        // gender (0x80) keep their values.
        if ((seenFields & 1) == 0) {
            this.uid = null;
        } else {
            this.uid = uid;
        }
        if ((seenFields & 2) == 0) {
            this.customerNumber = null;
        } else {
            this.customerNumber = customerNumber;
        }
        if ((seenFields & 4) == 0) {
            this.authUid = null;
        } else {
            this.authUid = authUid;
        }
        if ((seenFields & 8) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seenFields & 0x10) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((seenFields & 0x20) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        if ((seenFields & 0x40) == 0) {
            this.dateOfBirth = null;
        } else {
            this.dateOfBirth = dateOfBirth;
        }
        if ((seenFields & 0x80) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((seenFields & 0x100) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seenFields & 0x200) == 0) {
            this.phoneNumber = null;
        } else {
            this.phoneNumber = phoneNumber;
        }
        if ((seenFields & 0x400) == 0) {
            this.deliveryAddress = null;
        } else {
            this.deliveryAddress = deliveryAddress;
        }
        if ((seenFields & 0x800) == 0) {
            this.billingAddress = null;
        } else {
            this.billingAddress = billingAddress;
        }
        if ((seenFields & 0x1000) == 0) {
            this.languagePreferences = null;
        } else {
            this.languagePreferences = languagePreferences;
        }
    }

    /**
     * Stores every argument as given, with no null checks; the list and address references are
     * kept, not copied.
     */
    public CustomerData(String uid, String customerNumber, String authUid, String email, String firstName, String lastName,
            LocalDate dateOfBirth, String gender, String title, String phoneNumber, CustomerAddress deliveryAddress,
            CustomerAddress billingAddress, List<String> languagePreferences) {
        this.uid = uid;
        this.customerNumber = customerNumber;
        this.authUid = authUid;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.deliveryAddress = deliveryAddress;
        this.billingAddress = billingAddress;
        this.languagePreferences = languagePreferences;
    }

    // Each set bit in defaults replaces the matching argument with null; languagePreferences is always null.
    public CustomerData(String uid, String customerNumber, String authUid, String email, String firstName, String lastName,
            LocalDate dateOfBirth, String gender, String title, String phoneNumber, CustomerAddress deliveryAddress,
            CustomerAddress billingAddress, int defaults) {
        // Example: defaults 0x21 sets bits 0 and 5, so uid and lastName become null and the
        // remaining ten arguments pass through unchanged.
        this((defaults & 1) != 0 ? null : uid, (defaults & 2) != 0 ? null : customerNumber,
                (defaults & 4) != 0 ? null : authUid, (defaults & 8) != 0 ? null : email,
                (defaults & 0x10) != 0 ? null : firstName, (defaults & 0x20) != 0 ? null : lastName,
                (defaults & 0x40) != 0 ? null : dateOfBirth, (defaults & 0x80) != 0 ? null : gender,
                (defaults & 0x100) != 0 ? null : title, (defaults & 0x200) != 0 ? null : phoneNumber,
                (defaults & 0x400) != 0 ? null : deliveryAddress, (defaults & 0x800) != 0 ? null : billingAddress, null);
    }

    /**
     * Returns a new instance in which firstName, lastName, dateOfBirth and gender come from the
     * arguments and the other nine fields come from customer. customer must not be null, since its
     * fields are read directly. Null arguments are stored as null, and title is kept from customer
     * rather than replaced.
     */
    public static CustomerData withPersonalDetails(CustomerData customer, String firstName, String lastName,
            LocalDate dateOfBirth, String gender) {
        String uid = customer.uid;
        String customerNumber = customer.customerNumber;
        String authUid = customer.authUid;
        String email = customer.email;
        String title = customer.title;
        String phoneNumber = customer.phoneNumber;
        CustomerAddress deliveryAddress = customer.deliveryAddress;
        CustomerAddress billingAddress = customer.billingAddress;
        List<String> languagePreferences = customer.languagePreferences;
        // The addresses and the languagePreferences list are the same objects as in customer, so
        // both instances share them.
        return new CustomerData(uid, customerNumber, authUid, email, firstName, lastName, dateOfBirth, gender, title,
                phoneNumber, deliveryAddress, billingAddress, languagePreferences);
    }

    /**
     * Writes the thirteen elements in index order into an encoder that serialize has already
     * opened; this method neither begins nor ends the structure. Each element's index and
     * serializer must match the descriptor and deserialize, or data written here reads back into
     * the wrong property.
     */
    public static final void write$Self(CustomerData self, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
        // A null property is skipped unless the encoder asks for defaults, so by default a null
        // and an absent element look the same in the output. On reading, a missing element is left
        // null through the seenFields mask.
        if (output.shouldEncodeElementDefault(desc, 0) || self.uid != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, self.uid);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || self.customerNumber != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.customerNumber);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || self.authUid != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, self.authUid);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || self.email != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, self.email);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || self.firstName != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, self.firstName);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || self.lastName != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, self.lastName);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || self.dateOfBirth != null) {
            // The date goes through LocalDateSerializer, the same serializer that deserialize and
            // childSerializers use for element 6.
            output.encodeNullableSerializableElement(desc, 6, LocalDateSerializer.INSTANCE, self.dateOfBirth);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || self.gender != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, self.gender);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || self.title != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, self.title);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || self.phoneNumber != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, self.phoneNumber);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || self.deliveryAddress != null) {
            output.encodeNullableSerializableElement(desc, 10, CustomerAddress.CustomerAddressSerializer.INSTANCE, self.deliveryAddress);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || self.billingAddress != null) {
            output.encodeNullableSerializableElement(desc, 11, CustomerAddress.CustomerAddressSerializer.INSTANCE, self.billingAddress);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || self.languagePreferences != null) {
            // This is the only element whose serializer comes from $childSerializers rather than
            // from a fixed instance.
            output.encodeNullableSerializableElement(desc, 12, $childSerializers[12], self.languagePreferences);
        }
    }

    public final CustomerAddress getBillingAddress() {
        return billingAddress;
    }

    public final LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public final CustomerAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Two instances are equal only when all thirteen fields are pairwise equal.
     * Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
     * while addresses and the list use their own equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomerData)) {
            return false;
        }
        CustomerData other = (CustomerData) o;
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerNumber, other.customerNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(authUid, other.authUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, other.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(dateOfBirth, other.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(gender, other.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(deliveryAddress, other.deliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(billingAddress, other.billingAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(languagePreferences, other.languagePreferences)) {
            return false;
        }
        return true;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getGender() {
        return gender;
    }

    public final String getLastName() {
        return lastName;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from uid to languagePreferences as result = (result + h) * 31, with h =
        // 0 for null, and int overflow simply wraps. For example, an object whose fields are all
        // null hashes to 0. The same fields take part as in equals, so equal objects give equal
        // hashes.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        result = (result + (customerNumber == null ? 0 : customerNumber.hashCode())) * 31;
        result = (result + (authUid == null ? 0 : authUid.hashCode())) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        result = (result + (dateOfBirth == null ? 0 : dateOfBirth.hashCode())) * 31;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        result = (result + (deliveryAddress == null ? 0 : deliveryAddress.hashCode())) * 31;
        result = (result + (billingAddress == null ? 0 : billingAddress.hashCode())) * 31;
        return result + (languagePreferences == null ? 0 : languagePreferences.hashCode());
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUid() {
        return uid;
    }

    // Merges this data into the given customer, falling back to its addresses where this one has none.
    public final CustomerDto toCustomer(CustomerDto existing) {
        // Stays null only when this object has no billing address and existing is null.
        CustomerBillingAddressDto billing = null;
        // With no existing customer, a fresh CustomerDto from its mask constructor serves as the
        // base that copy$default fills in.
        CustomerDto base = existing == null ? new CustomerDto(null, null, null, 16383) : existing;
        String uid = this.uid;
        String customerNumber = this.customerNumber;
        String email = this.email;
        String phoneNumber = this.phoneNumber;
        GenderV2 genderCode = null;
        try {
            String gender = this.gender;
            if (gender != null) {
                // Enum valueOf matches constant names exactly, so only FEMALE, MALE or X in
                // that exact case map to a code. Any other text throws and is caught below.
                GenderV2 parsed = GenderV2.valueOf(gender);
                switch (parsed) {
                    case FEMALE:
                        genderCode = GenderV2.FEMALE;
                        break;
                    case MALE:
                        genderCode = GenderV2.MALE;
                        break;
                    case X:
                        genderCode = GenderV2.X;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                genderCode = null;
            }
        } catch (IllegalArgumentException e) {
            // an unknown gender value leaves the gender unset
        }
        String firstName = this.firstName;
        String lastName = this.lastName;
        String title = this.title;
        LocalDate dateOfBirth = this.dateOfBirth;
        CustomerAddress deliveryAddress = this.deliveryAddress;
        // Prefers this object's delivery address converted by toDeliveryAddress, then the existing
        // customer's, else null. For example, when deliveryAddress is null and existing has one,
        // the existing address is carried over as is.
        CustomerDeliveryAddress delivery = deliveryAddress != null ? deliveryAddress.toDeliveryAddress()
                : existing != null ? existing.getDeliveryAddress() : null;
        CustomerAddress billingAddress = this.billingAddress;
        // Billing uses the same precedence, but converts with toAddressDetails and yields a
        // CustomerBillingAddressDto.
        if (billingAddress != null) {
            billing = billingAddress.toAddressDetails();
        } else if (existing != null) {
            billing = existing.getBillingAddress();
        }
        // authUid and languagePreferences are not passed on, so they never reach the result. Every
        // value taken from this object, nulls included, is handed to copy$default together with
        // base.
        return CustomerDto.copy$default(base, uid, customerNumber, email, firstName, lastName, dateOfBirth, genderCode, title,
                phoneNumber, billing, delivery, 2816);
    }

    @Override
    public final String toString() {
        // Lists all thirteen fields by name, from uid to languagePreferences, and closes with a
        // parenthesis. Several label and value pairs go through HtmlTemplates.appendAll, and
        // fields appended directly by StringBuilder show null as the text null.
        StringBuilder builder = new StringBuilder("CustomerData(uid=").append(uid).append(", customerNumber=").append(customerNumber).append(", authUid=");
        HtmlTemplates.appendAll(builder, authUid, ", email=", email, ", firstName=");
        HtmlTemplates.appendAll(builder, firstName, ", lastName=", lastName, ", dateOfBirth=");
        builder.append(dateOfBirth);
        builder.append(", gender=");
        builder.append(gender);
        builder.append(", title=");
        HtmlTemplates.appendAll(builder, title, ", phoneNumber=", phoneNumber, ", deliveryAddress=");
        return builder.append(deliveryAddress).append(", billingAddress=").append(billingAddress)
                .append(", languagePreferences=").append(languagePreferences).append(")").toString();
    }

    /**
     * Reads and writes CustomerData as a structure of thirteen optional elements. INSTANCE is the
     * single shared copy that Companion.serializer() returns.
     */
    public static final class CustomerDataSerializer implements GeneratedSerializer {
        public static final CustomerDataSerializer INSTANCE = new CustomerDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 13 fixes the element count, and each addElement call takes the next index, so the
            // call order here defines the indices 0 to 12 used everywhere else. The true flag
            // marks every element optional, which lets the input omit it.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customer.CustomerData", INSTANCE, 13);
            desc.addElement("uid", true);
            desc.addElement("customerNumber", true);
            // The encoded name is authUID although the field is authUid, so the input must use
            // this spelling to fill the field.
            desc.addElement("authUID", true);
            desc.addElement("email", true);
            desc.addElement("firstName", true);
            desc.addElement("lastName", true);
            desc.addElement("dateOfBirth", true);
            desc.addElement("gender", true);
            desc.addElement("title", true);
            desc.addElement("phoneNumber", true);
            desc.addElement("deliveryAddress", true);
            desc.addElement("billingAddress", true);
            desc.addElement("languagePreferences", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = $childSerializers;
            // Its return value is not used; elements are always read through the
            // decodeElementIndex loop below, which accepts them in any order.
            input.decodeSequentially();
            String title = null;
            CustomerAddress billingAddress = null;
            CustomerAddress deliveryAddress = null;
            String phoneNumber = null;
            List languagePreferences = null;
            String customerNumber = null;
            String authUid = null;
            String email = null;
            String firstName = null;
            String lastName = null;
            LocalDate dateOfBirth = null;
            String gender = null;
            String uid = null;
            // Collects one bit per element read, using the same bit values as the mask
            // constructor, and is the only way that constructor learns which properties appeared.
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 means the decoder has no more elements, which ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous one and the result
                        // replaces it. If an element appears twice, the later read wins and the
                        // bit is simply set again.
                        uid = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, uid);
                        seenFields |= 1;
                        break;
                    case 1:
                        customerNumber = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, customerNumber);
                        seenFields |= 2;
                        break;
                    case 2:
                        authUid = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, authUid);
                        seenFields |= 4;
                        break;
                    case 3:
                        email = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, email);
                        seenFields |= 8;
                        break;
                    case 4:
                        firstName = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, firstName);
                        seenFields |= 0x10;
                        break;
                    case 5:
                        lastName = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, lastName);
                        seenFields |= 0x20;
                        break;
                    case 6:
                        dateOfBirth = input.decodeNullableSerializableElement(desc, 6, LocalDateSerializer.INSTANCE, dateOfBirth);
                        seenFields |= 0x40;
                        break;
                    case 7:
                        gender = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, gender);
                        seenFields |= 0x80;
                        break;
                    case 8:
                        title = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, title);
                        seenFields |= 0x100;
                        break;
                    case 9:
                        phoneNumber = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, phoneNumber);
                        seenFields |= 0x200;
                        break;
                    case 10:
                        deliveryAddress = input.decodeNullableSerializableElement(desc, 10, CustomerAddress.CustomerAddressSerializer.INSTANCE, deliveryAddress);
                        seenFields |= 0x400;
                        break;
                    case 11:
                        billingAddress = input.decodeNullableSerializableElement(desc, 11, CustomerAddress.CustomerAddressSerializer.INSTANCE, billingAddress);
                        seenFields |= 0x800;
                        break;
                    case 12:
                        languagePreferences = (List) input.decodeNullableSerializableElement(desc, 12, childSerializers[12], languagePreferences);
                        seenFields |= 0x1000;
                        break;
                    // An index outside 0 to 12, which the descriptor never defines, stops decoding
                    // with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            input.endStructure(desc);
            // Example: input holding only email and phoneNumber leaves seenFields at 8 | 0x200 =
            // 0x208, so the constructor keeps those two and sets the other eleven to null. An
            // element read explicitly as null still sets its bit and stays null.
            return new CustomerData(seenFields, uid, customerNumber, authUid, email, firstName, lastName, dateOfBirth,
                    gender, title, phoneNumber, deliveryAddress, billingAddress, languagePreferences);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // CustomerData has no type parameters, so no serializers are reported here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = $childSerializers;
            // Every slot is wrapped with getNullable because all thirteen properties accept null,
            // and the slot order must follow the descriptor indices.
            KSerializer[] serializers = new KSerializer[13];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            CustomerAddress.CustomerAddressSerializer addressSerializer = CustomerAddress.CustomerAddressSerializer.INSTANCE;
            serializers[10] = BuiltinSerializersKt.getNullable(addressSerializer);
            serializers[11] = BuiltinSerializersKt.getNullable(addressSerializer);
            // Slot 12 wraps the list serializer kept in $childSerializers rather than building a
            // new one.
            serializers[12] = BuiltinSerializersKt.getNullable(childSerializers[12]);
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast throws ClassCastException for any value that is not a CustomerData.
            CustomerData data = (CustomerData) value;
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self writes the elements, while beginStructure and endStructure stay here
            // around it.
            CustomerData.write$Self(data, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<CustomerData> serializer() {
            return CustomerData.CustomerDataSerializer.INSTANCE;
        }
    }
}
