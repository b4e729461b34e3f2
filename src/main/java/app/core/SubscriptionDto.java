/*
 * Data object for one subscription, read and written through kotlinx.serialization's
 * generated-serializer pattern. The nested serializer's descriptor fixes twelve element names and
 * indices. deserialize records in a bit mask which indices it saw and passes that mask to the
 * constructor, which refuses the object unless all twelve appeared. serialize delegates to
 * write$Self, which emits every element in index order. The four timestamp elements may hold null
 * but must still be present, and equals, hashCode and toString cover all twelve properties.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import java.time.OffsetDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class SubscriptionDto {
    /**
     * serializer() returns the generated serializer's shared instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Only slot 11 is filled, with the list serializer for notes. The other slots stay null
     * because childSerializers() builds those entries itself and reads only index 11 from this
     * array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer<>(SubscriptionNote.SubscriptionNoteSerializer.instance)};
    private String billingDescription;
    /**
     * Carried in the serialized form under the key terminableForCurrentPeriodUntilDate, element 6.
     */
    private OffsetDateTime cancelableUntil;
    private final long id;
    private final String name;
    private OffsetDateTime nextRenewalDate;
    private final SubscriptionPersonalizationDto personalization;
    private final PaymentMethodData paymentMethod;
    private final SubscriptionProductDto product;
    private SubscriptionStatusDto status;
    private final OffsetDateTime terminatedAt;
    private OffsetDateTime terminationDate;
    private final List<SubscriptionNote> notes;

    public static final class SubscriptionDtoSerializer implements GeneratedSerializer {
        /**
         * Single shared instance; the descriptor is registered with it and Companion.serializer
         * returns it.
         */
        public static final SubscriptionDtoSerializer INSTANCE = new SubscriptionDtoSerializer();
        /**
         * Element names and positions must match the switch in deserialize and the write order in
         * write$Self. Every element is added with optional set to false, so each key has to appear
         * in the input.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.dto.SubscriptionDto", INSTANCE, 12);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            
            pluginGeneratedSerialDescriptor.addElement("status", false);
            
            pluginGeneratedSerialDescriptor.addElement("name", false);
            
            pluginGeneratedSerialDescriptor.addElement("billingDescription", false);
            
            pluginGeneratedSerialDescriptor.addElement("terminatedAt", false);
            
            pluginGeneratedSerialDescriptor.addElement("terminationDate", false);
            
            // The serial key differs from the property it fills; decoding stores this element in
            // cancelableUntil.
            pluginGeneratedSerialDescriptor.addElement("terminableForCurrentPeriodUntilDate", false);
            
            pluginGeneratedSerialDescriptor.addElement("nextRenewalDate", false);
            
            pluginGeneratedSerialDescriptor.addElement("product", false);
            
            pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
            
            pluginGeneratedSerialDescriptor.addElement("personalization", false);
            
            pluginGeneratedSerialDescriptor.addElement("notes", false);
            
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = SubscriptionDto.childSerializers;
            OffsetDateTimeSerializer offsetDateTimeSerializer = OffsetDateTimeSerializer.INSTANCE;
            // Position i serves element i. Indices 4 to 7 wrap the timestamp serializer as
            // nullable so that an explicit null can be read and written, and index 11 reuses the
            // shared notes list serializer from the static array.
            return new KSerializer[]{LongSerializer.INSTANCE, SubscriptionStatusDto.Serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(offsetDateTimeSerializer), BuiltinSerializersKt.getNullable(offsetDateTimeSerializer), BuiltinSerializersKt.getNullable(offsetDateTimeSerializer), BuiltinSerializersKt.getNullable(offsetDateTimeSerializer), SubscriptionProductDto.Serializer.INSTANCE, PaymentMethodData.Companion.serializer(), SubscriptionPersonalizationDto.SubscriptionPersonalizationDtoSerializer.INSTANCE, serializers[11]};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] serializers = SubscriptionDto.childSerializers;
            // Its result is not consulted; every element is found through decodeElementIndex in
            // the loop below.
            compositeDecoder.decodeSequentially();
            OffsetDateTime terminationDate = null;
            SubscriptionPersonalizationDto personalization = null;
            PaymentMethodData paymentMethod = null;
            SubscriptionProductDto product = null;
            SubscriptionStatusDto status = null;
            String name = null;
            List notes = null;
            OffsetDateTime terminatedAt = null;
            String billingDescription = null;
            long id = 0L;
            // Bit i is set when element i is read. A complete read sets the twelve low bits, which
            // is 4095.
            int seenFields = 0;
            boolean reading = true;
            OffsetDateTime cancelableUntil = null;
            OffsetDateTime nextRenewalDate = null;
            while (reading) {
                // -1 ends the object. Indices 0 to 11 follow descriptor order, so keys may arrive
                // in any order.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeLongElement(descriptor2, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value. If a key repeats, the
                        // later read replaces the local and the already-set bit is unchanged.
                        status = compositeDecoder.decodeSerializableElement(descriptor2, 1, SubscriptionStatusDto.Serializer.INSTANCE, status);
                        seenFields |= 2;
                        break;
                    case 2:
                        name = compositeDecoder.decodeStringElement(descriptor2, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        billingDescription = compositeDecoder.decodeStringElement(descriptor2, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        // An explicit null is accepted here and still sets bit 16, which counts
                        // the element as present.
                        terminatedAt = (OffsetDateTime) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, OffsetDateTimeSerializer.INSTANCE, terminatedAt);
                        seenFields |= 16;
                        break;
                    case 5:
                        terminationDate = (OffsetDateTime) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, OffsetDateTimeSerializer.INSTANCE, terminationDate);
                        seenFields |= 32;
                        break;
                    case 6:
                        cancelableUntil = (OffsetDateTime) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, OffsetDateTimeSerializer.INSTANCE, cancelableUntil);
                        seenFields |= 64;
                        break;
                    case 7:
                        nextRenewalDate = (OffsetDateTime) compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, OffsetDateTimeSerializer.INSTANCE, nextRenewalDate);
                        seenFields |= 128;
                        break;
                    case 8:
                        product = compositeDecoder.decodeSerializableElement(descriptor2, 8, SubscriptionProductDto.Serializer.INSTANCE, product);
                        seenFields |= 256;
                        break;
                    case 9:
                        paymentMethod = compositeDecoder.decodeSerializableElement(descriptor2, 9, PaymentMethodData.Companion.serializer(), paymentMethod);
                        seenFields |= 512;
                        break;
                    case 10:
                        personalization = compositeDecoder.decodeSerializableElement(descriptor2, 10, SubscriptionPersonalizationDto.SubscriptionPersonalizationDtoSerializer.INSTANCE, personalization);
                        seenFields |= 1024;
                        break;
                    case 11:
                        // Uses the shared ArrayListSerializer from slot 11 to read the notes list.
                        notes = (List) compositeDecoder.decodeSerializableElement(descriptor2, 11, serializers[11], notes);
                        seenFields |= 2048;
                        break;
                    default:
                        // An index outside 0 to 11 aborts decoding with an exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after the loop has ended, before the object is built.
            compositeDecoder.endStructure(descriptor2);
            // The mask travels with the values, and the constructor makes the required-field
            // check.
            return new SubscriptionDto(seenFields, id, status, name, billingDescription, terminatedAt, terminationDate, cancelableUntil, nextRenewalDate, product, paymentMethod, personalization, notes);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SubscriptionDto subscriptionDto = (SubscriptionDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(subscriptionDto, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            // Opening and closing the structure stay here, while the element writes live in the
            // static write$Self.
            CompositeEncoder b = encoder.beginStructure(descriptor2);
            SubscriptionDto.write$Self$subscriptions_releaseMock_release(subscriptionDto, b, descriptor2);
            b.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<SubscriptionDto> serializer() {
            return SubscriptionDtoSerializer.INSTANCE;
        }
    }

    /**
     * Built by deserialize with the mask of keys seen. If notes never arrives, the mask is 2047,
     * and 2047 & 4095 gives 2047 rather than 4095, so construction stops with a missing-field
     * error.
     */
    public SubscriptionDto(int seenFields, long id, SubscriptionStatusDto status, String name, String billingDescription, @WithSerializer(with = OffsetDateTimeSerializer.class) OffsetDateTime terminatedAt, @WithSerializer(with = OffsetDateTimeSerializer.class) OffsetDateTime terminationDate, @WithSerializer(with = OffsetDateTimeSerializer.class) OffsetDateTime cancelableUntil, @WithSerializer(with = OffsetDateTimeSerializer.class) OffsetDateTime nextRenewalDate, SubscriptionProductDto product, PaymentMethodData paymentMethod, SubscriptionPersonalizationDto personalization, List<SubscriptionNote> notes) {
        // All twelve fields are required.
        if (4095 != (seenFields & 4095)) {
            SubscriptionDtoSerializer.INSTANCE.getClass();
            // The library helper reports the elements whose bits are clear and always throws, so
            // the throw on the next line is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4095, SubscriptionDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.status = status;
        this.name = name;
        this.billingDescription = billingDescription;
        this.terminatedAt = terminatedAt;
        this.terminationDate = terminationDate;
        this.cancelableUntil = cancelableUntil;
        this.nextRenewalDate = nextRenewalDate;
        this.product = product;
        this.paymentMethod = paymentMethod;
        this.personalization = personalization;
        this.notes = notes;
    }

    /**
     * Writes all twelve elements in index order with no conditions, which matches the reader's
     * rule that every key is present.
     */
    public static final void write$Self$subscriptions_releaseMock_release(SubscriptionDto subscriptionDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 0, subscriptionDto.id);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, SubscriptionStatusDto.Serializer.INSTANCE, subscriptionDto.status);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, subscriptionDto.name);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, subscriptionDto.billingDescription);
        OffsetDateTimeSerializer offsetDateTimeSerializer = OffsetDateTimeSerializer.INSTANCE;
        // Null timestamps are written as explicit nulls rather than left out, which keeps the
        // reader's mask complete.
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, offsetDateTimeSerializer, subscriptionDto.terminatedAt);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, offsetDateTimeSerializer, subscriptionDto.terminationDate);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, offsetDateTimeSerializer, subscriptionDto.cancelableUntil);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, offsetDateTimeSerializer, subscriptionDto.nextRenewalDate);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 8, SubscriptionProductDto.Serializer.INSTANCE, subscriptionDto.product);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 9, PaymentMethodData.Companion.serializer(), subscriptionDto.paymentMethod);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 10, SubscriptionPersonalizationDto.SubscriptionPersonalizationDtoSerializer.INSTANCE, subscriptionDto.personalization);
        // Notes are written with the same list serializer that deserialize reads them with.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 11, childSerializers[11], subscriptionDto.notes);
    }

    public final String getBillingDescription() {
        return this.billingDescription;
    }

    public final OffsetDateTime getCancelableUntil() {
        return this.cancelableUntil;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final OffsetDateTime getNextRenewalDate() {
        return this.nextRenewalDate;
    }

    public final PaymentMethodData getPaymentMethod() {
        return this.paymentMethod;
    }

    public final SubscriptionPersonalizationDto getPersonalization() {
        return this.personalization;
    }

    public final SubscriptionProductDto getProduct() {
        return this.product;
    }

    public final SubscriptionStatusDto getStatus() {
        return this.status;
    }

    public final OffsetDateTime getTerminatedAt() {
        return this.terminatedAt;
    }

    public final OffsetDateTime getTerminationDate() {
        return this.terminationDate;
    }

    /**
     * Compares all twelve properties in serial order. id is compared as a primitive, and the rest
     * go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionDto)) {
            return false;
        }
        SubscriptionDto that = (SubscriptionDto) other;
        if (id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(billingDescription, that.billingDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(terminatedAt, that.terminatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(terminationDate, that.terminationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(cancelableUntil, that.cancelableUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextRenewalDate, that.nextRenewalDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(product, that.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMethod, that.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(personalization, that.personalization)) {
            return false;
        }
        if (!Intrinsics.areEqual(notes, that.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same twelve fields as equals, and each step adds a field and multiplies by 31.
        // With id 1, Long.hashCode gives 1, so the running value starts at 31.
        int result = Long.hashCode(id) * 31;
        result = (status.hashCode() + result) * 31;
        // name and billingDescription are folded in through HashCodes.combine with the same
        // multiplier of 31.
        result = HashCodes.combine(name, result, 31);
        result = HashCodes.combine(billingDescription, result, 31);
        OffsetDateTime terminatedAt = this.terminatedAt;
        // The four timestamps contribute 0 when null, while status, product, paymentMethod,
        // personalization and notes are dereferenced directly.
        result = (result + (terminatedAt == null ? 0 : terminatedAt.hashCode())) * 31;
        OffsetDateTime terminationDate = this.terminationDate;
        result = (result + (terminationDate == null ? 0 : terminationDate.hashCode())) * 31;
        OffsetDateTime cancelableUntil = this.cancelableUntil;
        result = (result + (cancelableUntil == null ? 0 : cancelableUntil.hashCode())) * 31;
        OffsetDateTime nextRenewalDate = this.nextRenewalDate;
        result = (result + (nextRenewalDate != null ? nextRenewalDate.hashCode() : 0)) * 31;
        result = (product.hashCode() + result) * 31;
        result = (paymentMethod.hashCode() + result) * 31;
        result = (personalization.hashCode() + result) * 31;
        // The last field is added without a final multiplication.
        return notes.hashCode() + result;
    }

    @Override
    public final String toString() {
        long id = this.id;
        SubscriptionStatusDto status = this.status;
        String name = this.name;
        String billingDescription = this.billingDescription;
        OffsetDateTime terminatedAt = this.terminatedAt;
        OffsetDateTime terminationDate = this.terminationDate;
        OffsetDateTime cancelableUntil = this.cancelableUntil;
        OffsetDateTime nextRenewalDate = this.nextRenewalDate;
        SubscriptionProductDto product = this.product;
        PaymentMethodData paymentMethod = this.paymentMethod;
        SubscriptionPersonalizationDto personalization = this.personalization;
        List<SubscriptionNote> notes = this.notes;
        // Fields are printed in serial order, and cancelableUntil appears under its property name,
        // not its serial key.
        StringBuilder builder = new StringBuilder("SubscriptionDto(id=");
        builder.append(id);
        builder.append(", status=");
        builder.append(status);
        builder.append(", name=").append(name).append(", billingDescription=").append(billingDescription);
        return builder.append(", terminatedAt=").append(terminatedAt).append(", terminationDate=")
                .append(terminationDate).append(", cancelableUntil=").append(cancelableUntil)
                .append(", nextRenewalDate=").append(nextRenewalDate).append(", product=").append(product)
                .append(", paymentMethod=").append(paymentMethod).append(", personalization=").append(personalization)
                .append(", notes=").append(notes).append(")").toString();
    }
}
