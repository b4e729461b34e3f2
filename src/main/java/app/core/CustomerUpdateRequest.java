/*
 * Holds an update to a customer's personal and address data as twelve nullable fields and converts
 * it with kotlinx.serialization. Serializer.deserialize reads the encoded elements by index and
 * records each one found in a bit mask. It hands the mask and values to the masked constructor,
 * which keeps only the fields whose bit is set. Serializer.serialize delegates to writeSelf, which
 * writes a field only when it is non-null or the encoder asks for defaults. The index order fixed
 * in the descriptor, uid 0 through country 11, must match writeSelf, deserialize and
 * childSerializers.
 */
package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class CustomerUpdateRequest {

    /**
     * Gives callers serializer() without naming the nested Serializer class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Every field is nullable. Null is both the value set by the no-arg constructor and the value
     * left when a key is absent from decoded input.
     */
    private final String uid;
    private final String gender;
    private final String firstName;
    private final String lastName;
    private final LocalDate dateOfBirth;
    private final String phoneNumber;
    /**
     * A boxed Long, so an absent address id is null rather than 0.
     */
    private final Long addressId;
    private final String street;
    private final String houseNumber;
    private final String postalCode;
    private final String city;
    private final String country;

    /**
     * Builds an instance with every field null. writeSelf encodes it as an empty structure unless
     * the encoder requests defaults.
     */
    public CustomerUpdateRequest() {
        this.uid = null;
        this.gender = null;
        this.firstName = null;
        this.lastName = null;
        this.dateOfBirth = null;
        this.phoneNumber = null;
        this.addressId = null;
        this.street = null;
        this.houseNumber = null;
        this.postalCode = null;
        this.city = null;
        this.country = null;
    }

    /**
     * seen carries one bit per field in descriptor order: 0x1 is uid, 0x2 gender, and so on up to
     * 0x800 country. A field whose bit is clear is set to null whatever argument was passed.
     * Example: seen 0x404 keeps firstName (0x4) and city (0x400) and nulls the other ten. No bit
     * is required, so any mask, including 0, builds an instance.
     */
    public CustomerUpdateRequest(int seen, String uid, String gender, String firstName, String lastName,
                                 @WithSerializer(with = LocalDateSerializer3.class) LocalDate dateOfBirth,
                                 String phoneNumber, Long addressId, String street,
                                 String houseNumber, String postalCode, String city, String country) {
        if ((seen & 0x1) == 0) {
            this.uid = null;
        } else {
            this.uid = uid;
        }

        if ((seen & 0x2) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }

        if ((seen & 0x4) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }

        if ((seen & 0x8) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }

        // dateOfBirth is element index 4, so its bit is 1 shifted left by 4, giving 0x10. The same
        // rule gives every other field's bit.
        if ((seen & 0x10) == 0) {
            this.dateOfBirth = null;
        } else {
            this.dateOfBirth = dateOfBirth;
        }

        if ((seen & 0x20) == 0) {
            this.phoneNumber = null;
        } else {
            this.phoneNumber = phoneNumber;
        }

        if ((seen & 0x40) == 0) {
            this.addressId = null;
        } else {
            this.addressId = addressId;
        }

        if ((seen & 0x80) == 0) {
            this.street = null;
        } else {
            this.street = street;
        }

        if ((seen & 0x100) == 0) {
            this.houseNumber = null;
        } else {
            this.houseNumber = houseNumber;
        }

        if ((seen & 0x200) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }

        if ((seen & 0x400) == 0) {
            this.city = null;
        } else {
            this.city = city;
        }

        if ((seen & 0x800) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
    }

    /**
     * Each test skips a null field unless shouldEncodeElementDefault says defaults must be
     * written, as Json does when encodeDefaults is on. Example: with uid null and defaults off, no
     * uid key is emitted; with uid set, the key is always emitted. The calls run in index order 0
     * to 11, matching the descriptor.
     */
    public static final void writeSelf(CustomerUpdateRequest self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.uid != null) {
            output.encodeSerializableElement(serialDesc, 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.uid);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.gender != null) {
            output.encodeSerializableElement(serialDesc, 1, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.gender);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.firstName != null) {
            output.encodeSerializableElement(serialDesc, 2, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.firstName);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.lastName != null) {
            output.encodeSerializableElement(serialDesc, 3, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.lastName);
        }

        // Only dateOfBirth goes through LocalDateSerializer3, the same serializer named on the
        // constructor parameter. Encoding and decoding of the date therefore use one converter.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.dateOfBirth != null) {
            output.encodeSerializableElement(serialDesc, 4, BuiltinSerializersKt.getNullable(LocalDateSerializer3.INSTANCE), self.dateOfBirth);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.phoneNumber != null) {
            output.encodeSerializableElement(serialDesc, 5, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.phoneNumber);
        }

        // addressId is written through LongSerializer as a number, not as text.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.addressId != null) {
            output.encodeSerializableElement(serialDesc, 6, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), self.addressId);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.street != null) {
            output.encodeSerializableElement(serialDesc, 7, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.street);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.houseNumber != null) {
            output.encodeSerializableElement(serialDesc, 8, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.houseNumber);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.postalCode != null) {
            output.encodeSerializableElement(serialDesc, 9, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.postalCode);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.city != null) {
            output.encodeSerializableElement(serialDesc, 10, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.city);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.country != null) {
            output.encodeSerializableElement(serialDesc, 11, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.country);
        }
    }

    /**
     * Compares all twelve fields in declaration order with the null-safe Intrinsics.areEqual and
     * stops at the first difference. Two instances with all fields null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof CustomerUpdateRequest)) {
            result = false;
        } else {
            var result2 = (CustomerUpdateRequest) obj;
            if (!Intrinsics.areEqual(this.uid, result2.uid)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.gender, result2.gender)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.firstName, result2.firstName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.lastName, result2.lastName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, result2.dateOfBirth)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, result2.phoneNumber)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.addressId, result2.addressId)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.street, result2.street)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.houseNumber, result2.houseNumber)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.postalCode, result2.postalCode)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.city, result2.city)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.country, result2.country)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Folds the fields left to right as h = h * 31 + fieldHash, with a null field adding 0. It
     * uses the same fields equals compares, so equal instances hash alike. Example: with only
     * country set the result is country.hashCode(), and with all fields null it is 0. Overflow
     * wraps as normal int arithmetic.
     */
    @Override
    public final int hashCode() {
        var uid = this.uid;
        var result = 0;
        var result2 = (uid == null ? 0 : uid.hashCode()) * 31;
        var uid2 = this.gender;
        var result3 = (result2 + (uid2 == null ? 0 : uid2.hashCode())) * 31;
        var uid3 = this.firstName;
        var result4 = (result3 + (uid3 == null ? 0 : uid3.hashCode())) * 31;
        var uid4 = this.lastName;
        var result5 = (result4 + (uid4 == null ? 0 : uid4.hashCode())) * 31;
        var uid5 = this.dateOfBirth;
        var result6 = (result5 + (uid5 == null ? 0 : uid5.hashCode())) * 31;
        var uid6 = this.phoneNumber;
        var result7 = (result6 + (uid6 == null ? 0 : uid6.hashCode())) * 31;
        var uid7 = this.addressId;
        var result8 = (result7 + (uid7 == null ? 0 : uid7.hashCode())) * 31;
        var uid8 = this.street;
        var result9 = (result8 + (uid8 == null ? 0 : uid8.hashCode())) * 31;
        var uid9 = this.houseNumber;
        var result10 = (result9 + (uid9 == null ? 0 : uid9.hashCode())) * 31;
        var uid10 = this.postalCode;
        var result11 = (result10 + (uid10 == null ? 0 : uid10.hashCode())) * 31;
        var uid11 = this.city;
        var result12 = (result11 + (uid11 == null ? 0 : uid11.hashCode())) * 31;
        var uid12 = this.country;
        // country is the last term, so it is added without a further multiply by 31.
        if (uid12 != null) {
            result = uid12.hashCode();
        }

        return result12 + result;
    }

    /**
     * Lists every field as name=value in declaration order. The builder helpers receive literal
     * labels and values alternately, and the remaining values are appended one by one.
     */
    @Override
    public final String toString() {
        var uid = this.uid;
        var uid2 = this.gender;
        var uid3 = this.firstName;
        var uid4 = this.lastName;
        var  uid5 = this.dateOfBirth;
        var uid6 = this.phoneNumber;
        var uid7 = this.addressId;
        var uid8 = this.street;
        var uid9 = this.houseNumber;
        var uid10 = this.postalCode;
        var uid11 = this.city;
        var uid12 = this.country;
        var stringBuilder = StringBuilderFactory.create("CustomerUpdateRequest(uid=", uid, ", gender=", uid2, ", firstName=");
        HtmlTemplates.appendAll(stringBuilder, uid3, ", lastName=", uid4, ", dateOfBirth=");
        stringBuilder.append(uid5);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(uid6);
        stringBuilder.append(", addressId=");
        stringBuilder.append(uid7);
        stringBuilder.append(", street=");
        stringBuilder.append(uid8);
        stringBuilder.append(", houseNumber=");
        HtmlTemplates.appendAll(stringBuilder, uid9, ", postalCode=", uid10, ", city=");
        stringBuilder.append(uid11);
        stringBuilder.append(", country=");
        stringBuilder.append(uid12);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public static final class Empty {}

    public static final class Companion {
        public final KSerializer<CustomerUpdateRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * A singleton KSerializer whose descriptor and INSTANCE are both set in the static block. It
     * keeps no per-call state; each call works through the shared descriptor.
     */
    public static final class Serializer implements GeneratedSerializer<CustomerUpdateRequest> {

        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        public Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            Serializer serializer = new Serializer();
            // The third argument, 12, is the element count and must equal the number of addElement
            // calls below. A second argument of true marks each element optional, so input lacking
            // a key still decodes and leaves that field null.
            var obj = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.customer.CustomerUpdateRequest", serializer, 12);
            obj.addElement("uid", true);
            obj.addElement("gender", true);
            obj.addElement("firstName", true);
            obj.addElement("lastName", true);
            obj.addElement("dateOfBirth", true);
            obj.addElement("phoneNumber", true);
            obj.addElement("addressId", true);
            obj.addElement("street", true);
            obj.addElement("houseNumber", true);
            obj.addElement("postalCode", true);
            obj.addElement("city", true);
            obj.addElement("country", true);
            descriptor = obj;
            INSTANCE = serializer;
        }

        /**
         * Reads elements in whatever order the decoder yields them, so key order in the input does
         * not matter. Each decode receives the field's previous value as its old value. A repeated
         * key overwrites the earlier value while its bit stays set. Example: input with lastName
         * then gender gives seen = 0x8 | 0x2 = 0xA.
         */
        @Override
        public CustomerUpdateRequest deserialize(Decoder decoder) {
            var decoder2 = decoder;
            var serialDesc = descriptor;
            var input = decoder2.beginStructure(serialDesc);
            // The boolean this returns is not used. The index loop below runs for every decoder.
            input.decodeSequentially();
            String uid = null;
            String gender = null;
            String firstName = null;
            String lastName = null;
            LocalDate dateOfBirth = null;
            String phoneNumber = null;
            Long addressId = null;
            String street = null;
            String houseNumber = null;
            String postalCode = null;
            String city = null;
            String country = null;
            var decoding = true;
            var seen = 0;
            while (decoding) {
                // Returns the next element's index, or -1 once the structure has no more elements.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case 0:
                         uid = input.decodeSerializableElement(serialDesc, 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), uid);
                        seen |= 0x1;
                        break;
                    case 1:
                         gender = input.decodeSerializableElement(serialDesc, 1, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), gender);
                        seen |= 0x2;
                        break;
                    case 2:
                         firstName = input.decodeSerializableElement(serialDesc, 2, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), firstName);
                        seen |= 0x4;
                        break;
                    case 3:
                         lastName = input.decodeSerializableElement(serialDesc, 3, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), lastName);
                        seen |= 0x8;
                        break;
                    case 4:
                        dateOfBirth = input.decodeSerializableElement(serialDesc, 4, BuiltinSerializersKt.getNullable(LocalDateSerializer3.INSTANCE), dateOfBirth);
                        seen |= 0x10;
                        break;
                    case 5:
                        phoneNumber = input.decodeSerializableElement(serialDesc, 5, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), phoneNumber);
                        seen |= 0x20;
                        break;
                    case 6:
                        addressId = input.decodeSerializableElement(serialDesc, 6, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), addressId);
                        seen |= 0x40;
                        break;
                    case 7:
                        street = input.decodeSerializableElement(serialDesc, 7, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), street);
                        seen |= 0x80;
                        break;
                    case 8:
                        houseNumber = input.decodeSerializableElement(serialDesc, 8, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), houseNumber);
                        seen |= 0x100;
                        break;
                    case 9:
                        postalCode = input.decodeSerializableElement(serialDesc, 9, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), postalCode);
                        seen |= 0x200;
                        break;
                    case 10:
                        city = input.decodeSerializableElement(serialDesc, 10, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), city);
                        seen |= 0x400;
                        break;
                    case 11:
                        country = input.decodeSerializableElement(serialDesc, 11, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), country);
                        seen |= 0x800;
                        break;
                    // 0xFFFFFFFF is -1 as an int, the end-of-structure index, and it stops the
                    // loop.
                    case 0xFFFFFFFF:
                        decoding = false;
                        break;
                    // Any index outside 0 to 11 aborts decoding with UnknownFieldException
                    // carrying that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure must follow the loop so the decoder consumes the end of the structure
            // before the object is built.
            input.endStructure(serialDesc);
            // Passing seen lets the constructor null every field whose key never appeared. Here
            // those locals are already null, so the result is the same either way.
            return new CustomerUpdateRequest(seen, uid, gender, firstName, lastName, dateOfBirth, phoneNumber, addressId, street, houseNumber, postalCode, city, country);
        }

        /**
         * The type has no type parameters, so this returns the shared empty array.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Serializers in descriptor index order, each wrapped as nullable, matching the ones
         * writeSelf and deserialize use for the same index.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            var iws = new KSerializer[12];
            iws[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[4] = BuiltinSerializersKt.getNullable(LocalDateSerializer3.INSTANCE);
            iws[5] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[6] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            iws[7] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[8] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[9] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[10] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            iws[11] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return iws;
        }

        /**
         * Opens the structure with the shared descriptor, lets writeSelf emit the fields, then
         * closes it. Formats such as Json write the closing of the object in endStructure.
         */
        @Override
        public void serialize(Encoder encoder, CustomerUpdateRequest value) {
            var encoder2 = encoder;
            var value2 = value;
            var serialDesc = descriptor;
            var output = encoder2.beginStructure(serialDesc);
            CustomerUpdateRequest.writeSelf(value2, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
