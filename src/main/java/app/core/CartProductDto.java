/*
 * Holds one cart product as an immutable value and converts it to and from a serialized structure
 * of fourteen named elements. The deserialize loop collects whichever elements arrive, records
 * each in a presence bitmask, and passes both to the mask constructor, which fills absent elements
 * with defaults: null, an empty JsonObject, or an empty list. write$Self reverses this and skips
 * elements equal to those defaults unless the encoder asks for defaults. Subproducts nest further
 * CartProductDto values keyed by string, so the same serializer runs recursively. equals, hashCode
 * and toString cover all fourteen fields in declaration order.
 */
package app.core;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Every field is final and set only by a constructor, so an instance's references never change
 * after construction. Absent or default elements are represented consistently: null for nullable
 * fields, an empty JsonObject or an empty list for the rest.
 */
@WithSerializer
public final class CartProductDto {
    /**
     * Exposes serializer(), which returns the single CartProductDtoSerializer instance.
     */
    public static final CartProductDtoCompanion Companion = new CartProductDtoCompanion();
    /**
     * Indexed by element position. Only slots 5 and 6 hold serializers, for the errors and
     * corrections lists. Every other slot is null because those elements name their serializers
     * directly where they are encoded and decoded. write$Self, deserialize and childSerializers
     * all read slots 5 and 6, so these positions must stay in step with the descriptor's element
     * order.
     */
    public static final KSerializer<Object>[] mSpecificIndicesInitializersNullability = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer<>(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE), new ArrayListSerializer<>(CorrectionDto.Companion.serializer()), null, null, null, null, null, null, null};
    /**
     * Null when the guid element is absent from input.
     */
    private final String guid;
    private final ProductIdentifierDto identifier;
    /**
     * fields and personalization hold free-form JSON objects and default to an empty object, never
     * null, when absent.
     */
    private final JsonObject fields;
    private final JsonObject personalization;
    /**
     * Null when absent. Otherwise maps keys to nested products, each encoded with this class's own
     * serializer, so nesting can go as deep as the input does.
     */
    private final Map<String, CartProductDto> subproducts;
    /**
     * errors and corrections default to the empty list when absent, so callers can iterate them
     * without a null check.
     */
    private final List<ValidationErrorDto> errors;
    private final List<CorrectionDto> corrections;
    private final Boolean similarPurchase;
    private final Boolean similarPurchaseConfirmed;
    /**
     * Encoded through BigDecimalSerializer, as the annotation on the mask constructor's price
     * parameter states.
     */
    private final BigDecimal price;
    /**
     * Kept as text, unlike price, and written with StringSerializer.
     */
    private final String creditAmount;
    private final Boolean purchaseableAnonymous;
    private final String currency;
    private final String deviceIdentifier;

    // Constructor used by the generated serializer; each bit in i marks a field that was present.
    public CartProductDto(int i, String guid, ProductIdentifierDto identifier, JsonObject fields, JsonObject personalization, Map subproducts, List errors, List corrections, Boolean similarPurchase, Boolean similarPurchaseConfirmed, @WithSerializer(with = BigDecimalSerializer.class) BigDecimal price, String creditAmount, Boolean purchaseableAnonymous, String currency, String deviceIdentifier) {
        // Element index n uses bit 1 << n, so guid is bit 1 and deviceIdentifier is bit 8192.
        // Example: i = 5 sets bits 1 and 4, which keeps guid and fields and defaults everything
        // else.
        if ((i & 1) == 0) {
            this.guid = null;
        } else {
            this.guid = guid;
        }
        if ((i & 2) == 0) {
            this.identifier = null;
        } else {
            this.identifier = identifier;
        }
        int i1 = i & 4;
        // One empty map backs both default JsonObjects for fields and personalization.
        Map emptyMap = MapsKt.emptyMap();
        this.fields = i1 == 0 ? new JsonObject(emptyMap) : fields;
        // Bit 8 applies the same rule to personalization.
        this.personalization = (i & 8) == 0 ? new JsonObject(emptyMap) : personalization;
        // From subproducts onward, a nullable element whose bit is clear becomes null.
        if ((i & 16) == 0) {
            this.subproducts = null;
        } else {
            this.subproducts = subproducts;
        }
        int i2 = i & 32;
        // An absent errors or corrections element becomes the shared empty list rather than null,
        // matching the non-null checks in the public constructor.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (i2 == 0) {
            this.errors = emptyList;
        } else {
            this.errors = errors;
        }
        if ((i & 64) == 0) {
            this.corrections = emptyList;
        } else {
            this.corrections = corrections;
        }
        if ((i & 128) == 0) {
            this.similarPurchase = null;
        } else {
            this.similarPurchase = similarPurchase;
        }
        if ((i & 256) == 0) {
            this.similarPurchaseConfirmed = null;
        } else {
            this.similarPurchaseConfirmed = similarPurchaseConfirmed;
        }
        if ((i & 512) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((i & 1024) == 0) {
            this.creditAmount = null;
        } else {
            this.creditAmount = creditAmount;
        }
        if ((i & 2048) == 0) {
            this.purchaseableAnonymous = null;
        } else {
            this.purchaseableAnonymous = purchaseableAnonymous;
        }
        if ((i & 4096) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((i & 8192) == 0) {
            this.deviceIdentifier = null;
        } else {
            this.deviceIdentifier = deviceIdentifier;
        }
    }

    /**
     * fields, personalization, errors and corrections must be non-null, and each throws if given
     * null. Every other argument may be null.
     */
    public CartProductDto(String guid, ProductIdentifierDto identifier, JsonObject fields, JsonObject personalization, Map<String, CartProductDto> subproducts, List<ValidationErrorDto> errors, List<? extends CorrectionDto> corrections, Boolean similarPurchase, Boolean similarPurchaseConfirmed, BigDecimal price, String creditAmount, Boolean purchaseableAnonymous, String currency, String deviceIdentifier) {
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(personalization, "personalization");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(corrections, "corrections");
        this.guid = guid;
        this.identifier = identifier;
        this.fields = fields;
        this.personalization = personalization;
        this.subproducts = subproducts;
        this.errors = errors;
        // The cast only narrows the wildcard list type. The reference passed in is stored
        // directly.
        this.corrections = (List<CorrectionDto>) corrections;
        this.similarPurchase = similarPurchase;
        this.similarPurchaseConfirmed = similarPurchaseConfirmed;
        this.price = price;
        this.creditAmount = creditAmount;
        this.purchaseableAnonymous = purchaseableAnonymous;
        this.currency = currency;
        this.deviceIdentifier = deviceIdentifier;
    }

    /**
     * Builds the all-defaults instance. When defaults are not requested, write$Self encodes it as
     * a structure with no elements.
     */
    public CartProductDto() {
        this(null, null, new JsonObject(MapsKt.emptyMap()), new JsonObject(MapsKt.emptyMap()), null, EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, null, null, null, null, null);
    }

    // Writes only the fields that differ from their defaults, unless defaults are to be encoded.
    public static final void write$Self(CartProductDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // An element is written when the encoder requests defaults or when its value differs from
        // the default the mask constructor would restore. A skipped element therefore decodes back
        // to an equal value.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.guid != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.guid);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.identifier != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, ProductIdentifierSerializer.INSTANCE, self.identifier);
        }
        // fields is compared by value against a fresh empty JsonObject, so an empty object read
        // from input is also omitted on output.
        boolean z = output.shouldEncodeElementDefault(serialDesc, 2);
        Map emptyMap = MapsKt.emptyMap();
        if (z || !Intrinsics.areEqual(self.fields, new JsonObject(emptyMap))) {
            output.encodeSerializableElement(serialDesc, 2, JsonObjectSerializer.INSTANCE, self.fields);
        }
        // Same default test for personalization, reusing the empty map built above.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.personalization, new JsonObject(emptyMap))) {
            output.encodeSerializableElement(serialDesc, 3, JsonObjectSerializer.INSTANCE, self.personalization);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.subproducts != null) {
            // A new map serializer is built on each write. Its value serializer is this class's
            // own, which encodes nested products recursively.
            output.encodeNullableSerializableElement(serialDesc, 4, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, CartProductDtoSerializer.INSTANCE), self.subproducts);
        }
        boolean z1 = output.shouldEncodeElementDefault(serialDesc, 5);
        EmptyList emptyList = EmptyList.INSTANCE;
        KSerializer<Object>[] kSerializerArr = CartProductDto.mSpecificIndicesInitializersNullability;
        // Lists are compared by content with the empty list, so any empty list is omitted, not
        // only the shared instance.
        if (z1 || !Intrinsics.areEqual(self.errors, emptyList)) {
            output.encodeSerializableElement(serialDesc, 5, kSerializerArr[5], self.errors);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.corrections, emptyList)) {
            output.encodeSerializableElement(serialDesc, 6, kSerializerArr[6], self.corrections);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.similarPurchase != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, self.similarPurchase);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.similarPurchaseConfirmed != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, BooleanSerializer.INSTANCE, self.similarPurchaseConfirmed);
        }
        // price goes through BigDecimalSerializer, the same serializer used in deserialize and
        // childSerializers, so its wire form is defined in one place.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.price != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, BigDecimalSerializer.INSTANCE, self.price);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.creditAmount != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.creditAmount);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.purchaseableAnonymous != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer.INSTANCE, self.purchaseableAnonymous);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.currency != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, self.currency);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.deviceIdentifier != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.deviceIdentifier);
        }
    }

    public final List<CorrectionDto> getCorrections() {
        return this.corrections;
    }

    public final String getCreditAmount() {
        return this.creditAmount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public final List<ValidationErrorDto> getErrors() {
        return this.errors;
    }

    /**
     * Compares every field with null-aware equality and stops at the first difference. price uses
     * BigDecimal.equals, which also compares scale, so prices of 1.0 and 1.00 make two products
     * unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CartProductDto)) {
            return false;
        }
        CartProductDto other = (CartProductDto) o;
        if (!Intrinsics.areEqual(guid, other.guid)) {
            return false;
        }
        if (!Intrinsics.areEqual(identifier, other.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(fields, other.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(personalization, other.personalization)) {
            return false;
        }
        if (!Intrinsics.areEqual(subproducts, other.subproducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(errors, other.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(corrections, other.corrections)) {
            return false;
        }
        if (!Intrinsics.areEqual(similarPurchase, other.similarPurchase)) {
            return false;
        }
        if (!Intrinsics.areEqual(similarPurchaseConfirmed, other.similarPurchaseConfirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(creditAmount, other.creditAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(purchaseableAnonymous, other.purchaseableAnonymous)) {
            return false;
        }
        if (!Intrinsics.areEqual(currency, other.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceIdentifier, other.deviceIdentifier)) {
            return false;
        }
        return true;
    }

    public final JsonObject getFields() {
        return this.fields;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final ProductIdentifierDto getIdentifier() {
        return this.identifier;
    }

    /**
     * Folds each field's hash into a running total and multiplies by 31 after each step, counting
     * null as 0. It covers the same fields as equals, so equal objects hash alike. fields,
     * personalization, errors and corrections are hashed without a null test because the
     * constructors' defaults keep them non-null.
     */
    @Override
    public final int hashCode() {
        String guid = this.guid;
        int i = 0;
        // guid's hash is multiplied by 31 thirteen times in total, with each later field's hash
        // added between steps; int overflow simply wraps.
        int i1 = (guid == null ? 0 : guid.hashCode()) * 31;
        ProductIdentifierDto identifier = this.identifier;
        int i2 = (i1 + (identifier == null ? 0 : identifier.hashCode())) * 31;
        int i3 = (fields.hashCode() + i2) * 31;
        int i5 = (personalization.hashCode() + i3) * 31;
        Map<String, CartProductDto> subproducts = this.subproducts;
        int i6 = (i5 + (subproducts == null ? 0 : subproducts.hashCode())) * 31;
        int d = (errors.hashCode() + i6) * 31;
        int d1 = (corrections.hashCode() + d) * 31;
        Boolean similarPurchase = this.similarPurchase;
        int i7 = (d1 + (similarPurchase == null ? 0 : similarPurchase.hashCode())) * 31;
        Boolean similarPurchaseConfirmed = this.similarPurchaseConfirmed;
        int i8 = (i7 + (similarPurchaseConfirmed == null ? 0 : similarPurchaseConfirmed.hashCode())) * 31;
        BigDecimal price = this.price;
        int i9 = (i8 + (price == null ? 0 : price.hashCode())) * 31;
        String creditAmount = this.creditAmount;
        int i10 = (i9 + (creditAmount == null ? 0 : creditAmount.hashCode())) * 31;
        Boolean purchaseableAnonymous = this.purchaseableAnonymous;
        int i11 = (i10 + (purchaseableAnonymous == null ? 0 : purchaseableAnonymous.hashCode())) * 31;
        String currency = this.currency;
        int i12 = (i11 + (currency == null ? 0 : currency.hashCode())) * 31;
        String deviceIdentifier = this.deviceIdentifier;
        return i12 + (deviceIdentifier != null ? deviceIdentifier.hashCode() : i);
    }

    public final JsonObject getPersonalization() {
        return this.personalization;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    public final Boolean getPurchaseableAnonymous() {
        return this.purchaseableAnonymous;
    }

    public final Boolean getSimilarPurchase() {
        return this.similarPurchase;
    }

    public final Boolean getSimilarPurchaseConfirmed() {
        return this.similarPurchaseConfirmed;
    }

    public final Map<String, CartProductDto> getSubproducts() {
        return this.subproducts;
    }

    /**
     * Prints every field in declaration order, with null for absent ones. Nested subproducts print
     * through their own toString via the map's toString.
     */
    @Override
    public final String toString() {
        String guid = this.guid;
        ProductIdentifierDto identifier = this.identifier;
        JsonObject fields = this.fields;
        JsonObject personalization = this.personalization;
        Map subproducts = this.subproducts;
        List errors = this.errors;
        List corrections = this.corrections;
        Boolean similarPurchase = this.similarPurchase;
        Boolean similarPurchaseConfirmed = this.similarPurchaseConfirmed;
        BigDecimal price = this.price;
        String creditAmount = this.creditAmount;
        Boolean purchaseableAnonymous = this.purchaseableAnonymous;
        String currency = this.currency;
        String deviceIdentifier = this.deviceIdentifier;
        return "CartProductDto(guid=" + guid + ", identifier=" + identifier + ", fields=" + fields
                + ", personalization=" + personalization + ", subproducts=" + subproducts + ", errors=" + errors
                + ", corrections=" + corrections + ", similarPurchase=" + similarPurchase
                + ", similarPurchaseConfirmed=" + similarPurchaseConfirmed + ", price=" + price + ", creditAmount="
                + creditAmount + ", purchaseableAnonymous=" + purchaseableAnonymous + ", currency=" + currency
                + ", deviceIdentifier=" + deviceIdentifier + ")";
    }

    /**
     * Serializer whose element indices 0 to 13 follow the field order. It is shared through
     * INSTANCE by the companion and by the recursive subproducts map.
     */
    public static final class CartProductDtoSerializer implements GeneratedSerializer {
        public static final CartProductDtoSerializer INSTANCE = new CartProductDtoSerializer();
        /**
         * Built once in the static block below and returned by getDescriptor.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares fourteen elements, each marked optional by the true flag, so input may omit
            // any of them. The count passed here must equal the number of addElement calls that
            // follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.CartProductDto", INSTANCE, 14);
            pluginGeneratedSerialDescriptor.addElement("guid", true);
            pluginGeneratedSerialDescriptor.addElement("identifier", true);
            pluginGeneratedSerialDescriptor.addElement("fields", true);
            pluginGeneratedSerialDescriptor.addElement("personalization", true);
            pluginGeneratedSerialDescriptor.addElement("subproducts", true);
            pluginGeneratedSerialDescriptor.addElement("errors", true);
            pluginGeneratedSerialDescriptor.addElement("corrections", true);
            // Some wire names use snake_case and others match the field names. The names given
            // here, not the Java field names, are what the input and output contain.
            pluginGeneratedSerialDescriptor.addElement("similar_purchase", true);
            pluginGeneratedSerialDescriptor.addElement("similar_purchase_confirmed", true);
            pluginGeneratedSerialDescriptor.addElement("price", true);
            pluginGeneratedSerialDescriptor.addElement("credit_amount", true);
            pluginGeneratedSerialDescriptor.addElement("purchaseableAnonymous", true);
            pluginGeneratedSerialDescriptor.addElement("currency", true);
            pluginGeneratedSerialDescriptor.addElement("device_identifier", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            // All element reads go through this composite decoder until endStructure.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] kSerializerArr = CartProductDto.mSpecificIndicesInitializersNullability;
            beginStructure.decodeSequentially();
            // Every local starts as null, so an absent element reaches the constructor as null
            // with its bit clear, and the constructor then substitutes the default.
            Boolean bool2 = null;
            Boolean bool3 = null;
            String str2 = null;
            BigDecimal bigDecimal = null;
            String str3 = null;
            String str4 = null;
            JsonObject jsonObject = null;
            JsonObject jsonObject2 = null;
            Map map = null;
            List list = null;
            List list2 = null;
            Boolean bool = null;
            String str = null;
            ProductIdentifierDto productIdentifierDto = null;
            // i collects the presence bitmask. i3 keeps the loop running until the decoder reports
            // the end of the structure.
            int i = 0;
            int i3 = 1;
            while (i3 != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // Index -1 marks the end of the structure and stops the loop.
                    case -1:
                        i3 = 0;
                        continue;
                    case 0:
                        // The earlier value is passed as the previous value, so a repeated element
                        // decodes with it available. The bit is set again each time the element
                        // appears.
                        str = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                        i |= 1;
                        break;
                    case 1:
                        productIdentifierDto = (ProductIdentifierDto) beginStructure.decodeNullableSerializableElement(descriptor2, 1, ProductIdentifierSerializer.INSTANCE, productIdentifierDto);
                        i |= 2;
                        break;
                    case 2:
                        jsonObject = beginStructure.decodeSerializableElement(descriptor2, 2, JsonObjectSerializer.INSTANCE, jsonObject);
                        i |= 4;
                        break;
                    case 3:
                        jsonObject2 = beginStructure.decodeSerializableElement(descriptor2, 3, JsonObjectSerializer.INSTANCE, jsonObject2);
                        i |= 8;
                        break;
                    case 4:
                        // Nested products decode with this same serializer, recursing once per
                        // nesting level.
                        map = beginStructure.decodeNullableSerializableElement(descriptor2, 4, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, INSTANCE), map);
                        i |= 16;
                        break;
                    case 5:
                        // Lists use the element serializers from slots 5 and 6 of the shared
                        // array.
                        list = (List) beginStructure.decodeSerializableElement(descriptor2, 5, kSerializerArr[5], list);
                        i |= 32;
                        break;
                    case 6:
                        list2 = (List) beginStructure.decodeSerializableElement(descriptor2, 6, kSerializerArr[6], list2);
                        i |= 64;
                        break;
                    case 7:
                        bool = beginStructure.decodeNullableSerializableElement(descriptor2, 7, BooleanSerializer.INSTANCE, bool);
                        i |= 128;
                        break;
                    case 8:
                        bool2 = beginStructure.decodeNullableSerializableElement(descriptor2, 8, BooleanSerializer.INSTANCE, bool2);
                        i |= 256;
                        break;
                    case 9:
                        bigDecimal = beginStructure.decodeNullableSerializableElement(descriptor2, 9, BigDecimalSerializer.INSTANCE, bigDecimal);
                        i |= 512;
                        break;
                    case 10:
                        str2 = beginStructure.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, str2);
                        i |= 1024;
                        break;
                    case 11:
                        bool3 = beginStructure.decodeNullableSerializableElement(descriptor2, 11, BooleanSerializer.INSTANCE, bool3);
                        i |= 2048;
                        break;
                    case 12:
                        str3 = beginStructure.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, str3);
                        i |= 4096;
                        break;
                    case 13:
                        str4 = beginStructure.decodeNullableSerializableElement(descriptor2, 13, StringSerializer.INSTANCE, str4);
                        i |= 8192;
                        break;
                    // Any index outside 0 to 13 throws UnknownFieldException.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input carrying only guid and price yields i = 1 | 512 = 513, so the
            // constructor keeps those two values and defaults the other twelve.
            return new CartProductDto(i, str, productIdentifierDto, jsonObject, jsonObject2, map, list, list2, bool, bool2, bigDecimal, str2, bool3, str3, str4);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = CartProductDto.mSpecificIndicesInitializersNullability;
            // The order must match the descriptor's element indices. Nullable wrappers are used
            // for every element except fields, personalization, errors and corrections, which are
            // decoded as non-null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE), JsonObjectSerializer.INSTANCE, JsonObjectSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, INSTANCE)), kSerializerArr[5], kSerializerArr[6], BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast runs first, so an argument of another type throws ClassCastException before
            // the null checks.
            CartProductDto value = (CartProductDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // All per-element logic, including skipping defaults, lives in write$Self.
            CartProductDto.write$Self(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }

    public static final class CartProductDtoCompanion {
        public final KSerializer<CartProductDto> serializer() {
            return CartProductDtoSerializer.INSTANCE;
        }
    }
}
