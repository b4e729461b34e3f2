/*
 * Holds a cart price response and converts it to and from a serialized form through
 * kotlinx.serialization. The nested serializer describes seven elements and decodes them in any
 * order into locals. It records one bit per element seen and hands that mask to the bit-mask
 * constructor. The constructor rejects a response that lacks any required element and gives the
 * optional payment errors an empty list. Encoding runs the other way through writeSelf, which
 * skips payment errors when they equal that empty default. Equality, hashing and the text form
 * cover all seven fields.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class CartPriceResponse {

    /**
     * Companion whose serializer() returns the shared generated serializer instance.
     */
    public static final Companion Companion = new Companion();

    /** Serializers of the properties, by element index; null where no list serializer is needed. */
    public static final KSerializer<Object>[] SERIALIZERS = new KSerializer[]{null, new ArrayListSerializer(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE), new ArrayListSerializer(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE), new ArrayListSerializer(LayoutBlock.LayoutBlockSerializer.INSTANCE), new ArrayListSerializer(PaymentDto.PaymentDtoSerializer.INSTANCE), new ArrayListSerializer(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE), null};

    /**
     * Element 0, key transaction_key, bit 1; required, and read and written with the string
     * serializer.
     */
    private final String transactionKey;

    /**
     * Element 1, key errors, bit 2; required.
     */
    private final List<ValidationErrorDto> errors;

    /**
     * Element 2, key account_errors, bit 4; required.
     */
    private final List<ValidationErrorDto> accountErrors;

    /**
     * Element 3, key account_fields, bit 8; required.
     */
    private final List<LayoutBlock> accountFields;

    /**
     * Element 4, key payment_methods, bit 16; required, so the serialized key differs from the
     * field name.
     */
    private final List<PaymentDto> payments;

    /**
     * Element 5, key payment_errors, bit 32; the only optional element, with an empty list as its
     * default.
     */
    private final List<ValidationErrorDto> paymentErrors;

    /**
     * Element 6, key cart, bit 64; required, and handled by the cart's own serializer rather than
     * through a SERIALIZERS slot.
     */
    private final CartDto cart;

    /**
     * Generated serializer kept as one shared INSTANCE; its descriptor fixes the element order and
     * keys that both decoding and encoding rely on.
     */
    public static final class CartPriceResponseSerializer implements GeneratedSerializer {

        public static final CartPriceResponseSerializer INSTANCE = new CartPriceResponseSerializer();

        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        static {
            // The descriptor is declared with seven elements, and the addElement calls must stay
            // in index order because every switch case, seen bit and SERIALIZERS slot is keyed by
            // that position. The second argument marks an element as optional; only payment_errors
            // passes true.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.CartPriceResponseDto", INSTANCE, 7);
            descriptor.addElement("transaction_key", false);
            descriptor.addElement("errors", false);
            descriptor.addElement("account_errors", false);
            descriptor.addElement("account_fields", false);
            descriptor.addElement("payment_methods", false);
            descriptor.addElement("payment_errors", true);
            descriptor.addElement("cart", false);
            DESCRIPTOR = descriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = CartPriceResponse.SERIALIZERS;
            return new KSerializer[]{StringSerializer.INSTANCE, kSerializerArr[1], kSerializerArr[2], kSerializerArr[3], kSerializerArr[4], kSerializerArr[5], CartDto.CartDtoSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
            CompositeDecoder elementDecoder = decoder.beginStructure(descriptor);
            KSerializer<Object>[] kSerializerArr = CartPriceResponse.SERIALIZERS;
            elementDecoder.decodeSequentially();
            int seen = 0;
            boolean reading = true;
            String transactionKey = null;
            List errors = null;
            List accountErrors = null;
            List accountFields = null;
            List payments = null;
            List paymentErrors = null;
            CartDto cart = null;
            while (reading) {
                int decodeElementIndex = elementDecoder.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        transactionKey = elementDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The list elements, and the cart at index 6, are decoded as non-null,
                        // with the value decoded so far passed in as the previous value.
                        errors = (List) elementDecoder.decodeSerializableElement(descriptor, 1, kSerializerArr[1], errors);
                        seen |= 2;
                        break;
                    case 2:
                        accountErrors = (List) elementDecoder.decodeSerializableElement(descriptor, 2, kSerializerArr[2], accountErrors);
                        seen |= 4;
                        break;
                    case 3:
                        accountFields = (List) elementDecoder.decodeSerializableElement(descriptor, 3, kSerializerArr[3], accountFields);
                        seen |= 8;
                        break;
                    case 4:
                        payments = (List) elementDecoder.decodeSerializableElement(descriptor, 4, kSerializerArr[4], payments);
                        seen |= 16;
                        break;
                    case 5:
                        paymentErrors = (List) elementDecoder.decodeSerializableElement(descriptor, 5, kSerializerArr[5], paymentErrors);
                        seen |= 32;
                        break;
                    case 6:
                        cart = elementDecoder.decodeSerializableElement(descriptor, 6, CartDto.CartDtoSerializer.INSTANCE, cart);
                        seen |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The structure is ended before the constructor runs, so a missing-field error is
            // raised only after the decoder has consumed the whole object.
            elementDecoder.endStructure(descriptor);
            return new CartPriceResponse(seen, transactionKey, errors, accountErrors, accountFields, payments, paymentErrors, cart);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CartPriceResponse cartPriceResponse = (CartPriceResponse) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(cartPriceResponse, "value");
            PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            CartPriceResponse.writeSelf(cartPriceResponse, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<CartPriceResponse> serializer() {
            return CartPriceResponseSerializer.INSTANCE;
        }
    }

    /**
     * Called by deserialize with the seen mask as i. The mask 95 covers bits 1, 2, 4, 8, 16 and
     * 64, which is every element except payment_errors. If any of them is clear the missing-field
     * exception is raised. For example, with the cart absent i = 31, and 31 & 95 = 31 is not 95.
     * The list and cart arguments are stored as given, without null checks.
     */
    public CartPriceResponse(int i, String transactionKey, List errors, List accountErrors, List accountFields, List payments, List paymentErrors, CartDto cart) {
        if (95 != (i & 95)) {
            CartPriceResponseSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 95, CartPriceResponseSerializer.DESCRIPTOR);
            // throwMissingFieldException always throws, so this line is never reached.
            throw null;
        }
        this.transactionKey = transactionKey;
        this.errors = errors;
        this.accountErrors = accountErrors;
        this.accountFields = accountFields;
        this.payments = payments;
        // A clear bit 32 means payment_errors was absent, so the field takes the empty list
        // default instead of the null local.
        if ((i & 32) == 0) {
            this.paymentErrors = EmptyList.INSTANCE;
        } else {
            this.paymentErrors = paymentErrors;
        }
        this.cart = cart;
    }

    /**
     * Writes elements 0 to 6 in descriptor order, using the same serializers that childSerializers
     * reports.
     */
    public static final void writeSelf(CartPriceResponse self, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor descriptor) {
        compositeEncoder.encodeStringElement(descriptor, 0, self.transactionKey);
        KSerializer<Object>[] kSerializerArr = SERIALIZERS;
        compositeEncoder.encodeSerializableElement(descriptor, 1, kSerializerArr[1], self.errors);
        compositeEncoder.encodeSerializableElement(descriptor, 2, kSerializerArr[2], self.accountErrors);
        compositeEncoder.encodeSerializableElement(descriptor, 3, kSerializerArr[3], self.accountFields);
        compositeEncoder.encodeSerializableElement(descriptor, 4, kSerializerArr[4], self.payments);
        // Payment errors are written only when the encoder asks for defaults or when the list
        // differs from the empty default. An empty list is therefore left out unless defaults are
        // requested, and the constructor restores it when the data is read back.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual((Object) self.paymentErrors, (Object) EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, kSerializerArr[5], self.paymentErrors);
        }
        compositeEncoder.encodeSerializableElement(descriptor, 6, CartDto.CartDtoSerializer.INSTANCE, self.cart);
    }

    public final List<ValidationErrorDto> getAccountErrors() {
        return this.accountErrors;
    }

    public final List<LayoutBlock> getAccountFields() {
        return this.accountFields;
    }

    public final CartDto getCart() {
        return this.cart;
    }

    public final List<ValidationErrorDto> getErrors() {
        return this.errors;
    }

    public final List<ValidationErrorDto> getPaymentErrors() {
        return this.paymentErrors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartPriceResponse)) {
            return false;
        }
        CartPriceResponse cartPriceResponse = (CartPriceResponse) obj;
        if (!Intrinsics.areEqual((Object) this.transactionKey, (Object) cartPriceResponse.transactionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errors, (Object) cartPriceResponse.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accountErrors, (Object) cartPriceResponse.accountErrors)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accountFields, (Object) cartPriceResponse.accountFields)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.payments, (Object) cartPriceResponse.payments)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.paymentErrors, (Object) cartPriceResponse.paymentErrors)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.cart, (Object) cartPriceResponse.cart)) {
            return true;
        }
        return false;
    }

    public final List<PaymentDto> getPayments() {
        return this.payments;
    }

    public final String getTransactionKey() {
        return this.transactionKey;
    }

    @Override
    public final int hashCode() {
        return this.cart.hashCode() + ListHashUtils.hashList(this.paymentErrors, ListHashUtils.hashList(this.payments, ListHashUtils.hashList(this.accountFields, ListHashUtils.hashList(this.accountErrors, ListHashUtils.hashList(this.errors, this.transactionKey.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.transactionKey;
        List list = this.errors;
        List list2 = this.accountErrors;
        List list3 = this.accountFields;
        List list4 = this.payments;
        List list5 = this.paymentErrors;
        CartDto cartDto = this.cart;
        StringBuilder sb = new StringBuilder("CartPriceResponseDto(transactionKey=");
        sb.append(str);
        sb.append(", errors=");
        sb.append(list);
        sb.append(", accountErrors=");
        sb.append(list2);
        sb.append(", accountFields=");
        sb.append(list3);
        sb.append(", payments=");
        sb.append(list4);
        sb.append(", paymentErrors=");
        sb.append(list5);
        sb.append(", cart=");
        sb.append(cartDto);
        sb.append(")");
        return sb.toString();
    }
}
