package app.core;

@cf8
public final class CartPriceRequestDto {
    public static final Companion Companion = new Companion();
    private CartDto cart;
    private String transactionKey;

    // Bits of the mask tell which fields were present in the decoded input.
    public CartPriceRequestDto(int i, String str, CartDto cartDto) {
        // Bit 0 maps to transaction_key and bit 1 to cart. A field absent from the input stays
        // null.
        if ((i & 1) == 0) {
            this.transactionKey = null;
        } else {
            this.transactionKey = str;
        }
        if ((i & 2) == 0) {
            this.cart = null;
        } else {
            this.cart = cartDto;
        }
    }

    public CartPriceRequestDto(String str, CartDto cartDto) {
        this.transactionKey = str;
        this.cart = cartDto;
    }

    public CartPriceRequestDto() {
        // Both fields start null, so encoding skips them unless the encoder forces them.
        this((String) null, (CartDto) null);
    }

    public static final void writeSelf(CartPriceRequestDto self, if1 output, j57 serialDesc) {
        if1 compositeEncoder = output;
        j57 serialDescriptor = serialDesc;
        // A null field is written only when B returns true for this descriptor. A non-null field
        // is always written.
        if (compositeEncoder.B(serialDescriptor) || self.transactionKey != null) {
            compositeEncoder.F(serialDescriptor, 0, b19.a, self.transactionKey);
        }
        if (compositeEncoder.B(serialDescriptor) || self.cart != null) {
            compositeEncoder.F(serialDescriptor, 1, CartDto.Serializer.INSTANCE, self.cart);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartPriceRequestDto)) {
            return false;
        }
        CartPriceRequestDto cartPriceRequestDto = (CartPriceRequestDto) other;
        if (!vi4.a(this.transactionKey, cartPriceRequestDto.transactionKey)) {
            return false;
        }
        // Two requests are equal only when both the key and the cart match under vi4.a.
        return vi4.a(this.cart, cartPriceRequestDto.cart);
    }

    @Override
    public final int hashCode() {
        String str = this.transactionKey;
        int i = 0;
        // 31 * hash(transactionKey) + hash(cart), with null counting as 0. Both null gives 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        CartDto cartDto = this.cart;
        if (cartDto != null) {
            i = cartDto.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "CartPriceRequestDto(transactionKey=" + this.transactionKey + ", cart=" + this.cart + ")";
    }

    public static final class Companion {
        public final iw4<CartPriceRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements lo3 {
        public static final Serializer INSTANCE;
        public static final j57 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileservice.cartPrice.dto.CartPriceRequestDto", serializer, 2);
            // Both elements are marked optional, which matches the constructor defaulting missing
            // ones to null.
            pluginGeneratedSerialDescriptor.m("transaction_key", true);
            pluginGeneratedSerialDescriptor.m("cart", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final iw4<?>[] d() {
            return new iw4[]{sj0.c(b19.a), sj0.c(CartDto.Serializer.INSTANCE)};
        }

        @Override
        public final ne8 a() {
            return descriptor;
        }

        @Override
        public final iw4<?>[] c() {
            return j41.g;
        }

        @Override
        public final Object b(a62 decoder) {
            vi4.f(decoder, "decoder");
            j57 serialDescriptor = descriptor;
            gf1 beginStructure = decoder.b(serialDescriptor);
            beginStructure.K();
            String str = null;
            boolean z = true;
            int i2 = 0;
            CartDto cartDto = null;
            while (z) {
                int decodeElementIndex = beginStructure.n(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = (String) beginStructure.N(serialDescriptor, 0, b19.a, str);
                    // Each bit set here tells the mask constructor which arguments to keep. Unset
                    // bits leave the field null.
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    cartDto = (CartDto) beginStructure.N(serialDescriptor, 1, CartDto.Serializer.INSTANCE, cartDto);
                    i2 |= 2;
                } else {
                    // An index outside 0 and 1 throws tba instead of being skipped.
                    throw new tba(decodeElementIndex);
                }
            }
            beginStructure.c(serialDescriptor);
            return new CartPriceRequestDto(i2, str, cartDto);
        }

        @Override
        public final void e(qo2 encoder, Object o) {
            CartPriceRequestDto value = (CartPriceRequestDto) o;
            vi4.f(encoder, "encoder");
            vi4.f(value, "value");
            j57 serialDescriptor = descriptor;
            if1 beginStructure = encoder.b(serialDescriptor);
            CartPriceRequestDto.writeSelf(value, beginStructure, serialDescriptor);
            beginStructure.c(serialDescriptor);
        }
    }
}
