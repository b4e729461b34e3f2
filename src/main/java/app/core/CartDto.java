/*
 * Holds one priced cart and converts it to and from kotlinx.serialization formats through the
 * nested CartDtoSerializer. Decoding reads the six elements in any order and sets one bit per
 * element in a mask. It then hands the values to the masked constructor, which rejects the object
 * unless all six bits are set. Encoding goes through write$Self$CartPrice_release, which writes
 * the elements in descriptor order 0 to 5. currency, totalPrice and summary use nullable
 * serializers, while the three lists use the list serializers kept in $childSerializers.
 */
package app.core;

import java.math.BigDecimal;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@Serializable
public final class CartDto {

    /**
     * Entry point for serializer lookup; serializer() always returns the single CartDtoSerializer
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Only slots 2, 3 and 4 (errors, products, vouchers) hold
     * serializers. The null slots 0, 1 and 5 are never read, because those elements name their
     * nullable serializers directly.
     */
    public static final KSerializer<Object>[] $childSerializers;
    private final String currency;
    private final BigDecimal totalPrice;
    private final List<ValidationErrorDto> errors;
    private final List<CartProductDto> products;
    private final List<VoucherDto> vouchers;
    private final CartSummary summary;

    public static final class Companion {
        public final KSerializer<CartDto> serializer() {
            return CartDtoSerializer.INSTANCE;
        }
    }

