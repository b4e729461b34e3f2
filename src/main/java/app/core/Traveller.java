/*
 * Immutable traveller record whose six nullable fields (adult flag, gender, names, birth date and
 * a card flag) are converted to and from kotlinx.serialization formats by the nested Serializer.
 * Encoding writes every field in index order through writeSelf. Decoding reads elements in any
 * order, records each index seen in a bit mask, and the mask constructor rejects input that lacks
 * any of them. Equality and hashing cover all six fields and treat null as a value.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import java.time.LocalDate;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Traveller {
    /**
     * Hands out the shared Serializer to code that asks the class for its serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position, with only slot 1 filled, and both writeSelf and deserialize
     * read that slot for gender.
     */
    public static final KSerializer<Object>[] childSerializers;
    private final Boolean isAdult;
    private final Gender gender;
    private final String firstName;
    private final String lastName;
    private final LocalDate dateOfBirth;
    private final Boolean hasBahncard;

    /**
     * Takes every field as given, nulls included, with no checks.
     */
    public Traveller(Boolean isAdult, Gender gender, String firstName, String lastName, LocalDate dateOfBirth, Boolean hasBahncard) {
        this.isAdult = isAdult;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.hasBahncard = hasBahncard;
    }

    /**
     * Writes the six elements at indices 0 to 5, which must match the order of addElement calls in
     * Serializer and the switch cases in deserialize. Null fields are still passed on, so the
     * format decides how to write them.
     */
    public static final void writeSelf(Traveller self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        kotlinx.serialization.internal.BooleanSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 0, booleanSerializer, self.isAdult);
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], self.gender);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.firstName);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.lastName);
        // The birth date uses the custom LocalDate serializer, the same one deserialize and
        // childSerializers use for index 4.
        output.encodeNullableSerializableElement(serialDesc, 4, LocalDateSerializer.INSTANCE, self.dateOfBirth);
        output.encodeNullableSerializableElement(serialDesc, 5, booleanSerializer, self.hasBahncard);
    }

    public final LocalDate getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Gender getGender() {
        return this.gender;
    }

    public final Boolean getHasBahncard() {
        return this.hasBahncard;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Boolean isAdult() {
        return this.isAdult;
    }

    /**
     * Folds the six field hashes with multiplier 31, counting a null field as 0, and int overflow
     * wraps. If every field is null the result is 0, and if only the last flag is set, to false,
     * it is Boolean.FALSE.hashCode(), 1237.
     */
    @Override
    public final int hashCode() {
        Boolean adult = this.isAdult;
        int hash = (((((((((adult == null ? 0 : adult.hashCode()) * 31) + (this.gender == null ? 0 : this.gender.hashCode())) * 31) + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31) + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31) + (this.dateOfBirth == null ? 0 : this.dateOfBirth.hashCode())) * 31;
        Boolean bahncard = this.hasBahncard;
        return hash + (bahncard != null ? bahncard.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Traveller(isAdult=" + this.isAdult + ", gender=" + this.gender + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dateOfBirth=" + this.dateOfBirth + ", hasBahncard=" + this.hasBahncard + ")";
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Traveller)) {
            return false;
        }
        Traveller traveller = (Traveller) other;
        // Gender uses identity because enum constants are singletons, and the other fields use
        // null-safe equals, so two nulls are equal.
        return Intrinsics.areEqual(this.isAdult, traveller.isAdult) && this.gender == traveller.gender && Intrinsics.areEqual(this.firstName, traveller.firstName) && Intrinsics.areEqual(this.lastName, traveller.lastName) && Intrinsics.areEqual(this.dateOfBirth, traveller.dateOfBirth) && Intrinsics.areEqual(this.hasBahncard, traveller.hasBahncard);
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<Traveller> serializer() {
            return Serializer.INSTANCE;
        }
    }

    // Used by deserialization; every one of the six fields has to be present.
    public Traveller(int seen, Boolean isAdult, Gender gender, String firstName, String lastName, @Serializable(with = LocalDateSerializer.class) LocalDate dateOfBirth, Boolean hasBahncard) {
        // 63 covers the low six bits, one per field. If the birth date is absent the decoder sets
        // 1, 2, 4, 8 and 32, giving 47, and 47 & 63 is 47, not 63, so the missing-field exception
        // is thrown. Bits above the low six are ignored.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, Serializer.serialDescriptor);
            // Ends this path so the final fields need not be assigned, and it is not reached
            // because the call above throws.
            throw null;
        }
        this.isAdult = isAdult;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.hasBahncard = hasBahncard;
    }

    static {
        // Only the enum field needs its own serializer.
        KSerializer<Object>[] serializers = new KSerializer[6];
        // Built from all Gender constants.
        serializers[1] = (KSerializer) EnumsKt.createSimpleEnumSerializer("de.rendavia.xixo.sdk.travel.tariff.Gender", Gender.values());
        childSerializers = serializers;
    }

    /**
     * Stateless, so one INSTANCE serves all callers, and its descriptor is created once in the
     * static block.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor serialDescriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.travel.tariff.Traveller", serializer, 6);
            // The order of these calls fixes each field's index, and false marks each element as
            // required rather than optional, matching the all-bits check in the mask constructor.
            descriptor.addElement("isAdult", false);
            descriptor.addElement("gender", false);
            descriptor.addElement("firstName", false);
            descriptor.addElement("lastName", false);
            descriptor.addElement("dateOfBirth", false);
            descriptor.addElement("hasBahncard", false);
            serialDescriptor = descriptor;
        }

        // descriptor
        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return serialDescriptor;
        }

        // deserialize
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = serialDescriptor;
            CompositeDecoder elementDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = Traveller.childSerializers;
            elementDecoder.decodeSequentially();
            // Bit i is set when element i is read: 1, 2, 4, 8, 16 and 32 for indices 0 to 5.
            int seen = 0;
            Boolean isAdult = null;
            Gender gender = null;
            String firstName = null;
            String lastName = null;
            LocalDate dateOfBirth = null;
            Boolean hasBahncard = null;
            boolean decoding = true;
            while (decoding) {
                // Formats may return indices in any order, and -1 signals that the structure has
                // ended.
                int index = elementDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        // The current value is passed as the previous one, so if an element
                        // appears twice the later read wins and its bit is simply set again.
                        isAdult = elementDecoder.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, isAdult);
                        seen |= 1;
                        continue;
                    case 1:
                        gender = (Gender) elementDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1], gender);
                        seen |= 2;
                        continue;
                    case 2:
                        firstName = elementDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, firstName);
                        seen |= 4;
                        continue;
                    case 3:
                        lastName = elementDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, lastName);
                        seen |= 8;
                        continue;
                    case 4:
                        dateOfBirth = elementDecoder.decodeNullableSerializableElement(descriptor, 4, LocalDateSerializer.INSTANCE, dateOfBirth);
                        seen |= 16;
                        continue;
                    case 5:
                        hasBahncard = elementDecoder.decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, hasBahncard);
                        seen |= 32;
                        continue;
                    // An index outside 0 to 5 is rejected rather than skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the checking constructor runs, so a missing field is
            // reported only after all input is read.
            elementDecoder.endStructure(descriptor);
            return new Traveller(seen, isAdult, gender, firstName, lastName, dateOfBirth, hasBahncard);
        }

        // type parameter serializers
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Empty because Traveller has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        // child serializers, all nullable
        @Override
        public final KSerializer<?>[] childSerializers() {
            // Wrapped as nullable in index order, mirroring the six nullable fields, with index 1
            // reusing the shared enum serializer.
            KSerializer<Object>[] serializers = Traveller.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE)};
        }

        // serialize
        @Override
        public final void serialize(Encoder encoder, Object value) {
            Traveller traveller = (Traveller) value;
            PluginGeneratedSerialDescriptor descriptor = serialDescriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Field writing lives in writeSelf, so serialize only opens and closes the structure
            // around it.
            Traveller.writeSelf(traveller, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
