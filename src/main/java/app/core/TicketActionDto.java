/*
 * Ticket action data in two shapes, an external one and an internal one, under an abstract base
 * whose companion hands out the base type's serializer. Each subclass has a serializer that reads
 * elements in any order into locals and tracks in an int bit mask which elements arrived. It
 * passes that mask to a constructor that throws when a required element is missing and sets the
 * optional hash to null when absent. The write methods always emit the required elements, and emit
 * the hash only when it is set or the encoder asks for defaults. Both subclasses compare, hash and
 * print by all of their fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The with argument makes TicketActionDtoSerializer, not the subclasses' own serializers, handle
 * the base type.
 */
@Serializable(with = TicketActionDtoSerializer.class)
public abstract class TicketActionDto {

    /**
     * Gives callers the base type's serializer, chosen by the class annotation rather than built
     * here.
     */
    public static final TicketActionDtoCompanion Companion = new TicketActionDtoCompanion();

    public static final class TicketActionDtoCompanion {

        /**
         * Hands out the singleton named in the class annotation.
         */
        public final KSerializer<TicketActionDto> serializer() {
            return TicketActionDtoSerializer.INSTANCE;
        }
    }

    /**
     * External action: action text, cart product, external product identifier and layout blocks
     * are all required; only the top-seller hash may be absent.
     */
    @Serializable
    public static final class ExternalTicketAction extends TicketActionDto {

        public static final ExternalTicketActionCompanion Companion = new ExternalTicketActionCompanion();

        /**
         * Only index 3 is filled, with the list serializer for layout blocks; write, deserialize
         * and childSerializers all read it from here. The other elements name their serializers
         * directly.
         */
        public static final KSerializer[] CHILD_SERIALIZERS = {null, null, null, new ArrayListSerializer<>(LayoutBlock.LayoutBlockSerializer.INSTANCE), null};

        private final String action;

        private final CartProductDto cartProduct;

        private final ExternalProductIdentifierDto externalProductIdentifierDto;

        private final List<LayoutBlock> layoutBlocks;

        private final String topSellerHash;

        /**
         * Called with the bit mask from deserialize. Bits 1, 2, 4 and 8 (mask 15) mark the
         * required elements, and bit 16 marks the optional hash.
         */
        public ExternalTicketAction(int i, String str, CartProductDto cartProductDto, ExternalProductIdentifierDto externalProductIdentifierDto, List list, String str2) {
            super();
            // Example: a mask of 11 lacks bit 4, so 11 & 15 is 11, not 15, and
            // throwMissingFieldException reports element 2 as missing.
            if (15 != (i & 15)) {
                ExternalTicketActionSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(i, 15, ExternalTicketActionSerializer.descriptor);
                throw null;
            }
            this.action = str;
            this.cartProduct = cartProductDto;
            this.externalProductIdentifierDto = externalProductIdentifierDto;
            this.layoutBlocks = list;
            // Without bit 16 the hash is null even if a value was passed.
            if ((i & 16) == 0) {
                this.topSellerHash = null;
            } else {
                this.topSellerHash = str2;
            }
        }

