/*
 * Holds one ticket's metadata as an immutable value and serializes it with kotlinx.serialization
 * under snake_case element names. The nested Serializer's deserialize reads elements in any order
 * into locals and sets bit 1 << index in seenFields for each one read. It then hands everything to
 * the bitmask constructor, which rejects missing required elements and fills defaults for absent
 * optional ones. serialize goes the other way through writeSelf, which skips optional elements
 * still at their default, so a round trip rebuilds an equal object. Element indices 0 to 21 must
 * agree across the descriptor, the serializers array, writeSelf, deserialize and the constructor's
 * bit tests.
 */
package app.core;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;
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
public final class TicketMetaDto {
    /**
     * Gives static access to the single serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Has 22 slots, one per element index, and only slot 12 is filled. That list serializer is
     * shared by childSerializers, writeSelf and deserialize; every other element names its
     * serializer inline.
     */
    public final static KSerializer[] serializers = {
            null, null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer<>(TicketActionDtoSerializer.INSTANCE), null, null, null, null, null, null, null, null, null,
    };
    /**
     * Required element 0, read with decodeStringElement, so it is non-null after decoding;
     * hashCode dereferences it directly.
     */
    private final String purchaseId;
    private final String title;
    private final String description;
    /**
     * Required element 3. If it is missing, the mask check rejects the object instead of supplying
     * a default.
     */
    private final boolean anonymous;
    private final String customerCode;
    private final LocalDateTime validityBegin;
    private final LocalDateTime validityEnd;
    /**
     * Elements 7 and 8 must be present in the input but may carry null.
     */
    private final LocalDateTime displayValidEnd;
    private final LocalDateTime displayTicketTemplateEnd;
    /**
     * Kept as text, unlike the LocalDateTime fields around it, and read from the
     * valid_datetime_string element.
     */
    private final String validDateTime;
    private final LocalDateTime purchaseDateTime;
    private final String distributionMethod;
    /**
     * Never null after decoding: it holds either the decoded list or EmptyList.INSTANCE when
     * next_actions is absent.
     */
    private final List<TicketActionDto> ticketActions;
    /**
     * BigDecimal equality keeps scale, so equals and hashCode treat a price of 1.0 and one of 1.00
     * as different.
     */
    private final BigDecimal price;
    private final BigDecimal vat;
    private final String currency;
    private final String deviceIdentifier;
    /**
     * Optional element 17, decoded with TicketActivationDto's own serializer; null when absent.
     */
    private final TicketActivationDto activation;
    /**
     * Optional elements 18 and 19; both are null when absent.
     */
    private final LocalDateTime returnTripValidityBegin;
    private final LocalDateTime returnTripValidityEnd;
    /**
     * Both security flags default to false when their elements are absent. They are written only
     * when true or when the encoder requests defaults.
     */
    private final boolean ticketSecurityEnabled;
    private final boolean ticketSecurityFallback;

