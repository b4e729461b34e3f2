/*
 * Immutable purchase request body, serialized with kotlinx.serialization. It carries a transaction
 * key, a total price, a product map, payment methods, customer consent, customer data and
 * vouchers. The nested Serializer declares seven required elements in a fixed index order.
 * serialize hands over to writeSelf, while deserialize reads the elements in any order and records
 * each index it sees as one bit. It passes that mask to a constructor that rejects the object if
 * any field is missing. The static childSerializers array, built when the class loads, supplies
 * the collection serializers that both directions share.
 */
package app.core;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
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
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class BuyRequestDto {

    /**
     * Gives callers the serializer through the companion's serializer() method, which returns the
     * shared Serializer singleton.
     */
    public static final BuyRequestDtoCompanion Companion = new BuyRequestDtoCompanion();
    /**
     * Indexed by element position. Slots 0 and 1 stay null because the string and BigDecimal
     * elements use dedicated serializers, so code must read only slots 2 to 6.
     */
    public static final KSerializer<Object>[] childSerializers;
    /**
     * Values in this map may be null: slot 5 decodes and encodes them with a nullable string
     * serializer, even though the declared type does not show it.
     */
    private final Map<String, String> customer;
    private final Map<String, String> customerConsent;
    /**
     * Maps a string key to a CartProductDto and is serialized with CartProductDto's own serializer
     * for the values.
     */
    private final Map<String, CartProductDto> products;
    private final Map<String, String> paymentMethods;
    private final BigDecimal totalPrice;
    private final String transactionKey;
    private final List<VoucherDto> vouchers;

    /**
     * Singleton serializer. Its static block builds the descriptor once, and serialize,
     * deserialize and childSerializers all share that descriptor.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name and the element names passed to addElement are what appear on the
            // wire. Renaming a Java field leaves the wire format unchanged, but editing these
            // strings changes it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.buy.dto.BuyRequestDto", serializer, 7);
            // Element indices follow addElement order: transaction_key 0, total_price 1, products
            // 2, payment_method 3, customer_consent 4, customer 5 and vouchers 6. deserialize,
            // writeSelf and childSerializers all rely on this order. The false argument marks each
            // element as non-optional.
            pluginGeneratedSerialDescriptor.addElement("transaction_key", false);
            pluginGeneratedSerialDescriptor.addElement("total_price", false);
            pluginGeneratedSerialDescriptor.addElement("products", false);
            // The wire name is singular, payment_method, while the field that fills it is
            // paymentMethods.
            pluginGeneratedSerialDescriptor.addElement("payment_method", false);
            pluginGeneratedSerialDescriptor.addElement("customer_consent", false);
            pluginGeneratedSerialDescriptor.addElement("customer", false);
            pluginGeneratedSerialDescriptor.addElement("vouchers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] kSerializerArr = BuyRequestDto.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returns a complete array: StringSerializer and BigDecimalSerializer fill the two
            // slots that are null in the static array, and the shared collection serializers fill
            // slots 2 to 6.
            return new KSerializer[]{stringSerializer, BigDecimalSerializer.INSTANCE, kSerializerArr[2], kSerializerArr[3], kSerializerArr[4], kSerializerArr[5], kSerializerArr[6]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = BuyRequestDto.childSerializers;
            // The result of decodeSequentially is ignored, so the index-driven loop below always
            // does the reading.
            c.decodeSequentially();
            String str = null;
            BigDecimal bigDecimal = null;
            Map map = null;
            Map map2 = null;
            Map map3 = null;
            Map map4 = null;
            List list = null;
            boolean z = true;
            // Bit n of i is set once element n has been read. For example, input holding only
            // indices 0, 1 and 6 gives 1 | 2 | 64 = 67.
            int i = 0;
            while (z) {
                int elementIndex = c.decodeElementIndex(descriptor2);
                switch (elementIndex) {
                    // Index -1 is the decoder's signal that no elements remain, so the loop stops.
                    case -1:
                        z = false;
                        break;
                    case 0:
                        str = c.decodeStringElement(descriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        // The value read so far is passed as the previous value. A repeated key
                        // reads again into the same local and sets the same bit, so a duplicate
                        // never counts as two fields.
                        bigDecimal = (BigDecimal) c.decodeSerializableElement(descriptor2, 1, BigDecimalSerializer.INSTANCE, bigDecimal);
                        i |= 2;
                        break;
                    case 2:
                        // The map serializers come from the shared static array at the same index,
                        // the array writeSelf uses for encoding.
                        map = (Map) c.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], map);
                        i |= 4;
                        break;
                    case 3:
                        map2 = (Map) c.decodeSerializableElement(descriptor2, 3, kSerializerArr[3], map2);
                        i |= 8;
                        break;
                    case 4:
                        map3 = (Map) c.decodeSerializableElement(descriptor2, 4, kSerializerArr[4], map3);
                        i |= 16;
                        break;
                    case 5:
                        map4 = (Map) c.decodeSerializableElement(descriptor2, 5, kSerializerArr[5], map4);
                        i |= 32;
                        break;
                    case 6:
                        list = (List) c.decodeSerializableElement(descriptor2, 6, kSerializerArr[6], list);
                        i |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // The structure is closed before construction, so a missing-field error is thrown only
            // after the whole input object has been consumed.
            c.endStructure(descriptor2);
            // Passes the mask to the validating constructor, which throws unless all seven bits
            // are set.
            return new BuyRequestDto(i, str, bigDecimal, map, map2, map3, map4, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            BuyRequestDto buyRequestDto = (BuyRequestDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(buyRequestDto, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // writeSelf writes all seven elements every time; none is skipped as a default.
            BuyRequestDto.writeSelf(buyRequestDto, c, descriptor2);
            c.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class  BuyRequestDtoCompanion {
        public final KSerializer<BuyRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Constructor for application code. Every argument is checked for null, and the call throws on
     * the first null. The maps and the list are stored by reference as passed.
     */
    public BuyRequestDto(String str, BigDecimal bigDecimal, Map<String, CartProductDto> map, Map<String, String> map2, Map<String, String> map3, Map<String, String> map4, List<VoucherDto> list) {
        Intrinsics.checkNotNullParameter(str, "transactionKey");
        Intrinsics.checkNotNullParameter(bigDecimal, "totalPrice");
        Intrinsics.checkNotNullParameter(map, "products");
        Intrinsics.checkNotNullParameter(map2, "paymentMethods");
        Intrinsics.checkNotNullParameter(map3, "customerConsent");
        Intrinsics.checkNotNullParameter(map4, "customer");
        Intrinsics.checkNotNullParameter(list, "vouchers");
        this.transactionKey = str;
        this.totalPrice = bigDecimal;
        this.products = map;
        this.paymentMethods = map2;
        this.customerConsent = map3;
        this.customer = map4;
        this.vouchers = list;
    }

    /**
     * Writes the elements in index order 0 to 6, reading the private fields directly. It uses the
     * same serializers that deserialize uses, so output read back yields an equal object.
     */
    public static final void writeSelf(BuyRequestDto buyRequestDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, buyRequestDto.transactionKey);
        // The price goes through BigDecimalSerializer, the serializer deserialize uses for index
        // 1, so it comes back as a BigDecimal.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, BigDecimalSerializer.INSTANCE, buyRequestDto.totalPrice);
        KSerializer[] kSerializerArr = childSerializers;
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], buyRequestDto.products);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], buyRequestDto.paymentMethods);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], buyRequestDto.customerConsent);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], buyRequestDto.customer);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 6, kSerializerArr[6], buyRequestDto.vouchers);
    }

    /**
     * Two requests are equal when all seven fields are equal by their own equals. The maps follow
     * Map.equals, so two maps with the same entries in a different insertion order compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyRequestDto)) {
            return false;
        }
        BuyRequestDto buyRequestDto = (BuyRequestDto) obj;
        if (!Intrinsics.areEqual((Object) this.transactionKey, (Object) buyRequestDto.transactionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.totalPrice, (Object) buyRequestDto.totalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.products, (Object) buyRequestDto.products)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.paymentMethods, (Object) buyRequestDto.paymentMethods)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customerConsent, (Object) buyRequestDto.customerConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customer, (Object) buyRequestDto.customer)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.vouchers, (Object) buyRequestDto.vouchers)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the seven field hashes with multiplier 31 in the order equals compares them. For
        // two fields with hashes a and b this gives a * 31 + b. Equal objects therefore always
        // hash the same.
        return (((((((((((this.transactionKey.hashCode() * 31) + this.totalPrice.hashCode()) * 31) + this.products.hashCode()) * 31) + this.paymentMethods.hashCode()) * 31) + this.customerConsent.hashCode()) * 31) + this.customer.hashCode()) * 31) + this.vouchers.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.transactionKey;
        BigDecimal bigDecimal = this.totalPrice;
        Map<String, CartProductDto> map = this.products;
        Map<String, String> map2 = this.paymentMethods;
        Map<String, String> map3 = this.customerConsent;
        Map<String, String> map4 = this.customer;
        List<VoucherDto> list = this.vouchers;
        // Prints every field in order, including the transaction key and the customer map, using
        // each value's own toString.
        StringBuilder sb = new StringBuilder("BuyRequestDto(transactionKey=");
        sb.append(str).append(", totalPrice=").append(bigDecimal).append(", products=").append(map).append(", paymentMethods=").append(map2).append(", customerConsent=").append(map3).append(", customer=").append(map4).append(", vouchers=");
        return sb.append(list).append(")").toString();
    }

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Runs once when the class loads. LinkedHashMapSerializer decodes into insertion-ordered
        // maps. Only the customer map, slot 5, accepts null values, and vouchers decode as a list
        // through VoucherDto's serializer.
        childSerializers = new KSerializer[]{null, null, new LinkedHashMapSerializer(stringSerializer, CartProductDto.CartProductDtoSerializer.INSTANCE), new LinkedHashMapSerializer(stringSerializer, stringSerializer), new LinkedHashMapSerializer(stringSerializer, stringSerializer), new LinkedHashMapSerializer(stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)), new ArrayListSerializer(VoucherDto.Serializer.INSTANCE)};
    }

    /**
     * Constructor used only by deserialize. i is the bitmask of the elements that were read; the
     * values are taken as decoded, without null checks.
     */
    public BuyRequestDto(int i, String str, @WithSerializer(with = BigDecimalSerializer.class) BigDecimal bigDecimal, Map map, Map map2, Map map3, Map map4, List list) {
        // all seven properties must have been read
        if (127 != (i & 127)) {
            Serializer.INSTANCE.getClass();
            // 127 covers the low seven bits. With a mask of 67, for example, 67 & 127 = 67, not
            // 127, so the library names the elements missing from the descriptor (here 2, 3, 4 and
            // 5) and throws.
            PluginExceptionsKt.throwMissingFieldException(i, 127, Serializer.descriptor);
            // Never reached, because the call above always throws; it only ends this branch for
            // Java before the final fields are assigned.
            throw null;
        }
        this.transactionKey = str;
        this.totalPrice = bigDecimal;
        this.products = map;
        this.paymentMethods = map2;
        this.customerConsent = map3;
        this.customer = map4;
        this.vouchers = list;
    }
}