        /**
         * Writes elements 0 to 3 unconditionally and in descriptor order, so the output always
         * carries every required element.
         */
        public static final void write(ExternalTicketAction externalTicketAction, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            KSerializer<Object>[] kSerializerArr = CHILD_SERIALIZERS;
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, externalTicketAction.action);
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, CartProductDto.CartProductDtoSerializer.INSTANCE, externalTicketAction.cartProduct);
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, ExternalProductIdentifierDto.ExternalProductIdentifierDtoSerializer.INSTANCE, externalTicketAction.externalProductIdentifierDto);
            // Layout blocks go through the list serializer kept in CHILD_SERIALIZERS at index 3.
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], externalTicketAction.layoutBlocks);
            // A null hash is left out unless the encoder is set to write default values; a
            // non-null hash is always written.
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || externalTicketAction.topSellerHash != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, externalTicketAction.topSellerHash);
            }
        }

        public final String getAction() {
            return this.action;
        }

        public final CartProductDto getCartProduct() {
            return this.cartProduct;
        }

        public final ExternalProductIdentifierDto getExternalProductIdentifierDto() {
            return this.externalProductIdentifierDto;
        }

        public final List<LayoutBlock> getLayoutBlocks() {
            return this.layoutBlocks;
        }

        public final String getTopSellerHash() {
            return this.topSellerHash;
        }

        /**
         * Equal only to another ExternalTicketAction whose five fields are all equal, with null
         * matching null.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExternalTicketAction)) {
                return false;
            }
            ExternalTicketAction externalTicketAction = (ExternalTicketAction) obj;
            if (!Intrinsics.areEqual(this.action, externalTicketAction.action)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cartProduct, externalTicketAction.cartProduct)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.externalProductIdentifierDto, externalTicketAction.externalProductIdentifierDto)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.layoutBlocks, externalTicketAction.layoutBlocks)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topSellerHash, externalTicketAction.topSellerHash)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // A 31-based polynomial over action, cart product, identifier, layout blocks and hash,
            // in that order. Only the hash is null-checked, counting as 0; the four required
            // fields are dereferenced directly.
            int hashList = (this.layoutBlocks.hashCode() + (this.externalProductIdentifierDto.hashCode() + ((this.cartProduct.hashCode() + (this.action.hashCode() * 31)) * 31)) * 31) * 31;
            String str = this.topSellerHash;
            return hashList + (str == null ? 0 : str.hashCode());
        }

        public final String toString() {
            String str = this.action;
            CartProductDto cartProductDto = this.cartProduct;
            ExternalProductIdentifierDto externalProductIdentifierDto2 = this.externalProductIdentifierDto;
            List<LayoutBlock> list = this.layoutBlocks;
            String str2 = this.topSellerHash;
            // The label printed here is TicketActionExternalDto, not the class name, so searches
            // in logs should use that label.
            StringBuilder sb = new StringBuilder("TicketActionExternalDto(action=");
            sb.append(str);
            sb.append(", cartProduct=");
            sb.append(cartProductDto);
            sb.append(", externalProductIdentifierDto=");
            sb.append(externalProductIdentifierDto2);
            sb.append(", layoutBlocks=");
            sb.append(list);
            sb.append(", topSellerHash=");
            return sb.append(str2).append(")").toString();
        }

        public static final class ExternalTicketActionSerializer implements GeneratedSerializer {
            public static final ExternalTicketActionSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The descriptor needs the serializer instance, so INSTANCE is created first and
                // the descriptor after it.
                ExternalTicketActionSerializer externalTicketActionSerializer = new ExternalTicketActionSerializer();
                INSTANCE = externalTicketActionSerializer;
                // Serial names differ from field names: cartProduct is request_blocks, the
                // identifier is params, layoutBlocks is layout_blocks and the hash is
                // personal_topseller_hash.
                PluginGeneratedSerialDescriptor j = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketActionDto.TicketActionExternalDto", externalTicketActionSerializer, 5);
                // Only the last element is marked optional, matching the constructor's required
                // mask of 15.
                j.addElement("action", false);
                j.addElement("request_blocks", false);
                j.addElement("params", false);
                j.addElement("layout_blocks", false);
                j.addElement("personal_topseller_hash", true);
                descriptor = j;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                // All reads go through this composite decoder, which is closed by endStructure
                // after the loop.
                CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                KSerializer[] kSerializerArr = ExternalTicketAction.CHILD_SERIALIZERS;
                beginStructure.decodeSequentially();
                boolean z = true;
                // i collects one bit per element read, from 1 for index 0 up to 16 for index 4.
                int i = 0;
                String str = null;
                CartProductDto cartProductDto = null;
                ExternalProductIdentifierDto externalProductIdentifierDto = null;
                List list = null;
                // Locals start null and stay null for any element never read; for required
                // elements, the constructor's mask check then catches this.
                String str2 = null;
                while (z) {
                    // Elements may arrive in any order; -1 ends the loop once the input has none
                    // left.
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                            i |= 1;
                        } else if (decodeElementIndex == 1) {
                            // Each call passes the value read so far as the previous value, so a
                            // repeated element is decoded against it.
                            cartProductDto = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, CartProductDto.CartProductDtoSerializer.INSTANCE, cartProductDto);
                            i |= 2;
                        } else if (decodeElementIndex == 2) {
                            externalProductIdentifierDto = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, ExternalProductIdentifierDto.ExternalProductIdentifierDtoSerializer.INSTANCE, externalProductIdentifierDto);
                            i |= 4;
                        } else if (decodeElementIndex == 3) {
                            // The layout list uses the same index-3 list serializer that write
                            // uses, keeping both directions consistent.
                            list = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], list);
                            i |= 8;
                        } else if (decodeElementIndex != 4) {
                            // An index outside 0 to 4 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            str2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, str2);
                            i |= 16;
                        }
                    } else {
                        z = false;
                    }
                }
                beginStructure.endStructure(pluginGeneratedSerialDescriptor);
                // Required-field checks happen in this constructor, not in the loop. For example,
                // input lacking layout_blocks leaves bit 8 clear and fails there.
                return new ExternalTicketAction(i, str, cartProductDto, externalProductIdentifierDto, list, str2);
            }

            /**
             * No type parameters, so the shared empty array is returned.
             */
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] kSerializerArr = ExternalTicketAction.CHILD_SERIALIZERS;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Child serializers in element order, with index 3 taken from CHILD_SERIALIZERS
                // and only the hash nullable.
                return new KSerializer[]{stringSerializer, CartProductDto.CartProductDtoSerializer.INSTANCE, ExternalProductIdentifierDto.ExternalProductIdentifierDtoSerializer.INSTANCE, kSerializerArr[3], BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                // Casts the untyped argument, so any other type fails with ClassCastException.
                ExternalTicketAction externalTicketAction = (ExternalTicketAction) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(externalTicketAction, "value");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeEncoder input = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                // beginStructure and endStructure bracket the element writes, so write must be
                // called between them.
                ExternalTicketAction.write(externalTicketAction, input, pluginGeneratedSerialDescriptor);
                input.endStructure(pluginGeneratedSerialDescriptor);
            }
        }

        public static final class ExternalTicketActionCompanion {

            /**
             * Returns the shared serializer for this subclass.
             */
            public final KSerializer<ExternalTicketAction> serializer() {
                return ExternalTicketActionSerializer.INSTANCE;
            }
        }
    }

    /**
     * Internal action: action text and cart product are required and the top-seller hash is
     * optional; it has no identifier or layout blocks.
     */
    @Serializable
    public static final class InternalTicketAction extends TicketActionDto {

        public static final InternalTicketActionCompanion Companion = new InternalTicketActionCompanion();

        private final String action;

        private final CartProductDto cartProduct;

        private final String topSellerHash;

        /**
         * The required mask is 3 (bits 1 and 2), and bit 4 marks the optional hash. Example: mask
         * 5 lacks bit 2, so 5 & 3 is 1 and construction fails.
         */
        public InternalTicketAction(int i, String str, CartProductDto cartProductDto, String str2) {
            super();
            if (3 != (i & 3)) {
                InternalTicketActionSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(i, 3, InternalTicketActionSerializer.descriptor);
                throw null;
            }
            // Action and cart product are stored as passed; the mask check above is what shows
            // they were read.
            this.action = str;
            this.cartProduct = cartProductDto;
            // Without bit 4 the hash is null regardless of str2.
            if ((i & 4) == 0) {
                this.topSellerHash = null;
            } else {
                this.topSellerHash = str2;
            }
        }

        /**
         * Action and cart product are always written; the hash only when it is non-null or the
         * encoder wants defaults.
         */
        public static final void write(InternalTicketAction internalTicketAction, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, internalTicketAction.action);
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, CartProductDto.CartProductDtoSerializer.INSTANCE, internalTicketAction.cartProduct);
            if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || internalTicketAction.topSellerHash != null) {
                compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, internalTicketAction.topSellerHash);
            }
        }

        public final String getAction() {
            return this.action;
        }

        public final CartProductDto getCartProduct() {
            return this.cartProduct;
        }

        public final String getTopSellerHash() {
            return this.topSellerHash;
        }

        /**
         * Equality covers all three fields, with null hashes equal to each other.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InternalTicketAction)) {
                return false;
            }
            InternalTicketAction internalTicketAction = (InternalTicketAction) obj;
            if (!Intrinsics.areEqual(this.action, internalTicketAction.action)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cartProduct, internalTicketAction.cartProduct)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topSellerHash, internalTicketAction.topSellerHash)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // A 31-based polynomial of action, then cart product, then hash, with a null hash
            // contributing 0.
            int hashCode = (this.cartProduct.hashCode() + (this.action.hashCode() * 31)) * 31;
            String str = this.topSellerHash;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public final String toString() {
            String str = this.action;
            CartProductDto cartProductDto = this.cartProduct;
            String str2 = this.topSellerHash;
            // Prints under the TicketActionInternalDto label rather than the class name.
            StringBuilder sb = new StringBuilder("TicketActionInternalDto(action=");
            sb.append(str);
            sb.append(", cartProduct=");
            sb.append(cartProductDto);
            sb.append(", topSellerHash=");
            return sb.append(str2).append(")").toString();
        }

        public static final class InternalTicketActionSerializer implements GeneratedSerializer {
            public static final InternalTicketActionSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // As above, INSTANCE exists before the descriptor that refers to it.
                InternalTicketActionSerializer internalTicketActionSerializer = new InternalTicketActionSerializer();
                INSTANCE = internalTicketActionSerializer;
                // Three elements; the cart product is read and written under request_blocks and
                // the hash under personal_topseller_hash.
                PluginGeneratedSerialDescriptor j = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketActionDto.TicketActionInternalDto", internalTicketActionSerializer, 3);
                j.addElement("action", false);
                j.addElement("request_blocks", false);
                // The hash is the only optional element, matching the required mask of 3.
                j.addElement("personal_topseller_hash", true);
                descriptor = j;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                beginStructure.decodeSequentially();
                boolean z = true;
                CartProductDto cartProductDto = null;
                String str = null;
                String str2 = null;
                // Bits 1, 2 and 4 record elements 0, 1 and 2.
                int i = 0;
                while (z) {
                    // Any order is accepted, and -1 signals the end of input.
                    int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                            i |= 1;
                        } else if (decodeElementIndex == 1) {
                            cartProductDto = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, CartProductDto.CartProductDtoSerializer.INSTANCE, cartProductDto);
                            i |= 2;
                        } else if (decodeElementIndex != 2) {
                            // Only indexes 0 to 2 are valid; any other index throws
                            // UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            // The hash may be null, so it uses the nullable decode and passes any
                            // earlier value as the previous value.
                            str2 = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str2);
                            i |= 4;
                        }
                    } else {
                        z = false;
                    }
                }
                beginStructure.endStructure(pluginGeneratedSerialDescriptor);
                // A missing action or cart product is detected in the constructor from i, after
                // the structure has been ended.
                return new InternalTicketAction(i, str, cartProductDto, str2);
            }

            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            public final KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Element order: a plain string, the cart product serializer, then a nullable
                // string for the hash.
                return new KSerializer[]{stringSerializer, CartProductDto.CartProductDtoSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                // Casts obj first, so an argument that is not an InternalTicketAction fails with
                // ClassCastException before any output.
                InternalTicketAction internalTicketAction = (InternalTicketAction) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(internalTicketAction, "value");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeEncoder input = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                // write runs between beginStructure and endStructure, so the encoder sees one
                // complete structure.
                InternalTicketAction.write(internalTicketAction, input, pluginGeneratedSerialDescriptor);
                input.endStructure(pluginGeneratedSerialDescriptor);
            }
        }

        public static final class InternalTicketActionCompanion {

            /**
             * Returns the shared serializer for this subclass.
             */
            public final KSerializer<InternalTicketAction> serializer() {
                return InternalTicketActionSerializer.INSTANCE;
            }
        }
    }
}