    /**
     * Called by deserialize. Bit i of seenFields says element i was read, so index 13 sets 8192 =
     * 1 << 13. For an optional element whose bit is clear, the passed argument is ignored and the
     * default is used.
     */
    public TicketMetaDto(int seenFields, String purchaseId,
                         String title, String description,
                         boolean anonymous, String customerCode,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime validityBegin,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime validityEnd,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime displayValidEnd,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime displayTicketTemplateEnd,
                         String validDateTime,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime purchaseDateTime,
                         String distributionMethod, List ticketActions,
                         @Serializable(with = BigDecimalSerializer.class) BigDecimal price,
                         @Serializable(with = BigDecimalSerializer.class) BigDecimal vat,
                         String currency,
                         String deviceIdentifier,
                         TicketActivationDto activation,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime returnTripValidityBegin,
                         @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime returnTripValidityEnd,
                         boolean ticketSecurityEnabled,
                         boolean ticketSecurityFallback) {
        // All required fields must have been read
        if (61435 != (seenFields & 61435)) {
            // This branch never returns normally. If PluginExceptionsKt.throwMissingFieldException comes back, throw null raises a
            // NullPointerException, so no object is built with a required field missing.
            Serializer.INSTANCE.getClass();
            // The mask 61435 is bits 0 to 15 without bits 2 and 12: every element up to currency
            // except description and next_actions, the two optional ones in that range. For
            // example, seenFields 65533 (all of 0-15 except title) gives 65533 & 61435 = 61433,
            // which differs from 61435, so decoding ends here.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 61435, Serializer.descriptor);
            throw null;
        } else {
            // Required elements are copied without further tests because the mask check already
            // proved they were read. Bits 16 to 21 lie outside the mask, which is what makes
            // elements 16 to 21 optional.
            this.purchaseId = purchaseId;
            this.title = title;
            // An absent description becomes null, the same value writeSelf tests before skipping
            // index 2.
            if ((seenFields & 4) == 0) {
                this.description = null;
            } else {
                this.description = description;
            }

            this.anonymous = anonymous;
            this.customerCode = customerCode;
            this.validityBegin = validityBegin;
            this.validityEnd = validityEnd;
            this.displayValidEnd = displayValidEnd;
            this.displayTicketTemplateEnd = displayTicketTemplateEnd;
            this.validDateTime = validDateTime;
            this.purchaseDateTime = purchaseDateTime;
            this.distributionMethod = distributionMethod;
            // Absent actions become EmptyList.INSTANCE, the same value writeSelf tests against before skipping
            // index 12.
            if ((seenFields & 4096) == 0) {
                this.ticketActions = (List) EmptyList.INSTANCE;
            } else {
                this.ticketActions = ticketActions;
            }

            this.price = price;
            this.vat = vat;
            this.currency = currency;
            // Indices 16 to 19 fall back to null when absent; each bit is 1 << index, e.g. 65536
            // for 16 and 524288 for 19.
            if ((seenFields & 65536) == 0) {
                this.deviceIdentifier = null;
            } else {
                this.deviceIdentifier = deviceIdentifier;
            }

            // activation follows the same absent-to-null rule, with bit 131072 = 1 << 17.
            if ((seenFields & 131072) == 0) {
                this.activation = null;
            } else {
                this.activation = activation;
            }

            if ((seenFields & 262144) == 0) {
                this.returnTripValidityBegin = null;
            } else {
                this.returnTripValidityBegin = returnTripValidityBegin;
            }

            if ((seenFields & 524288) == 0) {
                this.returnTripValidityEnd = null;
            } else {
                this.returnTripValidityEnd = returnTripValidityEnd;
            }

            // false is both the default here and the value writeSelf omits, so a skipped flag
            // decodes back unchanged.
            if ((seenFields & 1048576) == 0) {
                this.ticketSecurityEnabled = false;
            } else {
                this.ticketSecurityEnabled = ticketSecurityEnabled;
            }

            if ((seenFields & 2097152) == 0) {
                this.ticketSecurityFallback = false;
            } else {
                this.ticketSecurityFallback = ticketSecurityFallback;
            }

        }
    }

