/*
 * Value object of five fields, a description, a list of zone ids, a nullable tariff level and
 * product id, and a price, together with its kotlinx.serialization serializer.
 * Serializer.deserialize walks the encoded elements, records which of the five it saw in a bitmask
 * and passes that mask to the six-argument constructor, which refuses to build the object unless
 * all five arrived. serialize goes the other way through write$Self and writes the five elements
 * in descriptor order. equals, hashCode and toString all cover the same five fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@WithSerializer
public final class BestPriceTicketInfoDto {
    public static final Companion Companion = new Companion();
    /**
     * Shared per-element serializer table, indexed like the descriptor. Only slot 1, a
     * list-of-strings serializer, is filled; the other elements are handled directly, so their
     * slots stay null.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};
    private final String description;
    private final PriceDto price;
    private final String productId;
    private final String tariffLevel;
    private final List<String> zoneIds;

    public static final class Companion {
        /**
         * kotlinx.serialization looks up this class's serializer here; it returns the single
         * Serializer instance.
         */
        public final KSerializer<BestPriceTicketInfoDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Constructor for code that builds the object directly. description and zoneIds are rejected
     * when null, while tariffLevel, productId and the price are stored without checks.
     */
    public BestPriceTicketInfoDto(String description, List<String> zoneIds, String tariffLevel, String productId, PriceDto priceDto) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(zoneIds, "zoneIds");
        this.description = description;
        this.zoneIds = zoneIds;
        this.tariffLevel = tariffLevel;
        this.productId = productId;
        this.price = priceDto;
    }

    /**
     * Stateless serializer kept as one INSTANCE; its descriptor is built once in the static block.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketInfoDto", INSTANCE, 5);
            // Element order fixes the indexes 0 to 4 used by deserialize, childSerializers and
            // write$Self. False marks every element as not optional, even the nullable tariffLevel
            // and productId, so each must appear in the input even when its value is null.
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("zoneIds", false);
            pluginGeneratedSerialDescriptor.addElement("tariffLevel", false);
            pluginGeneratedSerialDescriptor.addElement("productId", false);
            pluginGeneratedSerialDescriptor.addElement("price", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = BestPriceTicketInfoDto.childSerializers;
            compositeDecoderBeginStructure.decodeSequentially();
            // Bitmask of the elements seen so far: description sets 1, zoneIds 2, tariffLevel 4,
            // productId 8 and price 16. For input holding every element except price, the loop
            // ends with 1|2|4|8 = 15.
            int i = 0;
            String str = null;
            List list = null;
            String str2 = null;
            String str3 = null;
            PriceDto priceDto = null;
            boolean z = true;
            // Reads elements in whatever order the decoder reports them, until it returns -1 at
            // the end of the structure.
            while (z) {
                int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (elementIndex == -1) {
                    z = false;
                } else if (elementIndex == 0) {
                    str = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                } else if (elementIndex == 1) {
                    // The current list is passed back in as the previous value, so a repeated
                    // zoneIds element is decoded against the earlier one.
                    list = (List) compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                } else if (elementIndex == 2) {
                    // The nullable string serializer lets an explicit null decode to null while
                    // still setting bit 4.
                    str2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str2);
                    i |= 4;
                } else if (elementIndex == 3) {
                    str3 = compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, str3);
                    i |= 8;
                } else {
                    if (elementIndex != 4) {
                        // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                    }
                    priceDto = compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, PriceDto.PriceDtoSerializer.INSTANCE, priceDto);
                    i |= 16;
                }
            }
            compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask travels with the values so the constructor can detect missing elements.
            return new BestPriceTicketInfoDto(i, str, list, str2, str3, priceDto);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Builds a fresh array on each call: plain string for index 0, the shared list
            // serializer for 1, nullable string wrappers for 2 and 3, and the price serializer for
            // 4. This matches the decode and encode calls.
            KSerializer<Object>[] kSerializerArr = BestPriceTicketInfoDto.childSerializers;
            KSerializer[] kSerializers = new KSerializer[5];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializers[0] = stringSerializer;
            kSerializers[1] = kSerializerArr[1];
            kSerializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializers[4] = PriceDto.PriceDtoSerializer.INSTANCE;
            return kSerializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // Passing anything other than a BestPriceTicketInfoDto fails here with
            // ClassCastException, before any output is written.
            BestPriceTicketInfoDto bestPriceTicketInfoDto = (BestPriceTicketInfoDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(bestPriceTicketInfoDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The begin and end structure calls wrap the element writes exactly once.
            BestPriceTicketInfoDto.write$Self$native_bestprice_sdk_debug(bestPriceTicketInfoDto, compositeEncoderBeginStructure, pluginGeneratedSerialDescriptor);
            compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Deserialization constructor, where i is the seen-elements mask. 31 is 1|2|4|8|16, so only a
     * mask with all five bits passes. With price missing, the mask is 15 and 15 & 31 is 15, so the
     * missing-field helper reports the gap against the descriptor.
     */
    public BestPriceTicketInfoDto(int i, String description, List zoneIds, String tariffLevel, String productId, PriceDto priceDto) {
        // All five fields are required.
        if ((i & 31) == 31) {
            this.description = description;
            this.zoneIds = zoneIds;
            this.tariffLevel = tariffLevel;
            this.productId = productId;
            this.price = priceDto;
            return;
        }
        Serializer.INSTANCE.getClass();
        PluginExceptionsKt.throwMissingFieldException(i, 31, Serializer.descriptor);
        // The helper throws, so this line is not reached; it lets Java see that the constructor
        // never returns with the final fields unassigned.
        throw null;
    }

    public static final void write$Self$native_bestprice_sdk_debug(BestPriceTicketInfoDto bestPriceTicketInfoDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        // Writes all five elements in index order with no skipping. Null tariffLevel or productId
        // values go through the nullable encoder calls.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, bestPriceTicketInfoDto.description);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, childSerializers[1], bestPriceTicketInfoDto.zoneIds);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, bestPriceTicketInfoDto.tariffLevel);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, bestPriceTicketInfoDto.productId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, PriceDto.PriceDtoSerializer.INSTANCE, bestPriceTicketInfoDto.price);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestPriceTicketInfoDto)) {
            return false;
        }
        BestPriceTicketInfoDto bestPriceTicketInfoDto = (BestPriceTicketInfoDto) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null tariffLevel or productId on
        // both sides still matches.
        if (!Intrinsics.areEqual(this.description, bestPriceTicketInfoDto.description) || !Intrinsics.areEqual(this.zoneIds, bestPriceTicketInfoDto.zoneIds) || !Intrinsics.areEqual(this.tariffLevel, bestPriceTicketInfoDto.tariffLevel) || !Intrinsics.areEqual(this.productId, bestPriceTicketInfoDto.productId) || !Intrinsics.areEqual(this.price, bestPriceTicketInfoDto.price)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Multiply-by-31 hash in the order description, zoneIds, tariffLevel, productId, price. A
        // null tariffLevel or productId adds 0 before the next multiply, and price is added last
        // with no final multiply.
        int iHashCode = this.description.hashCode() * 31;
        int combined = HashCombiner.combine(this.zoneIds, iHashCode, 31);
        String str = this.tariffLevel;
        int iHashCode2 = (combined + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.productId;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.price.hashCode() + iHashCode3;
    }

    public String toString() {
        String str = this.description;
        List<String> list = this.zoneIds;
        String str2 = this.tariffLevel;
        String str3 = this.productId;
        PriceDto priceDto = this.price;
        // Produces text such as BestPriceTicketInfoDto(description=d, zoneIds=[a, b],
        // tariffLevel=null, productId=p, price=...).
        StringBuilder sb = new StringBuilder("BestPriceTicketInfoDto(description=");
        sb.append(str);
        sb.append(", zoneIds=");
        sb.append(list);
        sb.append(", tariffLevel=");
        sb.append(str2).append(", productId=").append(str3).append(", price=");
        return sb.append(priceDto).append(")").toString();
    }
}
