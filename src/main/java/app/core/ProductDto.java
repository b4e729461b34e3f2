/*
 * Holds one product entry as an immutable value and carries its own kotlinx.serialization
 * serializer for converting it to and from structured input such as JSON with snake_case keys. On
 * reading, the nested serializer's deserialize loop decodes elements in whatever order they
 * arrive, sets one bit per element in a mask, and passes the values and the mask to the bitmask
 * constructor. That constructor rejects input that lacks a required element and fills defaults for
 * the optional ones. On writing, writeSelf emits each element by index and leaves out optional
 * elements that still hold their default. The descriptor, childSerializers, the constructor's
 * defaults and writeSelf must all keep the same 23 element indices.
 */
package app.core;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Every field is final and set only by the bitmask constructor, so an instance never changes after
 * decoding; nullable types such as String and Boolean here may hold null, while identifier,
 * nextAction and processChangeRelation are read without null checks in hashCode.
 */
@Serializable
public final class ProductDto {

    /**
     * Set in the static block at the end of the class; serializer() on it is the entry point for
     * obtaining the serializer.
     */
    public static final Companion Companion;
    /**
     * Indexed by element index; only slots 9 and 20 hold serializers, because those two elements
     * need a collection serializer built once and shared, while every other element names its
     * serializer inline where it is used.
     */
    public static final KSerializer<Object>[] $childSerializers;
    private final boolean anonymous;
    private final String currency;
    private final String divergentPriceHint;
    private final String externalId;
    /**
     * Element 0, required; hashCode calls its hashCode directly, so it must not be null.
     */
    private final ProductIdentifierDto identifier;
    private final String instantValidityHint;
    private final List<LayoutBlock> layoutBlocks;
    private final boolean isAuthenticationRequired;
    private final NextActionDto nextAction;
    /**
     * Element 20, optional; when absent from input the constructor stores an empty map, and
     * writeSelf skips it while it still equals an empty map.
     */
    private final Map<String, String> processChangeRelation;
    private final boolean isPurchasableViaTimetable;
    private final LocalDateTime saleDateFrom;
    private final LocalDateTime saleDateTo;
    /**
     * Element 12, optional; absent input yields 0, and writeSelf omits the value 0 unless defaults
     * are forced.
     */
    private final int semesterType;
    private final boolean isUnsalable;
    private final BigDecimal startingPrice;
    private final boolean isStorableAsFavorite;
    private final String ticketDescription;
    private final String ticketDescriptionHtml;
    private final String ticketMatchingName;
    private final String ticketName;
    /**
     * Elements 21 and 22 are nullable and optional; an absent key yields Boolean.FALSE, but an
     * explicit null in the input sets the seen bit and is stored as null.
     */
    private final Boolean ticketSecurityEnabled;
    private final Boolean ticketSecurityFallback;

    /**
     * Returns the shared singleton serializer, so every caller uses the same descriptor and child
     * serializer arrays.
     */
    public static final class Companion {
        public final KSerializer<ProductDto> serializer() {
            return ProductDtoSerializer.INSTANCE;
        }
    }