    /**
     * Writes elements in index order 0 to 21. Required elements are always written, and the
     * nullable required ones (7-9 and 13-15) are written even when null. Each optional element is
     * written when shouldEncodeElementDefault asks for defaults or when its value differs from the
     * constructor's default, so an omitted element decodes back to the same value.
     */
    public static void writeSelf(TicketMetaDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.purchaseId);
        output.encodeStringElement(serialDesc, 1, self.title);
        // Skipped only when description is null and the encoder does not request defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) ||
                self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.description);
        }

        output.encodeBooleanElement(serialDesc, 3, self.anonymous);
        output.encodeStringElement(serialDesc, 4, self.customerCode);
        // One LocalDateTimeSerializer instance serves indices 5 to 8, 10, 18 and 19.
        LocalDateTimeSerializer dateTimeSerializer = LocalDateTimeSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 5, dateTimeSerializer, self.validityBegin);
        output.encodeSerializableElement(serialDesc, 6, dateTimeSerializer, self.validityEnd);
        output.encodeNullableSerializableElement(serialDesc, 7, dateTimeSerializer, self.displayValidEnd);
        output.encodeNullableSerializableElement(serialDesc, 8, dateTimeSerializer, self.displayTicketTemplateEnd);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 9, stringSerializer, self.validDateTime);
        output.encodeSerializableElement(serialDesc, 10, dateTimeSerializer, self.purchaseDateTime);
        output.encodeStringElement(serialDesc, 11, self.distributionMethod);
        // The actions list is skipped when it equals the default EmptyList.INSTANCE. Decoding then restores the
        // same default.
        if (output.shouldEncodeElementDefault(serialDesc, 12) ||
                !Intrinsics.areEqual(self.ticketActions, EmptyList.INSTANCE)) {
            // An empty ArrayList also compares equal to EmptyList.INSTANCE, because list equality
            // compares elements. A decoded [] is therefore omitted too and comes back as
            // EmptyList.INSTANCE.
            output.encodeSerializableElement(serialDesc, 12, TicketMetaDto.serializers[12], self.ticketActions);
        }

        BigDecimalSerializer decimalSerializer = BigDecimalSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 13, decimalSerializer, self.price);
        output.encodeNullableSerializableElement(serialDesc, 14, decimalSerializer, self.vat);
        output.encodeNullableSerializableElement(serialDesc, 15, stringSerializer, self.currency);
        if (output.shouldEncodeElementDefault(serialDesc, 16) ||
                self.deviceIdentifier != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, stringSerializer, self.deviceIdentifier);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 17) ||
                self.activation != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, TicketActivationDto.Serializer.INSTANCE, self.activation);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 18) ||
                self.returnTripValidityBegin != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, dateTimeSerializer, self.returnTripValidityBegin);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 19) ||
                self.returnTripValidityEnd != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, dateTimeSerializer, self.returnTripValidityEnd);
        }

        // Written only when true or when defaults are requested, because false is the value the
        // constructor restores when the element is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 20) ||
                self.ticketSecurityEnabled) {
            output.encodeBooleanElement(serialDesc, 20, self.ticketSecurityEnabled);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 21) ||
                self.ticketSecurityFallback) {
            output.encodeBooleanElement(serialDesc, 21, self.ticketSecurityFallback);
        }
    }

    /**
     * Null when the activation element was absent or explicitly null.
     */
    public final TicketActivationDto getActivation() {
        return this.activation;
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCustomerCode() {
        return this.customerCode;
    }

    /**
     * Null when description was absent or decoded as an explicit null.
     */
    public final String getDescription() {
        return this.description;
    }

    /**
     * Compares all 22 fields in declaration order and returns at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, and ticketActions is compared by elements, so
     * EmptyList.INSTANCE equals any empty list.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TicketMetaDto)) {
            return false;
        } else {
            TicketMetaDto that = (TicketMetaDto) other;
            if (!Intrinsics.areEqual(this.purchaseId, that.purchaseId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (this.anonymous != that.anonymous) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerCode, that.customerCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validityBegin, that.validityBegin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validityEnd, that.validityEnd)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayValidEnd, that.displayValidEnd)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayTicketTemplateEnd, that.displayTicketTemplateEnd)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validDateTime, that.validDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseDateTime, that.purchaseDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.distributionMethod, that.distributionMethod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ticketActions, that.ticketActions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, that.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vat, that.vat)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currency, that.currency)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceIdentifier, that.deviceIdentifier)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activation, that.activation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.returnTripValidityBegin, that.returnTripValidityBegin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.returnTripValidityEnd, that.returnTripValidityEnd)) {
                return false;
            } else if (this.ticketSecurityEnabled != that.ticketSecurityEnabled) {
                return false;
            } else {
                return this.ticketSecurityFallback == that.ticketSecurityFallback;
            }
        }
    }

    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public final LocalDateTime getDisplayTicketTemplateEnd() {
        return this.displayTicketTemplateEnd;
    }

    /**
     * May be null even though display_valid_end is a required element.
     */
    public final LocalDateTime getDisplayValidEnd() {
        return this.displayValidEnd;
    }

    /**
     * Folds every field, in declaration order, into a polynomial with multiplier 31, using 0 for a
     * null field and 1 or 0 for a boolean, so objects that equals accepts get equal hashes.
     * purchaseId, title, customerCode, validityBegin, validityEnd, purchaseDateTime,
     * distributionMethod and ticketActions are dereferenced directly and must be non-null, which
     * decoding ensures for each of them.
     */
    public int hashCode() {
        int result = this.purchaseId.hashCode() * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.anonymous ? 1 : 0)) * 31;
        result = (result + this.customerCode.hashCode()) * 31;
        result = (this.validityBegin.hashCode() + result) * 31;
        result = (this.validityEnd.hashCode() + result) * 31;
        result = (result + (this.displayValidEnd == null ? 0 : this.displayValidEnd.hashCode())) * 31;
        result = (result + (this.displayTicketTemplateEnd == null ? 0 : this.displayTicketTemplateEnd.hashCode())) * 31;
        result = (result + (this.validDateTime == null ? 0 : this.validDateTime.hashCode())) * 31;
        result = (this.purchaseDateTime.hashCode() + result) * 31;
        result = (result + this.distributionMethod.hashCode()) * 31;
        result = (result + this.ticketActions.hashCode()) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.vat == null ? 0 : this.vat.hashCode())) * 31;
        result = (result + (this.currency == null ? 0 : this.currency.hashCode())) * 31;
        result = (result + (this.deviceIdentifier == null ? 0 : this.deviceIdentifier.hashCode())) * 31;
        result = (result + (this.activation == null ? 0 : this.activation.hashCode())) * 31;
        result = (result + (this.returnTripValidityBegin == null ? 0 : this.returnTripValidityBegin.hashCode())) * 31;
        result = (result + (this.returnTripValidityEnd == null ? 0 : this.returnTripValidityEnd.hashCode())) * 31;
        result = (result + (this.ticketSecurityEnabled ? 1 : 0)) * 31;
        return result + (this.ticketSecurityFallback ? 1 : 0);
    }

    public final String getDistributionMethod() {
        return this.distributionMethod;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    public final LocalDateTime getPurchaseDateTime() {
        return this.purchaseDateTime;
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final LocalDateTime getReturnTripValidityBegin() {
        return this.returnTripValidityBegin;
    }

    public final LocalDateTime getReturnTripValidityEnd() {
        return this.returnTripValidityEnd;
    }

    public final List<TicketActionDto> getTicketActions() {
        return this.ticketActions;
    }

    public final boolean isTicketSecurityEnabled() {
        return this.ticketSecurityEnabled;
    }

    public final boolean isTicketSecurityFallback() {
        return this.ticketSecurityFallback;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValidDateTime() {
        return this.validDateTime;
    }

    public final LocalDateTime getValidityBegin() {
        return this.validityBegin;
    }

    /**
     * Prints every field as name=value in declaration order, with null fields shown as null.
     */
    public String toString() {
        var purchaseId = this.purchaseId;
        var title = this.title;
        var description = this.description;
        boolean anonymous = this.anonymous;
        var customerCode = this.customerCode;
        var validityBegin = this.validityBegin;
        var validityEnd = this.validityEnd;
        var displayValidEnd = this.displayValidEnd;
        var displayTicketTemplateEnd = this.displayTicketTemplateEnd;
        var validDateTime = this.validDateTime;
        var purchaseDateTime = this.purchaseDateTime;
        var distributionMethod = this.distributionMethod;
        var ticketActions = this.ticketActions;
        var price = this.price;
        var vat = this.vat;
        var currency = this.currency;
        var deviceIdentifier = this.deviceIdentifier;
        var activation = this.activation;
        var returnTripValidityBegin = this.returnTripValidityBegin;
        var returnTripValidityEnd = this.returnTripValidityEnd;
        boolean ticketSecurityEnabled = this.ticketSecurityEnabled;
        boolean ticketSecurityFallback = this.ticketSecurityFallback;
        return "TicketMetaDto(purchaseId=" + purchaseId + ", title=" + title + ", description=" + description + ", anonymous=" + anonymous + ", customerCode=" + customerCode + ", validityBegin=" + validityBegin + ", validityEnd=" + validityEnd + ", displayValidEnd=" + displayValidEnd + ", displayTicketTemplateEnd=" + displayTicketTemplateEnd + ", validDateTime=" + validDateTime + ", purchaseDateTime=" + purchaseDateTime + ", distributionMethod=" + distributionMethod + ", ticketActions=" + ticketActions + ", price=" + price + ", vat=" + vat + ", currency=" + currency + ", deviceIdentifier=" + deviceIdentifier + ", activation=" + activation + ", returnTripValidityBegin=" + returnTripValidityBegin + ", returnTripValidityEnd=" + returnTripValidityEnd + ", ticketSecurityEnabled=" + ticketSecurityEnabled + ", ticketSecurityFallback=" + ticketSecurityFallback + ")";
    }

    public final LocalDateTime getValidityEnd() {
        return this.validityEnd;
    }

    public final BigDecimal getVat() {
        return this.vat;
    }

    /**
     * Stateless singleton. INSTANCE and descriptor are set once in the static block below, and the
     * descriptor's element order fixes the indices every other method uses.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * One serializer per element, in index order. Nullable elements, including the required
         * ones at 7-9 and 13-15, are wrapped by BuiltinSerializersKt.getNullable. Index 12 reuses the shared array entry.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            var serializers = TicketMetaDto.serializers;
            // Entry i serves element i, so adding an element means inserting its serializer at the
            // matching position and shifting every later entry.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeSerializer.INSTANCE, LocalDateTimeSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LocalDateTimeSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[12], BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TicketActivationDto.Serializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Empty because TicketMetaDto has no type parameters.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // The structure opened here is closed by endStructure after the loop. The loop runs
            // until decodeElementIndex signals that no elements are left.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = TicketMetaDto.serializers;
            input.decodeSequentially();
            // Locals start at null or false. Whatever stays unread is replaced by the
            // constructor's defaults or rejected by its mask check.
            int seenFields = 0;
            String purchaseId = null;
            String title = null;
            String description = null;
            String customerCode = null;
            LocalDateTime validityBegin = null;
            LocalDateTime validityEnd = null;
            LocalDateTime displayValidEnd = null;
            LocalDateTime displayTicketTemplateEnd = null;
            String validDateTime = null;
            LocalDateTime purchaseDateTime = null;
            String distributionMethod = null;
            List ticketActions = null;
            BigDecimal price = null;
            BigDecimal vat = null;
            String currency = null;
            String deviceIdentifier = null;
            TicketActivationDto activation = null;
            LocalDateTime returnTripValidityBegin = null;
            LocalDateTime returnTripValidityEnd = null;
            boolean anonymous = false;
            boolean reading = true;
            boolean ticketSecurityEnabled = false;
            boolean ticketSecurityFallback = false;

            while (reading) {
                // Elements may arrive in any order, and -1 ends the loop. A repeated element
                // overwrites the earlier value; the earlier value is passed as the previous value
                // to the serializable-element decode calls.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        purchaseId = input.decodeStringElement(serialDescriptor, 0);
                        // Each case sets bit 1 << index: index 0 sets 1 and index 11 sets 2048.
                        seenFields |= 1;
                        break;
                    case 1:
                        title = input.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // Nullable elements use decodeNullableSerializableElement, so an explicit
                        // null still sets the bit and counts as read.
                        description = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                        seenFields |= 4;
                        break;
                    case 3:
                        anonymous = input.decodeBooleanElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        customerCode = input.decodeStringElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        validityBegin = input.decodeSerializableElement(serialDescriptor, 5, LocalDateTimeSerializer.INSTANCE, validityBegin);
                        seenFields |= 32;
                        break;
                    case 6:
                        validityEnd = input.decodeSerializableElement(serialDescriptor, 6, LocalDateTimeSerializer.INSTANCE, validityEnd);
                        seenFields |= 64;
                        break;
                    case 7:
                        displayValidEnd = input.decodeNullableSerializableElement(serialDescriptor, 7, LocalDateTimeSerializer.INSTANCE, displayValidEnd);
                        seenFields |= 128;
                        break;
                    case 8:
                        displayTicketTemplateEnd = input.decodeNullableSerializableElement(serialDescriptor, 8, LocalDateTimeSerializer.INSTANCE, displayTicketTemplateEnd);
                        seenFields |= 256;
                        break;
                    case 9:
                        validDateTime = input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, validDateTime);
                        seenFields |= 512;
                        break;
                    case 10:
                        purchaseDateTime = input.decodeSerializableElement(serialDescriptor, 10, LocalDateTimeSerializer.INSTANCE, purchaseDateTime);
                        seenFields |= 1024;
                        break;
                    case 11:
                        distributionMethod = input.decodeStringElement(serialDescriptor, 11);
                        seenFields |= 2048;
                        break;
                    case 12:
                        // Uses the shared serializers[12], so decoding and writeSelf use the same
                        // list format.
                        ticketActions = (List) input.decodeSerializableElement(serialDescriptor, 12, serializers[12], ticketActions);
                        seenFields |= 4096;
                        break;
                    case 13:
                        // A null price still sets bit 8192 and so satisfies the mask, because
                        // price is required only as a key.
                        price = input.decodeNullableSerializableElement(serialDescriptor, 13, BigDecimalSerializer.INSTANCE, price);
                        seenFields |= 8192;
                        break;
                    case 14:
                        vat = input.decodeNullableSerializableElement(serialDescriptor, 14, BigDecimalSerializer.INSTANCE, vat);
                        seenFields |= 16384;
                        break;
                    case 15:
                        currency = input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, currency);
                        seenFields |= 32768;
                        break;
                    case 16:
                        deviceIdentifier = input.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, deviceIdentifier);
                        seenFields |= 65536;
                        break;
                    case 17:
                        activation = input.decodeNullableSerializableElement(serialDescriptor, 17, TicketActivationDto.Serializer.INSTANCE, activation);
                        seenFields |= 131072;
                        break;
                    case 18:
                        returnTripValidityBegin = input.decodeNullableSerializableElement(serialDescriptor, 18, LocalDateTimeSerializer.INSTANCE, returnTripValidityBegin);
                        seenFields |= 262144;
                        break;
                    case 19:
                        returnTripValidityEnd = input.decodeNullableSerializableElement(serialDescriptor, 19, LocalDateTimeSerializer.INSTANCE, returnTripValidityEnd);
                        seenFields |= 524288;
                        break;
                    case 20:
                        ticketSecurityEnabled = input.decodeBooleanElement(serialDescriptor, 20);
                        seenFields |= 1048576;
                        break;
                    case 21:
                        ticketSecurityFallback = input.decodeBooleanElement(serialDescriptor, 21);
                        seenFields |= 2097152;
                        break;
                    default:
                        // Any index outside 0 to 21 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDescriptor);
            // Required elements are checked by the constructor, not by this loop, so a missing one
            // throws after endStructure has already run.
            return new TicketMetaDto(seenFields, purchaseId, title, description, anonymous, customerCode, validityBegin, validityEnd, displayValidEnd, displayTicketTemplateEnd, validDateTime, purchaseDateTime, distributionMethod, ticketActions, price, vat, currency, deviceIdentifier, activation, returnTripValidityBegin, returnTripValidityEnd, ticketSecurityEnabled, ticketSecurityFallback);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TicketMetaDto ticket = (TicketMetaDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ticket, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            TicketMetaDto.writeSelf(ticket, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The 22 passed here must equal the number of addElement calls below, whose order
            // fixes indices 0 to 21.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.ticket.dto.TicketMetaDto", serializer, 22);
            // The boolean marks an element optional. The true entries (indices 2, 12 and 16 to 21)
            // are exactly the elements the constructor defaults and writeSelf may skip, and every
            // false entry is a bit in 61435.
            serialDescriptor.addElement("purchase_id", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("anonymous", false);
            serialDescriptor.addElement("customer_code", false);
            serialDescriptor.addElement("validity_begin", false);
            serialDescriptor.addElement("validity_end", false);
            serialDescriptor.addElement("display_valid_end", false);
            serialDescriptor.addElement("display_ticket_template_end", false);
            // Fills the Java field validDateTime, whose name differs from this element name.
            serialDescriptor.addElement("valid_datetime_string", false);
            serialDescriptor.addElement("purchase_datetime", false);
            serialDescriptor.addElement("distribution_method", false);
            // Fills the Java field ticketActions, whose name differs from this element name.
            serialDescriptor.addElement("next_actions", true);
            serialDescriptor.addElement("price", false);
            serialDescriptor.addElement("vat", false);
            serialDescriptor.addElement("currency", false);
            serialDescriptor.addElement("device_identifier", true);
            serialDescriptor.addElement("activation", true);
            serialDescriptor.addElement("return_trip_validity_begin", true);
            serialDescriptor.addElement("return_trip_validity_end", true);
            serialDescriptor.addElement("ticket_security_enabled", true);
            serialDescriptor.addElement("ticket_security_fallback", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared INSTANCE, so every caller gets the same serializer and descriptor.
         */
        public final KSerializer<TicketMetaDto> serializer() {
            return TicketMetaDto.Serializer.INSTANCE;
        }
    }
}
