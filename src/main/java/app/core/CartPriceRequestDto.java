/*
 * Holds an optional transaction key and an optional cart and converts them to and from a
 * kotlinx.serialization format under the element names transaction_key and cart.
 * Serializer.serialize opens a structure and hands the fields to writeSelf, which writes element 0
 * and then element 1. Serializer.deserialize reads elements in the order the decoder reports them
 * and records which ones arrived in a bit mask. It passes that mask to the three-argument
 * constructor. Companion.serializer returns the shared Serializer instance, and the descriptor
 * built in its static block is used in both directions.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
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
public final class CartPriceRequestDto {
    public static final Companion Companion = new Companion();
    private CartDto cart;
    private String transactionKey;

    // Bits of the mask tell which fields were present in the decoded input.
    public CartPriceRequestDto(int i, String str, CartDto cartDto) {
        // Value 1 marks transactionKey and value 2 marks cart; for example, a mask of 2 stores
        // cartDto but leaves transactionKey null even when str is non-null.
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

    /**
     * Both fields start null, the same value the mask constructor stores for an absent element.
     */
    public CartPriceRequestDto() {
        this((String) null, (CartDto) null);
    }

    public static final void writeSelf(CartPriceRequestDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        CompositeEncoder compositeEncoder = output;
        PluginGeneratedSerialDescriptor serialDescriptor = serialDesc;
        // A null key is skipped unless shouldEncodeElementDefault returns true for element 0, so a
        // request with both fields null writes no elements when both checks return false.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.transactionKey != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, self.transactionKey);
        }
        // Element 1 follows the same rule and is written after element 0, so the output keeps
        // descriptor order.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || self.cart != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, CartDto.CartDtoSerializer.INSTANCE, self.cart);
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
        if (!Intrinsics.areEqual(this.transactionKey, cartPriceRequestDto.transactionKey)) {
            return false;
        }
        // Two requests are equal only when both the key and the cart match under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.cart, cartPriceRequestDto.cart);
    }

    @Override
    public final int hashCode() {
        String str = this.transactionKey;
        int i = 0;
        // Computes 31 * keyHash + cartHash, with null counting as 0; for example, key "a" (hash
        // 97) and no cart give 97 * 31 + 0 = 3007.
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
        public final KSerializer<CartPriceRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares two elements, each added with true as optional, so a decoder may end the
            // structure without either one and the mask constructor fills in null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.CartPriceRequestDto", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("transaction_key", true);
            pluginGeneratedSerialDescriptor.addElement("cart", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Both child serializers are wrapped as nullable and listed in element order, matching
            // the nullable reads and writes in deserialize and writeSelf.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CartDto.CartDtoSerializer.INSTANCE)};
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
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            String str = null;
            boolean z = true;
            int i2 = 0;
            CartDto cartDto = null;
            while (z) {
                // Returns -1 when no elements remain; indices 0 and 1 follow the order of the
                // addElement calls in the static block.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // The value read so far is passed as the previous value, and the mask bit is
                    // OR-ed in, so an element seen twice leaves the same bit set.
                    str = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    cartDto = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, CartDto.CartDtoSerializer.INSTANCE, cartDto);
                    i2 |= 2;
                } else {
                    // An index outside 0 and 1 throws UnknownFieldException instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The structure is closed before the object is built from the collected values and
            // mask.
            beginStructure.endStructure(serialDescriptor);
            return new CartPriceRequestDto(i2, str, cartDto);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            CartPriceRequestDto value = (CartPriceRequestDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf writes into the composite encoder opened just above, and endStructure
            // closes it afterwards.
            CartPriceRequestDto.writeSelf(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
