/*
 * Holds one travel permission record, a personal ticket with holder name, birth date, QR code,
 * validity window, travel class and optional tariff and detail data, and converts it to and from
 * kotlinx.serialization formats. The nested TravelPermissionSerializer describes fourteen required
 * elements with a fixed index each. It decodes them in any order into locals while setting one bit
 * per index, then hands that bit mask to the constructor, which throws if any bit is missing.
 * write encodes the fields by the same indexes. equals, hashCode and toString cover all fourteen
 * fields. The Companion returns the serializer singleton, so every conversion goes through the
 * same descriptor.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;

import java.time.Instant;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class TravelPermission2 {
    public static final Companion Companion = new Companion();
    /**
     * Per-index serializers the code takes from this array: index 11 is the enum serializer built
     * from every TravelClass value, and index 13 is the JsonSubtreeValue serializer. The other
     * slots stay null because the deserializer, write and childSerializers() name those
     * serializers directly and never read those slots. An index must line up with the descriptor's
     * element order.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, EnumsKt.createSimpleEnumSerializer("de.rendavia.xixo.sdk.transportation.TravelClass", TravelClass.values()), null, JsonSubtreeValue.Companion.serializer()};
    /**
     * Elements 12, tariffSelection, and 13, ticketDetail, may hold null. The serializer writes
     * every other field with a non-null encoder call.
     */
    private final String conductorInformation;
    private final LocalDate dateOfBirth;
    private final String firstName;
    private final String lastName;
    private final String productDescription;
    private final String qrCode;
    private final String securityElement;
    private final TariffSelectionDto tariffSelection;
    private final JsonSubtreeValue ticketDetail;
    private final String ticketId;
    private final TravelClass travelClass;
    private final Instant validFrom;
    private final Instant validUntil;
    private final String userId;

    /**
     * Serializer for this class, used as a singleton through INSTANCE. Its descriptor is built
     * once, when the class is loaded.
     */
    public static final class TravelPermissionSerializer implements GeneratedSerializer {
        public static final TravelPermissionSerializer INSTANCE = new TravelPermissionSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor takes its serial name from this string and holds 14 elements. Each
            // addElement call gives the next index, so userId is 0 and ticketDetail is 13. Every
            // element is added with optional set to false, so each must appear in the input, even
            // the two that may be null. Reordering these lines would shift every index used in
            // deserialize and write.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.travel.readiness.dto.TravelPermissionDto", INSTANCE, 14);
            pluginGeneratedSerialDescriptor.addElement("userId", false);
            pluginGeneratedSerialDescriptor.addElement("firstName", false);
            pluginGeneratedSerialDescriptor.addElement("lastName", false);
            pluginGeneratedSerialDescriptor.addElement("dateOfBirth", false);
            pluginGeneratedSerialDescriptor.addElement("qrCode", false);
            pluginGeneratedSerialDescriptor.addElement("securityElement", false);
            pluginGeneratedSerialDescriptor.addElement("validFrom", false);
            pluginGeneratedSerialDescriptor.addElement("validUntil", false);
            pluginGeneratedSerialDescriptor.addElement("ticketId", false);
            pluginGeneratedSerialDescriptor.addElement("conductorInformation", false);
            pluginGeneratedSerialDescriptor.addElement("productDescription", false);
            pluginGeneratedSerialDescriptor.addElement("travelClass", false);
            pluginGeneratedSerialDescriptor.addElement("tariffSelection", false);
            pluginGeneratedSerialDescriptor.addElement("ticketDetail", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = TravelPermission2.childSerializers;
            // The result of decodeSequentially is not used, so decoding always goes through the
            // index loop below, whatever the format supports.
            input.decodeSequentially();
            TravelClass travelClass = null;
            JsonSubtreeValue ticketDetail = null;
            TariffSelectionDto tariffSelection = null;
            String userId = null;
            String firstName = null;
            String lastName = null;
            LocalDate dateOfBirth = null;
            String qrCode = null;
            String securityElement = null;
            Instant validFrom = null;
            Instant validUntil = null;
            String ticketId = null;
            String conductorInformation = null;
            String productDescription = null;
            // Bit i is set when element i has been read, e.g. qrCode at index 4 sets 16 and
            // travelClass at 11 sets 2048. A duplicate element overwrites the local, and its bit
            // is already set.
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // The decoder returns -1 when the structure has no more elements, which ends
                    // the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        userId = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        firstName = input.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        lastName = input.decodeStringElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // The earlier value is passed in, so a repeated element is given to the
                        // serializer together with what was already read.
                        dateOfBirth = input.decodeSerializableElement(serialDescriptor, 3, LocalDateSerializer2.INSTANCE, dateOfBirth);
                        seenFields |= 8;
                        break;
                    case 4:
                        qrCode = input.decodeStringElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        securityElement = input.decodeStringElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        validFrom = (Instant) input.decodeSerializableElement(serialDescriptor, 6, InstantSerializer.INSTANCE, validFrom);
                        seenFields |= 64;
                        break;
                    case 7:
                        validUntil = (Instant) input.decodeSerializableElement(serialDescriptor, 7, InstantSerializer.INSTANCE, validUntil);
                        seenFields |= 128;
                        break;
                    case 8:
                        ticketId = input.decodeStringElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        conductorInformation = input.decodeStringElement(serialDescriptor, 9);
                        seenFields |= 512;
                        break;
                    case 10:
                        productDescription = input.decodeStringElement(serialDescriptor, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        // Decoded by the enum serializer at childSerializers index 11, which maps
                        // names to TravelClass constants.
                        travelClass = (TravelClass) input.decodeSerializableElement(serialDescriptor, 11, serializers[11], travelClass);
                        seenFields |= 2048;
                        break;
                    case 12:
                        // Nullable decode: the element must be present, but its value may be null,
                        // and the bit is set either way.
                        tariffSelection = input.decodeNullableSerializableElement(serialDescriptor, 12, TariffSelectionDto.Serializer.INSTANCE, tariffSelection);
                        seenFields |= 4096;
                        break;
                    case 13:
                        ticketDetail = (JsonSubtreeValue) input.decodeNullableSerializableElement(serialDescriptor, 13, serializers[13], ticketDetail);
                        seenFields |= 8192;
                        break;
                    default:
                        // Any index outside 0 to 13 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // The bit mask goes first. If, for example, ticketDetail never appeared, seenFields is
            // 8191 and the constructor throws instead of building a partial object.
            return new TravelPermission2(seenFields, userId, firstName, lastName, dateOfBirth, qrCode, securityElement, validFrom, validUntil, ticketId, conductorInformation, productDescription, travelClass, tariffSelection, ticketDetail);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TravelPermission2 travelPermission2 = (TravelPermission2) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(travelPermission2, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            TravelPermission2.write(travelPermission2, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to return.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = TravelPermission2.childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateSerializer2.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, InstantSerializer.INSTANCE, InstantSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[11], BuiltinSerializersKt.getNullable(TariffSelectionDto.Serializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[13])};
        }
    }

    public static final class Companion {
        /**
         * Always returns the same serializer instance.
         */
        public final KSerializer<TravelPermission2> serializer() {
            return TravelPermissionSerializer.INSTANCE;
        }
    }

    /**
     * The seen argument is the element bit mask from deserialize. 16383 is 2 to the 14th minus 1,
     * the mask with all fourteen bits set. For example, seen = 16381 lacks bit 1, firstName, so
     * 16381 & 16383 does not equal 16383 and construction fails.
     */
    public TravelPermission2(int seen, String userId, String firstName, String lastName, @WithSerializer(with = LocalDateSerializer2.class) LocalDate dateOfBirth, String qrCode, String securityElement, @WithSerializer(with = InstantSerializer.class) Instant validFrom, @WithSerializer(with = InstantSerializer.class) Instant validUntil, String ticketId, String conductorInformation, String productDescription, TravelClass travelClass, TariffSelectionDto tariffSelection, JsonSubtreeValue ticketDetail) {
        // every one of the 14 fields is required
        if (16383 != (seen & 16383)) {
            // The library compares seen with the required mask against the descriptor to report
            // which elements were missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 16383, TravelPermissionSerializer.descriptor);
        }
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.qrCode = qrCode;
        this.securityElement = securityElement;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.ticketId = ticketId;
        this.conductorInformation = conductorInformation;
        this.productDescription = productDescription;
        this.travelClass = travelClass;
        this.tariffSelection = tariffSelection;
        this.ticketDetail = ticketDetail;
    }

    /**
     * Writes every field at the index the descriptor gives it, in ascending order, using the same
     * serializers the deserializer reads with, so the output can be decoded back.
     */
    public static final void write(TravelPermission2 self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.userId);
        output.encodeStringElement(serialDesc, 1, self.firstName);
        output.encodeStringElement(serialDesc, 2, self.lastName);
        output.encodeSerializableElement(serialDesc, 3, LocalDateSerializer2.INSTANCE, self.dateOfBirth);
        output.encodeStringElement(serialDesc, 4, self.qrCode);
        output.encodeStringElement(serialDesc, 5, self.securityElement);
        InstantSerializer instantSerializer = InstantSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 6, instantSerializer, self.validFrom);
        output.encodeSerializableElement(serialDesc, 7, instantSerializer, self.validUntil);
        output.encodeStringElement(serialDesc, 8, self.ticketId);
        output.encodeStringElement(serialDesc, 9, self.conductorInformation);
        output.encodeStringElement(serialDesc, 10, self.productDescription);
        KSerializer<Object>[] serializers = childSerializers;
        // The enum is encoded through the shared array entry, the same one the deserializer uses.
        output.encodeSerializableElement(serialDesc, 11, serializers[11], self.travelClass);
        // Only these two fields use nullable encoding, so a null tariffSelection or ticketDetail
        // is written rather than rejected.
        output.encodeNullableSerializableElement(serialDesc, 12, TariffSelectionDto.Serializer.INSTANCE, self.tariffSelection);
        output.encodeNullableSerializableElement(serialDesc, 13, serializers[13], self.ticketDetail);
    }

    public final String getConductorInformation() {
        return this.conductorInformation;
    }

    public final LocalDate getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getProductDescription() {
        return this.productDescription;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TravelPermission2)) {
            return false;
        }
        TravelPermission2 that = (TravelPermission2) other;
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCode, that.qrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityElement, that.securityElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validFrom, that.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, that.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conductorInformation, that.conductorInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productDescription, that.productDescription)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough here.
        if (this.travelClass != that.travelClass) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tariffSelection, that.tariffSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketDetail, that.ticketDetail)) {
            return false;
        }
        return true;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final String getSecurityElement() {
        return this.securityElement;
    }

    public final TariffSelectionDto getTariffSelection() {
        return this.tariffSelection;
    }

    @Override
    public final int hashCode() {
        int result = this.userId.hashCode() * 31;
        result = StringOps.hashStep(this.firstName, result, 31);
        result = StringOps.hashStep(this.lastName, result, 31);
        result = (this.dateOfBirth.hashCode() + result) * 31;
        result = StringOps.hashStep(this.qrCode, result, 31);
        result = StringOps.hashStep(this.securityElement, result, 31);
        result = StringOps.hashStep(this.validFrom, result, 31);
        result = StringOps.hashStep(this.validUntil, result, 31);
        result = StringOps.hashStep(this.ticketId, result, 31);
        result = StringOps.hashStep(this.conductorInformation, result, 31);
        result = StringOps.hashStep(this.productDescription, result, 31);
        result = (this.travelClass.hashCode() + result) * 31;
        TariffSelectionDto tariffSelectionDto = this.tariffSelection;
        // A null tariffSelection or ticketDetail adds 0. The last field is added without a final
        // multiply.
        result = (result + (tariffSelectionDto == null ? 0 : tariffSelectionDto.hashCode())) * 31;
        JsonSubtreeValue jsonSubtreeValue = this.ticketDetail;
        return result + (jsonSubtreeValue != null ? jsonSubtreeValue.hashCode() : 0);
    }

    public final JsonSubtreeValue getTicketDetail() {
        return this.ticketDetail;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    public final TravelClass getTravelClass() {
        return this.travelClass;
    }

    public final Instant getValidFrom() {
        return this.validFrom;
    }

    public final Instant getValidUntil() {
        return this.validUntil;
    }

    @Override
    public final String toString() {
        String userId = this.userId;
        String firstName = this.firstName;
        String lastName = this.lastName;
        LocalDate dateOfBirth = this.dateOfBirth;
        String qrCode = this.qrCode;
        String securityElement = this.securityElement;
        Instant validFrom = this.validFrom;
        Instant validUntil = this.validUntil;
        String ticketId = this.ticketId;
        String conductorInformation = this.conductorInformation;
        String productDescription = this.productDescription;
        TravelClass travelClass = this.travelClass;
        TariffSelectionDto tariffSelectionDto = this.tariffSelection;
        JsonSubtreeValue jsonSubtreeValue = this.ticketDetail;
        return "TravelPermissionDto(userId=" + userId + ", firstName=" + firstName + ", lastName=" + lastName + ", dateOfBirth=" + dateOfBirth + ", qrCode=" + qrCode + ", securityElement=" + securityElement + ", validFrom=" + validFrom + ", validUntil=" + validUntil + ", ticketId=" + ticketId + ", conductorInformation=" + conductorInformation + ", productDescription=" + productDescription + ", travelClass=" + travelClass + ", tariffSelection=" + tariffSelectionDto + ", ticketDetail=" + jsonSubtreeValue + ")";
    }
}
