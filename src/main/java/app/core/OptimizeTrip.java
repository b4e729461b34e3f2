/*
 * Immutable trip model for kotlinx.serialization with eight nullable properties, each optional in
 * the serial form. OptimizeTripSerializer.deserialize reads elements in any order, records each
 * one seen as a bit in a mask and passes the mask to the nine-argument constructor, which nulls
 * every property whose bit is clear. serialize opens a structure and hands the instance to
 * writeSelf, which leaves out null properties unless the format asks for defaults. Descriptor
 * element indices 0 to 7, the mask bits, the constructor arguments and the childSerializers slots
 * all follow one order and must change together.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class OptimizeTrip {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0 is filled, with a list serializer of nullable segments; the other elements name
     * their serializers inline, so their slots stay null.
     */
    public static final KSerializer[] CHILD_SERIALIZERS = new KSerializer[] {new ArrayListSerializer(BuiltinSerializersKt.getNullable(OptimizeTripSegment.OptimizeTripSegmentSerializer.INSTANCE)), null, null, null, null, null, null, null};
    private final String calculationType;
    private final String coolerPrice;
    private final String direction;
    private final String lineName;
    private final String meansOfTransport;
    private final TripPrice price;
    private final List<OptimizeTripSegment> segments;
    private final String uuid;

    /**
     * Bit n of i marks element n as present: 1 is segments, 2 lineName, 4 direction, 8
     * meansOfTransport, 16 calculationType, 32 price, 64 coolerPrice and 128 uuid. For example, i
     * = 5 keeps segments and direction and sets the other six to null, whatever values were
     * passed.
     */
    public OptimizeTrip(int i, List segments, String lineName, String direction, String meansOfTransport, String calculationType, TripPrice price, String coolerPrice, String uuid) {
        if ((i & 1) == 0) {
            this.segments = null;
        } else {
            this.segments = segments;
        }
        if ((i & 2) == 0) {
            this.lineName = null;
        } else {
            this.lineName = lineName;
        }
        if ((i & 4) == 0) {
            this.direction = null;
        } else {
            this.direction = direction;
        }
        if ((i & 8) == 0) {
            this.meansOfTransport = null;
        } else {
            this.meansOfTransport = meansOfTransport;
        }
        if ((i & 16) == 0) {
            this.calculationType = null;
        } else {
            this.calculationType = calculationType;
        }
        if ((i & 32) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((i & 64) == 0) {
            this.coolerPrice = null;
        } else {
            this.coolerPrice = coolerPrice;
        }
        if ((i & 128) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
    }

    /**
     * Getters exist for only five properties; calculationType, coolerPrice and uuid are read only
     * by equals, hashCode, toString and writeSelf.
     */
    public final List<OptimizeTripSegment> getSegments() {
        return this.segments;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final String getDirection() {
        return this.direction;
    }

    public final String getMeansOfTransport() {
        return this.meansOfTransport;
    }

    public final TripPrice getPrice() {
        return this.price;
    }

    /**
     * Compares all eight properties in declaration order with null-safe equality and returns false
     * at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizeTrip)) {
            return false;
        }
        OptimizeTrip optimizeTrip = (OptimizeTrip) obj;
        List<OptimizeTripSegment> list = this.segments;
        List<OptimizeTripSegment> list2 = optimizeTrip.segments;
        if (Intrinsics.areEqual(list, list2)) {
            if (Intrinsics.areEqual(this.lineName, optimizeTrip.lineName)) {
                if (Intrinsics.areEqual(this.direction, optimizeTrip.direction)) {
                    if (Intrinsics.areEqual(this.meansOfTransport, optimizeTrip.meansOfTransport)) {
                        if (Intrinsics.areEqual(this.calculationType, optimizeTrip.calculationType)) {
                            if (Intrinsics.areEqual(this.price, optimizeTrip.price)) {
                                return Intrinsics.areEqual(this.coolerPrice, optimizeTrip.coolerPrice) && Intrinsics.areEqual(this.uuid, optimizeTrip.uuid);
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the eight property hashes in declaration order with multiplier 31, counting null as 0,
     * so a trip whose properties are all null hashes to 0.
     */
    @Override
    public final int hashCode() {
        List<OptimizeTripSegment> list = this.segments;
        int i = 0;
        int i2 = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.lineName;
        int i3 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 =
                this.direction;
        int i4 = (i3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 =
                this.meansOfTransport;
        int i5 = (i4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 =
                this.calculationType;
        int i6 = (i5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        TripPrice tripPrice =
                this.price;
        int hashCode = (i6 + (tripPrice == null ? 0 : tripPrice.hashCode())) * 31;
        String str5 =
                this.coolerPrice;
        int hashCode2 = (hashCode + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 =
                this.uuid;
        if (str6 != null) {
            i = str6.hashCode();
        }
        // i is still 0 here unless uuid is non-null.
        return hashCode2 + i;
    }

    /**
     * Prints every property in declaration order as OptimizeTrip(segments=…, …, uuid=…); null
     * values print as "null".
     */
    @Override
    public final String toString() {
        List<OptimizeTripSegment> list = this.segments;
        String str = this.lineName;
        String str2 = this.direction;
        String str3 = this.meansOfTransport;
        String str4 = this.calculationType;
        TripPrice tripPrice = this.price;
        String str5 = this.coolerPrice;
        String str6 = this.uuid;
        StringBuilder sb = new StringBuilder("OptimizeTrip(segments=");
        sb.append(list);
        sb.append(", lineName=");
        sb.append(str);
        sb.append(", direction=");
        // Passes the direction value, the next label, the meansOfTransport value and the label
        // after it to HtmlTemplates.appendAll; the output stays in field order only if that helper
        // appends its arguments in order.
        HtmlTemplates.appendAll(sb, str2, ", meansOfTransport=", str3, ", calculationType=");
        sb.append(str4);
        sb.append(", price=");
        sb.append(tripPrice);
        sb.append(", coolerPrice=");
        sb.append(str5);
        sb.append(", uuid=");
        sb.append(str6);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Serializer for OptimizeTrip. INSTANCE is the single shared object, and Companion.serializer
     * returns it.
     */
    public static final class OptimizeTripSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final OptimizeTripSerializer INSTANCE;

        static {
            OptimizeTripSerializer obj = new OptimizeTripSerializer();
            INSTANCE = obj;
            PluginGeneratedSerialDescriptor pluginClassDescriptor =
                    new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize" +
                            ".OptimizeTrip", obj, 8);
            // The second argument marks each element as optional, so any of the eight may be
            // missing from the input without an error.
            pluginClassDescriptor.addElement("segments", true);
            pluginClassDescriptor.addElement("lineName", true);
            pluginClassDescriptor.addElement("direction", true);
            pluginClassDescriptor.addElement("meansOfTransport", true);
            pluginClassDescriptor.addElement("calculationType", true);
            pluginClassDescriptor.addElement("price", true);
            pluginClassDescriptor.addElement("coolerPrice", true);
            pluginClassDescriptor.addElement("uuid", true);
            descriptor = pluginClassDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Returns nullable serializers for the eight elements in index order; slot 0 reuses the
         * list serializer from CHILD_SERIALIZERS.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = OptimizeTrip.CHILD_SERIALIZERS;
            return new KSerializer[] {BuiltinSerializersKt.getNullable(kSerializerArr[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TripPrice.TripPriceSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        /**
         * Fills eight locals and a presence mask from the decoder's elements and then builds the
         * object through the mask constructor. For example, input carrying only lineName "U1" and
         * an explicit null uuid gives mask 2 | 128 = 130, so lineName is "U1" and the rest are
         * null.
         */
        @Override
        public final OptimizeTrip deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] kSerializerArr = OptimizeTrip.CHILD_SERIALIZERS;
            // Elements are still read through the decodeElementIndex loop below whatever this
            // returns, so input order does not matter.
            beginStructure.decodeSequentially();
            int i = 0;
            boolean z = true;
            List list = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            TripPrice tripPrice = null;
            String str5 =
                    null;
            String str6 = null;
            // Repeats until the decoder reports -1, which means no more elements.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z =
                                false;
                        break;
                    case 0:
                        // The previous value goes in as the library's previousValue for a repeated
                        // key. The presence bit is set even when the decoded value is null.
                        list = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                        i |= 1;
                        break;
                    case 1:
                        str = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str);
                        i |= 2;
                        break;
                    case 2:
                        str2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str2);
                        i |= 4;
                        break;
                    case 3:
                        str3 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, str3);
                        i |= 8;
                        break;
                    case 4:
                        str4 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, str4);
                        i |= 16;
                        break;
                    case 5:
                        tripPrice = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, TripPrice.TripPriceSerializer.INSTANCE, tripPrice);
                        i |= 32;
                        break;
                    case 6:
                        str5 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, str5);
                        i |= 64;
                        break;
                    case 7:
                        str6 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, str6);
                        i |= 128;
                        break;
                    // An index outside 0–7 from the decoder ends decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure opened by beginStructure; it must come after the loop has
            // consumed every element.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask, not the nulls in the locals, decides which properties keep the decoded
            // values.
            return new OptimizeTrip(i, list, str, str2, str3, str4, tripPrice, str5, str6);
        }

        /**
         * Rejects a null encoder or value, opens a structure on the shared descriptor, lets
         * writeSelf emit the elements, then closes the structure.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            OptimizeTrip value = (OptimizeTrip) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        /**
         * OptimizeTrip has no type parameters, so this array is empty.
         */
        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Entry point for callers that need the serializer without naming OptimizeTripSerializer.
     */
    public static final class Companion {
        public final KSerializer<OptimizeTrip> serializer() {
            return OptimizeTripSerializer.INSTANCE;
        }
    }

    /**
     * Leaves all eight properties null, the same result as the mask constructor with i = 0.
     */
    public OptimizeTrip() {
        this.segments = null;
        this.lineName = null;
        this.direction = null;
        this.meansOfTransport = null;
        this.calculationType = null;
        this.price = null;
        this.coolerPrice = null;
        this.uuid = null;
    }

    /**
     * Writes each of the eight elements in index order with the same serializers deserialize uses,
     * so written output reads back into an equal object.
     */
    public static final void writeSelf(OptimizeTrip optimizeTrip, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer[] kSerializerArr = CHILD_SERIALIZERS;
        // An element is written when it is non-null, or when the format's
        // shouldEncodeElementDefault asks for defaults too. Every default is null, so a null
        // element is left out unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || optimizeTrip.segments != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], optimizeTrip.segments);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || optimizeTrip.lineName != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, optimizeTrip.lineName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || optimizeTrip.direction != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, optimizeTrip.direction);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || optimizeTrip.meansOfTransport != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, optimizeTrip.meansOfTransport);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || optimizeTrip.calculationType != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, optimizeTrip.calculationType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || optimizeTrip.price != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, TripPrice.TripPriceSerializer.INSTANCE, optimizeTrip.price);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || optimizeTrip.coolerPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, optimizeTrip.coolerPrice);
        }
        // The same rule for uuid, written as an early return: when defaults are not requested and
        // uuid is null, nothing more is written.
        if (!compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) && optimizeTrip.uuid == null) {
            return;
        }
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, optimizeTrip.uuid);
    }
}