    /**
     * Implements reading and writing for ProductDto by element index; its static block must build
     * the descriptor with elements in exactly the order the switch in deserialize and the calls in
     * writeSelf use.
     */
    public static final class ProductDtoSerializer implements GeneratedSerializer {
        public static final ProductDtoSerializer INSTANCE;
        /**
         * Built once in the static block below and returned by getDescriptor; its element index is
         * the number used in every decode and encode call.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            ProductDtoSerializer productdtoserializer = new ProductDtoSerializer();
            INSTANCE = productdtoserializer;
            // The count 23 must match the number of addElement calls below, one per field,
            // otherwise element lookups by index fail.
            PluginGeneratedSerialDescriptor plugingeneratedserialdescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.ProductDto", productdtoserializer, 23);
            // The second argument marks an element as optional; false means it must be present in
            // the input, and the constructor's mask check enforces that for each false entry.
            plugingeneratedserialdescriptor.addElement("identifier", false);
            plugingeneratedserialdescriptor.addElement("ticket_name", false);
            plugingeneratedserialdescriptor.addElement("ticket_matching_name", false);
            plugingeneratedserialdescriptor.addElement("ticket_description", false);
            // Optional elements are those flagged true here: indices 4, 12, 13, 16, 19, 20, 21 and
            // 22, which are exactly the bits left out of the constructor's required mask.
            plugingeneratedserialdescriptor.addElement("ticket_description_html", true);
            plugingeneratedserialdescriptor.addElement("sale_date_from", false);
            plugingeneratedserialdescriptor.addElement("sale_date_to", false);
            plugingeneratedserialdescriptor.addElement("starting_price", false);
            plugingeneratedserialdescriptor.addElement("currency", false);
            plugingeneratedserialdescriptor.addElement("layout_blocks", false);
            plugingeneratedserialdescriptor.addElement("anonymous", false);
            plugingeneratedserialdescriptor.addElement("next_action", false);
            plugingeneratedserialdescriptor.addElement("semester_type", true);
            plugingeneratedserialdescriptor.addElement("is_unsaleable", true);
            plugingeneratedserialdescriptor.addElement("instantly_validity_hint", false);
            plugingeneratedserialdescriptor.addElement("divergent_price_hint", false);
            plugingeneratedserialdescriptor.addElement("external_id", true);
            plugingeneratedserialdescriptor.addElement("purchasable_via_timetable", false);
            plugingeneratedserialdescriptor.addElement("storable_as_favorite", false);
            plugingeneratedserialdescriptor.addElement("needs_authentication", true);
            plugingeneratedserialdescriptor.addElement("process_change_relation", true);
            plugingeneratedserialdescriptor.addElement("ticket_security_enabled", true);
            plugingeneratedserialdescriptor.addElement("ticket_security_fallback", true);
            descriptor = plugingeneratedserialdescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // ProductDto has no type parameters, so no parameter serializers are supplied.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Reads the shared array so that elements 9 and 20 reuse the same list and map
            // serializer instances as deserialize and writeSelf.
            KSerializer[] kserializerArr = $childSerializers;
            StringSerializer stringserializer = StringSerializer.INSTANCE;
            // One serializer per element index in descriptor order; getNullable wraps the elements
            // that accept null, such as the sale dates and the starting price, while required
            // plain strings such as ticket_name use the bare string serializer and reject null.
            return new KSerializer[]{ProductIdentifierSerializer.INSTANCE, stringserializer, stringserializer, stringserializer, BuiltinSerializersKt.getNullable(stringserializer), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE), stringserializer, kserializerArr[9], BooleanSerializer.INSTANCE, NextActionDto.NextActionDtoSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringserializer), BuiltinSerializersKt.getNullable(stringserializer), BuiltinSerializersKt.getNullable(stringserializer), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, kserializerArr[20], BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Fails fast with a Kotlin null-parameter exception when called with a null decoder.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // All element reads go through this composite decoder and must be closed by
            // endStructure after the loop.
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = $childSerializers;
            beginStructure.decodeSequentially();
            // Start values only matter for elements that never appear; the constructor replaces
            // them with its own defaults or rejects the input according to the seen bits.
            ProductIdentifierDto identifier = null;
            String ticketName = null;
            String ticketMatchingName = null;
            String ticketDescription = null;
            String ticketDescriptionHtml = null;
            LocalDateTime saleDateFrom = null;
            LocalDateTime saleDateTo = null;
            BigDecimal startingPrice = null;
            String currency = null;
            List layoutBlocks = null;
            boolean anonymous = false;
            NextActionDto nextAction = null;
            int semesterType = 0;
            boolean isUnsalable = false;
            String instantValidityHint = null;
            String divergentPriceHint = null;
            String externalId = null;
            boolean isPurchasableViaTimetable = false;
            boolean isStorableAsFavorite = false;
            boolean isAuthenticationRequired = false;
            Map processChangeRelation = null;
            Boolean ticketSecurityEnabled = null;
            Boolean ticketSecurityFallback = null;
            // one bit per element that was present in the input
            int seenFields = 0;
            // Elements can arrive in any order and may be absent, so the loop asks the decoder for
            // the next index until it signals the end.
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is the decoder's end-of-structure signal and is the only way the loop
                    // ends without an exception.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous value, so a repeated key in
                        // the input is decoded again with the earlier result available to the
                        // serializer.
                        identifier = (ProductIdentifierDto) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, identifier);
                        // Each case sets bit 1 shifted left by the element index; here index 0
                        // gives 1, index 4 gives 0x10 and index 20 gives 1048576.
                        seenFields |= 1;
                        break;
                    case 1:
                        ticketName = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        ticketMatchingName = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        ticketDescription = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        // Nullable elements accept an explicit null; the bit is still set, so the
                        // constructor keeps that null rather than applying a default.
                        ticketDescriptionHtml = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, ticketDescriptionHtml);
                        seenFields |= 0x10;
                        break;
                    case 5:
                        saleDateFrom = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, LocalDateTimeSerializer.INSTANCE, saleDateFrom);
                        seenFields |= 0x20;
                        break;
                    case 6:
                        saleDateTo = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, LocalDateTimeSerializer.INSTANCE, saleDateTo);
                        seenFields |= 0x40;
                        break;
                    case 7:
                        startingPrice = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, BigDecimalSerializer.INSTANCE, startingPrice);
                        seenFields |= 0x80;
                        break;
                    case 8:
                        currency = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                        seenFields |= 0x100;
                        break;
                    case 9:
                        // Uses the shared list serializer from slot 9, which decodes a list of
                        // LayoutBlock values.
                        layoutBlocks = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 9, kSerializerArr[9], layoutBlocks);
                        seenFields |= 0x200;
                        break;
                    case 10:
                        anonymous = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 10);
                        seenFields |= 0x400;
                        break;
                    case 11:
                        nextAction = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 11, NextActionDto.NextActionDtoSerializer.INSTANCE, nextAction);
                        seenFields |= 0x800;
                        break;
                    case 12:
                        semesterType = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 12);
                        seenFields |= 0x1000;
                        break;
                    case 13:
                        isUnsalable = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 13);
                        seenFields |= 0x2000;
                        break;
                    case 14:
                        instantValidityHint = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, StringSerializer.INSTANCE, instantValidityHint);
                        seenFields |= 0x4000;
                        break;
                    case 15:
                        divergentPriceHint = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 15, StringSerializer.INSTANCE, divergentPriceHint);
                        // Same rule in decimal: index 15 gives 32768, which is 1 shifted left by
                        // 15.
                        seenFields |= 32768;
                        break;
                    case 16:
                        externalId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 16, StringSerializer.INSTANCE, externalId);
                        seenFields |= 65536;
                        break;
                    case 17:
                        isPurchasableViaTimetable = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 17);
                        seenFields |= 131072;
                        break;
                    case 18:
                        isStorableAsFavorite = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 18);
                        seenFields |= 262144;
                        break;
                    case 19:
                        isAuthenticationRequired = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 19);
                        seenFields |= 524288;
                        break;
                    case 20:
                        // Uses the shared map serializer from slot 20, which decodes string keys
                        // to string values.
                        processChangeRelation = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 20, kSerializerArr[20], processChangeRelation);
                        seenFields |= 1048576;
                        break;
                    case 21:
                        ticketSecurityEnabled = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 21, BooleanSerializer.INSTANCE, ticketSecurityEnabled);
                        seenFields |= 2097152;
                        break;
                    case 22:
                        ticketSecurityFallback = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 22, BooleanSerializer.INSTANCE, ticketSecurityFallback);
                        seenFields |= 4194304;
                        break;
                    default:
                        // An index outside 0 to 22 means the decoder and this switch disagree on
                        // the element count, so decoding stops with an exception instead of
                        // dropping data.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closing the structure before constructing the object lets the decoder finish its own
            // checks on the input first.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask goes first so the constructor can tell absent elements from ones decoded as
            // null, false or 0.
            return new ProductDto(seenFields, identifier, ticketName, ticketMatchingName, ticketDescription, ticketDescriptionHtml, saleDateFrom, saleDateTo, startingPrice, currency, layoutBlocks, anonymous, nextAction, semesterType, isUnsalable, instantValidityHint, divergentPriceHint, externalId, isPurchasableViaTimetable, isStorableAsFavorite, isAuthenticationRequired, processChangeRelation, ticketSecurityEnabled, ticketSecurityFallback);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The value is cast before the null check, so a value of another type fails with a
            // ClassCastException.
            ProductDto productdto = (ProductDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(productdto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Element writing is delegated to writeSelf so that the default-skipping rules live in
            // one place.
            ProductDto.writeSelf(productdto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Only construction path shown; seenFields must carry bit i for each element i read from
     * input, as deserialize builds it, and arguments for clear optional bits are ignored in favour
     * of defaults.
     */
    public ProductDto(int seenFields, ProductIdentifierDto identifier, String ticketName, String ticketMatchingName, String ticketDescription, String ticketDescriptionHtml, @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime saleDateFrom, @Serializable(with = LocalDateTimeSerializer.class) LocalDateTime saleDateTo, @Serializable(with = BigDecimalSerializer.class) BigDecimal startingPrice, String currency, List layoutBlocks, boolean anonymous, NextActionDto nextAction, int semesterType, boolean isUnsalable, String instantValidityHint, String divergentPriceHint, String externalId, boolean isPurchasableViaTimetable, boolean isStorableAsFavorite, boolean isAuthenticationRequired, Map processChangeRelation, Boolean ticketSecurityEnabled, Boolean ticketSecurityFallback) {
        // 446447 has a bit for every element without a default value
        if (446447 != (seenFields & 446447)) {
            // Example: input without ticket_name leaves bit 1 clear, so seenFields & 446447
            // differs from 446447 and the missing-field exception is raised naming the absent
            // required elements.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 446447, ProductDtoSerializer.descriptor);
        }
        this.identifier = identifier;
        this.ticketName = ticketName;
        this.ticketMatchingName = ticketMatchingName;
        this.ticketDescription = ticketDescription;
        // Bit 16 is element 4; with it clear the HTML description becomes null whatever argument
        // was passed.
        if ((seenFields & 16) == 0) {
            this.ticketDescriptionHtml = null;
        } else {
            this.ticketDescriptionHtml = ticketDescriptionHtml;
        }
        this.saleDateFrom = saleDateFrom;
        this.saleDateTo = saleDateTo;
        this.startingPrice = startingPrice;
        this.currency = currency;
        this.layoutBlocks = layoutBlocks;
        this.anonymous = anonymous;
        this.nextAction = nextAction;
        // Bit 4096 is element 12 and bit 8192 is element 13; absent input gives semesterType 0 and
        // isUnsalable false.
        if ((seenFields & 4096) == 0) {
            this.semesterType = 0;
        } else {
            this.semesterType = semesterType;
        }
        if ((seenFields & 8192) == 0) {
            this.isUnsalable = false;
        } else {
            this.isUnsalable = isUnsalable;
        }
        this.instantValidityHint = instantValidityHint;
        this.divergentPriceHint = divergentPriceHint;
        // Bit 65536 is element 16, so a missing external_id key yields null.
        if ((65536 & seenFields) == 0) {
            this.externalId = null;
        } else {
            this.externalId = externalId;
        }
        this.isPurchasableViaTimetable = isPurchasableViaTimetable;
        this.isStorableAsFavorite = isStorableAsFavorite;
        // Bit 524288 is element 19; when needs_authentication is absent, authentication is
        // recorded as not required.
        if ((524288 & seenFields) == 0) {
            this.isAuthenticationRequired = false;
        } else {
            this.isAuthenticationRequired = isAuthenticationRequired;
        }
        // Bit 1048576 is element 20; absent input gives an empty map rather than null, which keeps
        // hashCode free of a null dereference.
        this.processChangeRelation = (seenFields & 1048576) == 0 ? MapsKt.emptyMap() : processChangeRelation;
        // Bits 2097152 and 4194304 are elements 21 and 22; absence yields Boolean.FALSE, while a
        // decoded explicit null is kept as null.
        this.ticketSecurityEnabled = (2097152 & seenFields) == 0 ? Boolean.FALSE : ticketSecurityEnabled;
        this.ticketSecurityFallback = (4194304 & seenFields) == 0 ? Boolean.FALSE : ticketSecurityFallback;
    }

