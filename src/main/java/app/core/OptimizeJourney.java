/*
 * A kotlinx.serialization model of a journey with six final, nullable properties: device id, uuid,
 * a list of trips, calculation time, price and calculation type. Decoding runs through
 * OptimizeJourneySerializer.deserialize. It reads elements in any order, sets one bit per index
 * seen in a mask and hands that mask to the masked constructor. Encoding runs through serialize,
 * which calls writeSelf. The descriptor, childSerializers and the index switches must all agree on
 * indices 0 to 5, or values land in the wrong property. Companion.serializer exposes the single
 * serializer instance.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import java.util.List;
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

@Serializable
public final class OptimizeJourney {
    public static final Companion Companion = new Companion();
    /**
     * Per-index serializers shared by writeSelf, deserialize and the serializer's
     * childSerializers. Only index 2 holds one: a list serializer whose trip elements may be null.
     * The other slots stay null because those properties use fixed serializers directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null,
            new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(OptimizeTrip.OptimizeTripSerializer.INSTANCE)), null, null, null};
    private final String deviceId;
    private final String uuid;
    private final List<OptimizeTrip> trips;
    private final String calculationTime;
    private final OptimizePrice price;
    private final String calculationType;

    /**
     * Every property is null, the same state that decoding an object with no elements produces.
     */
    public OptimizeJourney() {
        this.deviceId = null;
        this.uuid = null;
        this.trips = null;
        this.calculationTime = null;
        this.price = null;
        this.calculationType = null;
    }

    // The bits of mask tell which of the values were present when decoding
    public OptimizeJourney(int mask, String deviceId, String uuid, List trips, String calculationTime,
            OptimizePrice price, String calculationType) {
        // Bit values: deviceId 1, uuid 2, trips 4, calculationTime 8, price 16, calculationType
        // 32. Example: mask 5 (1 + 4) keeps deviceId and trips and forces the other four to null,
        // whatever arguments were passed.
        if ((mask & 1) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }
        if ((mask & 2) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
        if ((mask & 4) == 0) {
            this.trips = null;
        } else {
            this.trips = trips;
        }
        if ((mask & 8) == 0) {
            this.calculationTime = null;
        } else {
            this.calculationTime = calculationTime;
        }
        if ((mask & 16) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((mask & 32) == 0) {
            this.calculationType = null;
        } else {
            this.calculationType = calculationType;
        }
    }

    /**
     * A property is written only when it is non-null or output.shouldEncodeElementDefault is true. Indices 0 to
     * 5 must match the descriptor order.
     */
    public static final void writeSelf(OptimizeJourney value, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
        // Omitting a null property still round-trips: every descriptor element is optional, and
        // the masked constructor sets any missing element to null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.deviceId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.deviceId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.uuid != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.uuid);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.trips != null) {
            // Goes through the list serializer in childSerializers, so each trip uses
            // OptimizeTripSerializer and null elements are allowed.
            output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.trips);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.calculationTime != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.calculationTime);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.price != null) {
            // Price uses OptimizePriceSerializer directly rather than a slot in childSerializers.
            output.encodeNullableSerializableElement(descriptor, 4, OptimizePrice.OptimizePriceSerializer.INSTANCE, value.price);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.calculationType != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.calculationType);
        }
    }

    public final String getCalculationType() {
        return this.calculationType;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final List<OptimizeTrip> getTrips() {
        return this.trips;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final OptimizePrice getPrice() {
        return this.price;
    }

    /**
     * Compares all six properties with null-aware equality and stops at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizeJourney)) {
            return false;
        }
        OptimizeJourney other = (OptimizeJourney) obj;
        if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trips, other.trips)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculationTime, other.calculationTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculationType, other.calculationType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the six properties in declaration order with multiplier 31, counting null as 0, so
     * objects equal under equals get equal hashes. Example: with only deviceId set to "a" (hash
     * 97), the result is 97 × 31^5, wrapped to int.
     */
    @Override
    public final int hashCode() {
        String deviceId = this.deviceId;
        int result = (deviceId == null ? 0 : deviceId.hashCode()) * 31;
        String uuid = this.uuid;
        result = (result + (uuid == null ? 0 : uuid.hashCode())) * 31;
        List<OptimizeTrip> trips = this.trips;
        result = (result + (trips == null ? 0 : trips.hashCode())) * 31;
        String calculationTime = this.calculationTime;
        result = (result + (calculationTime == null ? 0 : calculationTime.hashCode())) * 31;
        OptimizePrice price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        String calculationType = this.calculationType;
        return result + (calculationType != null ? calculationType.hashCode() : 0);
    }

    /**
     * Lists all six properties in declaration order; null values print as "null".
     */
    @Override
    public final String toString() {
        String deviceId = this.deviceId;
        String uuid = this.uuid;
        List<OptimizeTrip> trips = this.trips;
        String calculationTime = this.calculationTime;
        OptimizePrice price = this.price;
        String calculationType = this.calculationType;
        return "OptimizeJourney(deviceId=" + deviceId + ", uuid=" + uuid + ", trips=" + trips + ", calculationTime=" + calculationTime + ", price=" + price + ", calculationType=" + calculationType + ")";
    }

    /**
     * Its static descriptor gives the serial name and the six elements that deserialize and
     * writeSelf index by position.
     */
    public static final class OptimizeJourneySerializer implements GeneratedSerializer {
        public static final OptimizeJourneySerializer INSTANCE = new OptimizeJourneySerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Formats see this fixed serial name, not the Java class name, so changing it changes
            // what the descriptor reports. The count of 6 must match the elements added below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizeJourney", INSTANCE, 6);
            // The true flag marks each element optional, which lets deserialize accept input
            // missing any of them.
            serialDescriptor.addElement("deviceId", true);
            serialDescriptor.addElement("uuid", true);
            serialDescriptor.addElement("trips", true);
            serialDescriptor.addElement("calculationTime", true);
            serialDescriptor.addElement("price", true);
            serialDescriptor.addElement("calculationType", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = OptimizeJourney.childSerializers;
            input.decodeSequentially();
            int mask = 0;
            String deviceId = null;
            String uuid = null;
            List trips = null;
            String calculationTime = null;
            OptimizePrice price = null;
            String calculationType = null;
            // Loops until the decoder reports done, so elements may arrive in any order, repeat,
            // or be absent.
            boolean reading = true;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0 to 5
                // raises UnknownFieldException.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // Each case decodes its element, passing any value already decoded for
                        // that index, and sets the matching mask bit. Example: input holding only
                        // uuid and price yields mask 2 + 16 = 18.
                        deviceId = input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceId);
                        mask |= 1;
                        continue;
                    case 1:
                        uuid = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, uuid);
                        mask |= 2;
                        continue;
                    case 2:
                        trips = (List) input.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], trips);
                        mask |= 4;
                        continue;
                    case 3:
                        calculationTime = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, calculationTime);
                        mask |= 8;
                        continue;
                    case 4:
                        price = input.decodeNullableSerializableElement(serialDescriptor, 4, OptimizePrice.OptimizePriceSerializer.INSTANCE, price);
                        mask |= 16;
                        continue;
                    case 5:
                        calculationType = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, calculationType);
                        mask |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the loop so the decoder can finish the object it opened
            // with beginStructure.
            input.endStructure(serialDescriptor);
            // The mask lets the constructor tell absent elements from decoded ones; absent
            // elements and elements decoded as null both end up null.
            return new OptimizeJourney(mask, deviceId, uuid, trips, calculationTime, price, calculationType);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Uses the same per-index serializers as writeSelf and the decoder, each wrapped by BuiltinSerializersKt.getNullable.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = OptimizeJourney.childSerializers;
            KSerializer[] result = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            // Wrapping the list serializer gives a nullable list of nullable trips, matching what
            // index 2 decodes.
            result[2] = BuiltinSerializersKt.getNullable(serializers[2]);
            result[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[4] = BuiltinSerializersKt.getNullable(OptimizePrice.OptimizePriceSerializer.INSTANCE);
            result[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            return result;
        }

        /**
         * writeSelf needs the CompositeEncoder that beginStructure returns, and endStructure must
         * follow it to close the object.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            OptimizeJourney value = (OptimizeJourney) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            OptimizeJourney.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared OptimizeJourneySerializer instance.
         */
        public final KSerializer<OptimizeJourney> serializer() {
            return OptimizeJourneySerializer.INSTANCE;
        }
    }
}