    /**
     * Only the three lists pass through Intrinsics.checkNotNullParameter. currency, totalPrice and summary are stored as
     * given, and equals and hashCode treat them as possibly null.
     */
    public CartDto(String currency, BigDecimal totalPrice, List<ValidationErrorDto> errors, List<CartProductDto> products, List<VoucherDto> vouchers, CartSummary summary) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        this.currency = currency;
        this.totalPrice = totalPrice;
        this.errors = errors;
        this.products = products;
        this.vouchers = vouchers;
        this.summary = summary;
    }

    public static final class CartDtoSerializer implements GeneratedSerializer {
        public static final CartDtoSerializer INSTANCE = new CartDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Six elements are added, none marked optional, so each must appear in the input for
            // decoding to succeed. The serialized name of totalPrice is total_price.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.CartDto", INSTANCE, 6);
            serialDescriptor.addElement("currency", false);
            serialDescriptor.addElement("total_price", false);
            serialDescriptor.addElement("errors", false);
            serialDescriptor.addElement("products", false);
            serialDescriptor.addElement("vouchers", false);
            serialDescriptor.addElement("summary", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = CartDto.$childSerializers;
            // Slots 0, 1 and 5 are wrapped with getNullable so a null value is accepted for
            // currency, total_price and summary. The list slots are not nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), childSerializers[2], childSerializers[3], childSerializers[4], BuiltinSerializersKt.getNullable(CartSummary.CartSummarySerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = CartDto.$childSerializers;
            // The return value is not used, so decoding always goes through the element-index loop
            // below, which handles elements in any order.
            input.decodeSequentially();
            boolean reading = true;
            int mask = 0;
            String currency = null;
            BigDecimal totalPrice = null;
            List errors = null;
            List products = null;
            List vouchers = null;
            CartSummary summary = null;
            while (reading) {
                // -1 marks the end of the structure. Each known index stores its value and sets
                // its own bit (1, 2, 4, 8, 16, 32). The value read so far is passed back in as the
                // old value when a key repeats.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        currency = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, currency);
                        mask |= 1;
                        break;
                    case 1:
                        totalPrice = input.decodeNullableSerializableElement(desc, 1, BigDecimalSerializer.INSTANCE, totalPrice);
                        mask |= 2;
                        break;
                    case 2:
                        errors = (List) input.decodeSerializableElement(desc, 2, childSerializers[2], errors);
                        mask |= 4;
                        break;
                    case 3:
                        products = (List) input.decodeSerializableElement(desc, 3, childSerializers[3], products);
                        mask |= 8;
                        break;
                    case 4:
                        vouchers = (List) input.decodeSerializableElement(desc, 4, childSerializers[4], vouchers);
                        mask |= 16;
                        break;
                    case 5:
                        summary = input.decodeNullableSerializableElement(desc, 5, CartSummary.CartSummarySerializer.INSTANCE, summary);
                        mask |= 32;
                        break;
                    default:
                        // An index outside 0..5 is reported as an unknown field rather than
                        // skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Input with all six keys gives mask 1+2+4+8+16+32 = 63 and builds the object. Input
            // without summary gives 31, which the masked constructor rejects.
            return new CartDto(mask, currency, totalPrice, errors, products, vouchers, summary);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CartDto cartDto = (CartDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(cartDto, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // beginStructure must come before the helper and endStructure after it; the helper
            // writes only the elements.
            CartDto.write$Self$CartPrice_release(cartDto, output, desc);
            output.endStructure(desc);
        }
    }

    /** Used by the serializer; all six fields must have been read. */
    public CartDto(int i, String currency, @Serializable(with = BigDecimalSerializer.class) BigDecimal totalPrice, List errors, List products, List vouchers, CartSummary summary) {
        // 63 covers the six lowest bits. With summary missing, i is 31 and 31 & 63 = 31 ≠ 63, so
        // throwMissingFieldException names the absent elements from the descriptor.
        if (63 != (i & 63)) {
            CartDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 63, CartDtoSerializer.descriptor);
            throw null;
        } else {
            // This path does not null-check the lists as the public constructor does; here they
            // come from the non-nullable list serializers.
            this.currency = currency;
            this.totalPrice = totalPrice;
            this.errors = errors;
            this.products = products;
            this.vouchers = vouchers;
            this.summary = summary;
        }
    }

    public static final void write$Self$CartPrice_release(CartDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Indexes must match the descriptor order built in CartDtoSerializer. Elements 0, 1 and 5
        // may be null and go through the nullable encode call.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.currency);
        output.encodeNullableSerializableElement(serialDesc, 1, BigDecimalSerializer.INSTANCE, self.totalPrice);
        output.encodeSerializableElement(serialDesc, 2, $childSerializers[2], self.errors);
        output.encodeSerializableElement(serialDesc, 3, $childSerializers[3], self.products);
        output.encodeSerializableElement(serialDesc, 4, $childSerializers[4], self.vouchers);
        output.encodeNullableSerializableElement(serialDesc, 5, CartSummary.CartSummarySerializer.INSTANCE, self.summary);
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final List<ValidationErrorDto> getErrors() {
        return this.errors;
    }

    public final List<CartProductDto> getProducts() {
        return this.products;
    }

    public final CartSummary getSummary() {
        return this.summary;
    }

    public final BigDecimal getTotalPrice() {
        return this.totalPrice;
    }

    public final List<VoucherDto> getVouchers() {
        return this.vouchers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartDto)) {
            return false;
        }
        CartDto cartDto = (CartDto)other;
        // Compares field by field. Intrinsics.areEqual treats two nulls as equal, so carts with
        // null currency, totalPrice or summary can still be equal. The lists compare by their own
        // equals.
        return Intrinsics.areEqual(currency, cartDto.currency) && Intrinsics.areEqual(totalPrice, cartDto.totalPrice) && Intrinsics.areEqual(errors, cartDto.errors) && Intrinsics.areEqual(products, cartDto.products) && Intrinsics.areEqual(vouchers, cartDto.vouchers) && Intrinsics.areEqual(summary, cartDto.summary);
    }

    public int hashCode() {
        String currency = this.currency;
        int summaryHash = 0;
        // Uses a 31-multiplier chain in field order, ((((currency*31 + totalPrice)*31 + errors)*31
        // + products)*31 + vouchers)*31, with a null currency or totalPrice counting as 0. summary
        // is added last, also as 0 when null.
        int hash = (vouchers.hashCode() + (products.hashCode() + (errors.hashCode() + (((currency == null ? 0 : currency.hashCode()) * 31) + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31) * 31) * 31) * 31;
        CartSummary cartSummary = summary;
        if (cartSummary != null) {
            summaryHash = cartSummary.hashCode();
        }
        return hash + summaryHash;
    }

    public String toString() {
        String currency = this.currency;
        BigDecimal totalPrice = this.totalPrice;
        List<ValidationErrorDto> errors = this.errors;
        List<CartProductDto> products = this.products;
        List<VoucherDto> vouchers = this.vouchers;
        CartSummary summary = this.summary;
        // Each field uses its own toString, and null fields print as null.
        return "CartDto(currency=" + currency + ", totalPrice=" + totalPrice + ", errors=" + errors + ", products="
                + products + ", vouchers=" + vouchers + ", summary=" + summary + ")";
    }

    static {
        // Built once at class load, so the three ArrayListSerializer objects are shared by every
        // encode and decode.
        $childSerializers = new KSerializer[]{null, null, new ArrayListSerializer<>(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE), new ArrayListSerializer<>(CartProductDto.CartProductDtoSerializer.INSTANCE), new ArrayListSerializer<>(VoucherDto.Serializer.INSTANCE), null};
    }
}