    /**
     * The getters return the stored references directly; lists and maps come back as held, with no
     * copy made here.
     */
    public final ProductIdentifierDto getIdentifier() {
        return this.identifier;
    }

    public final String getTicketName() {
        return this.ticketName;
    }

    public final String getTicketMatchingName() {
        return this.ticketMatchingName;
    }

    public final String getTicketDescription() {
        return this.ticketDescription;
    }

    public final String getTicketDescriptionHtml() {
        return this.ticketDescriptionHtml;
    }

    public final LocalDateTime getSaleDateFrom() {
        return this.saleDateFrom;
    }

    public final LocalDateTime getSaleDateTo() {
        return this.saleDateTo;
    }

    public final BigDecimal getStartingPrice() {
        return this.startingPrice;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final List<LayoutBlock> getLayoutBlocks() {
        return this.layoutBlocks;
    }

    public final boolean getAnonymous() {
        return this.anonymous;
    }

    public final NextActionDto getNextAction() {
        return this.nextAction;
    }

    public final int getSemesterType() {
        return this.semesterType;
    }

    public final boolean isUnsalable() {
        return this.isUnsalable;
    }

    public final String getInstantValidityHint() {
        return this.instantValidityHint;
    }

    public final String getDivergentPriceHint() {
        return this.divergentPriceHint;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    public final boolean isPurchasableViaTimetable() {
        return this.isPurchasableViaTimetable;
    }

    public final boolean isStorableAsFavorite() {
        return this.isStorableAsFavorite;
    }

    public final boolean isAuthenticationRequired() {
        return this.isAuthenticationRequired;
    }

    /**
     * Never null when built from decoded input; an empty map stands for an absent key.
     */
    public final Map<String, String> getProcessChangeRelation() {
        return this.processChangeRelation;
    }

    /**
     * May return null only when the input carried an explicit null for this element.
     */
    public final Boolean getTicketSecurityEnabled() {
        return this.ticketSecurityEnabled;
    }

    public final Boolean getTicketSecurityFallback() {
        return this.ticketSecurityFallback;
    }

    static {
        // Runs when ProductDto is first initialised, which happens before the serializer reads
        // $childSerializers.
        Companion = new Companion();
        // Slot 9 is the LayoutBlock list serializer and slot 20 a string-to-string map serializer;
        // the null slots are never read, as every other index uses an inline serializer.
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, new ArrayListSerializer(LayoutBlock.LayoutBlockSerializer.INSTANCE), null, null, null, null, null, null, null, null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null};
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every one of the 23 fields in declaration order and returns false at the first
        // difference, so the result agrees with hashCode, which uses the same fields.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDto)) {
            return false;
        }
        ProductDto productDto = (ProductDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields compare without a null check.
        if (!Intrinsics.areEqual((Object) this.identifier, (Object) productDto.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketName, (Object) productDto.ticketName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketMatchingName, (Object) productDto.ticketMatchingName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketDescription, (Object) productDto.ticketDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketDescriptionHtml, (Object) productDto.ticketDescriptionHtml)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.saleDateFrom, (Object) productDto.saleDateFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.saleDateTo, (Object) productDto.saleDateTo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.startingPrice, (Object) productDto.startingPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.currency, (Object) productDto.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.layoutBlocks, (Object) productDto.layoutBlocks)) {
            return false;
        }
        // Primitive fields compare with !=, as boxing is not needed.
        if (this.anonymous != productDto.anonymous) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.nextAction, (Object) productDto.nextAction)) {
            return false;
        }
        if (this.semesterType != productDto.semesterType) {
            return false;
        }
        if (this.isUnsalable != productDto.isUnsalable) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.instantValidityHint, (Object) productDto.instantValidityHint)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.divergentPriceHint, (Object) productDto.divergentPriceHint)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.externalId, (Object) productDto.externalId)) {
            return false;
        }
        if (this.isPurchasableViaTimetable != productDto.isPurchasableViaTimetable) {
            return false;
        }
        if (this.isStorableAsFavorite != productDto.isStorableAsFavorite) {
            return false;
        }
        if (this.isAuthenticationRequired != productDto.isAuthenticationRequired) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.processChangeRelation, (Object) productDto.processChangeRelation)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketSecurityEnabled, (Object) productDto.ticketSecurityEnabled)) {
            return false;
        }
        // The last comparison's result is returned directly.
        return Intrinsics.areEqual((Object) this.ticketSecurityFallback, (Object) productDto.ticketSecurityFallback);
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value by adding its hash and multiplying by 31, in the
        // same field order as equals; nullable fields contribute 0 when null.
        int result = this.identifier.hashCode() * 31;
        result = HashCombiner.hashString(this.ticketName, result, 31);
        result = HashCombiner.hashString(this.ticketMatchingName, result, 31);
        result = HashCombiner.hashString(this.ticketDescription, result, 31);
        result = (result + (this.ticketDescriptionHtml == null ? 0 : this.ticketDescriptionHtml.hashCode())) * 31;
        result = (result + (this.saleDateFrom == null ? 0 : this.saleDateFrom.hashCode())) * 31;
        result = (result + (this.saleDateTo == null ? 0 : this.saleDateTo.hashCode())) * 31;
        result = (result + (this.startingPrice == null ? 0 : this.startingPrice.hashCode())) * 31;
        result = HashCombiner.hashString(this.currency, result, 31);
        result = HashCombiner.combine(this.layoutBlocks, result, 31);
        result = (result + (this.anonymous ? 1 : 0)) * 31;
        // nextAction and processChangeRelation have no null guard; a null value here would throw a
        // NullPointerException.
        result = (this.nextAction.hashCode() + result) * 31;
        // The int semesterType goes through the same helper pattern as the strings, with 31 as the
        // multiplier.
        result = HashCombiner.mix(this.semesterType, result, 31);
        result = (result + (this.isUnsalable ? 1 : 0)) * 31;
        result = (result + (this.instantValidityHint == null ? 0 : this.instantValidityHint.hashCode())) * 31;
        result = (result + (this.divergentPriceHint == null ? 0 : this.divergentPriceHint.hashCode())) * 31;
        result = (result + (this.externalId == null ? 0 : this.externalId.hashCode())) * 31;
        result = (result + (this.isPurchasableViaTimetable ? 1 : 0)) * 31;
        result = (result + (this.isStorableAsFavorite ? 1 : 0)) * 31;
        result = (result + (this.isAuthenticationRequired ? 1 : 0)) * 31;
        result = (this.processChangeRelation.hashCode() + result) * 31;
        result = (result + (this.ticketSecurityEnabled == null ? 0 : this.ticketSecurityEnabled.hashCode())) * 31;
        // The final field is added without a trailing multiplication, ending the chain.
        return result + (this.ticketSecurityFallback != null ? this.ticketSecurityFallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Copies every field to a local first and then appends them in declaration order as
        // name=value pairs.
        ProductIdentifierDto identifier = this.identifier;
        String ticketName = this.ticketName;
        String ticketMatchingName = this.ticketMatchingName;
        String ticketDescription = this.ticketDescription;
        String ticketDescriptionHtml = this.ticketDescriptionHtml;
        LocalDateTime saleDateFrom = this.saleDateFrom;
        LocalDateTime saleDateTo = this.saleDateTo;
        BigDecimal startingPrice = this.startingPrice;
        String currency = this.currency;
        List<LayoutBlock> layoutBlocks = this.layoutBlocks;
        boolean anonymous = this.anonymous;
        NextActionDto nextAction = this.nextAction;
        int semesterType = this.semesterType;
        boolean isUnsalable = this.isUnsalable;
        String instantValidityHint = this.instantValidityHint;
        String divergentPriceHint = this.divergentPriceHint;
        String externalId = this.externalId;
        boolean isPurchasableViaTimetable = this.isPurchasableViaTimetable;
        boolean isStorableAsFavorite = this.isStorableAsFavorite;
        boolean isAuthenticationRequired = this.isAuthenticationRequired;
        Map<String, String> processChangeRelation = this.processChangeRelation;
        Boolean ticketSecurityEnabled = this.ticketSecurityEnabled;
        Boolean ticketSecurityFallback = this.ticketSecurityFallback;
        // Produces text such as ProductDto(identifier=..., ticketName=..., ...) with null fields
        // printed as null.
        StringBuilder sb = new StringBuilder("ProductDto(identifier=");
        sb.append(identifier);
        sb.append(", ticketName=");
        sb.append(ticketName);
        sb.append(", ticketMatchingName=");
        sb.append(ticketMatchingName);
        sb.append(", ticketDescription=");
        sb.append(ticketDescription);
        sb.append(", ticketDescriptionHtml=");
        sb.append(ticketDescriptionHtml);
        sb.append(", saleDateFrom=");
        sb.append(saleDateFrom);
        sb.append(", saleDateTo=");
        sb.append(saleDateTo);
        sb.append(", startingPrice=");
        sb.append(startingPrice);
        sb.append(", currency=");
        sb.append(currency);
        sb.append(", layoutBlocks=");
        sb.append(layoutBlocks);
        sb.append(", anonymous=");
        sb.append(anonymous);
        sb.append(", nextAction=");
        sb.append(nextAction);
        sb.append(", semesterType=");
        sb.append(semesterType);
        sb.append(", isUnsalable=");
        sb.append(isUnsalable);
        sb.append(", instantValidityHint=");
        sb.append(instantValidityHint);
        sb.append(", divergentPriceHint=");
        sb.append(divergentPriceHint);
        sb.append(", externalId=");
        sb.append(externalId);
        sb.append(", isPurchasableViaTimetable=");
        sb.append(isPurchasableViaTimetable);
        sb.append(", isStorableAsFavorite=");
        sb.append(isStorableAsFavorite);
        sb.append(", isAuthenticationRequired=");
        sb.append(isAuthenticationRequired);
        sb.append(", processChangeRelation=");
        sb.append(processChangeRelation);
        sb.append(", ticketSecurityEnabled=");
        sb.append(ticketSecurityEnabled);
        sb.append(", ticketSecurityFallback=");
        sb.append(ticketSecurityFallback);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes elements in index order 0 to 22; required elements are always written, even nullable
     * ones holding null, while optional elements are skipped when they equal the constructor's
     * default unless the encoder asks for defaults.
     */
    public static final void writeSelf(ProductDto productDto, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, productDto.identifier);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, productDto.ticketName);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, productDto.ticketMatchingName);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, productDto.ticketDescription);
        // Element 4 is written when defaults are requested or when it is not null, so a null HTML
        // description disappears from output and decodes back to null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || productDto.ticketDescriptionHtml != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, productDto.ticketDescriptionHtml);
        }
        // Elements 5 to 7 are required but nullable, so null values are written as explicit nulls
        // rather than skipped.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, LocalDateTimeSerializer.INSTANCE, productDto.saleDateFrom);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, LocalDateTimeSerializer.INSTANCE, productDto.saleDateTo);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, BigDecimalSerializer.INSTANCE, productDto.startingPrice);
        compositeEncoder.encodeStringElement(serialDescriptor, 8, productDto.currency);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 9, $childSerializers[9], productDto.layoutBlocks);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 10, productDto.anonymous);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 11, NextActionDto.NextActionDtoSerializer.INSTANCE, productDto.nextAction);
        // Skipped when 0; decoding the output then yields 0 again through the constructor default,
        // so a round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || productDto.semesterType != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 12, productDto.semesterType);
        }
        // Written only when true or when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || productDto.isUnsalable) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 13, productDto.isUnsalable);
        }
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, productDto.instantValidityHint);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, productDto.divergentPriceHint);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || productDto.externalId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, productDto.externalId);
        }
        compositeEncoder.encodeBooleanElement(serialDescriptor, 17, productDto.isPurchasableViaTimetable);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 18, productDto.isStorableAsFavorite);
        // Skipped when false, which is also the value the constructor assigns when the element is
        // absent.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || productDto.isAuthenticationRequired) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 19, productDto.isAuthenticationRequired);
        }
        // Compares with an empty map by content, so any empty map is skipped, and decoding brings
        // back an empty map.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || !Intrinsics.areEqual(productDto.processChangeRelation, MapsKt.emptyMap())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 20, $childSerializers[20], productDto.processChangeRelation);
        }
        // A null value is not equal to Boolean.FALSE, so it is written as an explicit null and
        // comes back as null instead of FALSE.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 21) || !Intrinsics.areEqual(productDto.ticketSecurityEnabled, Boolean.FALSE)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 21, BooleanSerializer.INSTANCE, productDto.ticketSecurityEnabled);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || !Intrinsics.areEqual(productDto.ticketSecurityFallback, Boolean.FALSE)) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 22, BooleanSerializer.INSTANCE, productDto.ticketSecurityFallback);
        }
    }
}
