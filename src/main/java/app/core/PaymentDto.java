/*
 * Holds one payment-method record of 25 elements and converts it to and from any
 * kotlinx-serialization format. Serializing runs through PaymentDtoSerializer.serialize into
 * writeSelf, which writes the elements in descriptor order and leaves out optional ones that still
 * hold their default. Deserializing runs through PaymentDtoSerializer.deserialize, which reads
 * elements in whatever order the decoder yields them and sets one presence bit per index. It then
 * hands that bitmask to the bitmask constructor, which rejects missing required elements and fills
 * defaults for absent optional ones. The static descriptor, the childSerializers table and the
 * constructor's bit tests all rely on the same index numbering, so they must change together.
 */
package app.core;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Immutable value type: all fields are final and are set only by the bitmask constructor, and
 * equality, hashing and toString cover all 25 fields.
 */
@WithSerializer
public final class PaymentDto {

    /**
     * Gives callers the serializer through Companion.serializer() without naming
     * PaymentDtoSerializer directly.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number; only slots 9 and 10 are filled, with list serializers for the
     * String list and the LayoutBlock list, because only those two elements need a serializer
     * built from a child serializer. writeSelf, deserialize and childSerializers() all read slots
     * 9 and 10 from this one shared array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(LayoutBlock.LayoutBlockSerializer.INSTANCE), null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    private final String id;
    private final String method;
    private final String provider;
    private final String name;
    private final String logoResourceIdentifier;
    private final String logoResourceIdentifierQuickcheckout;
    /**
     * Optional and nullable; when it is absent from the input it becomes null, the same value as
     * an explicit null.
     */
    private final Boolean quickCheckoutSupported;
    private final String hintText;
    /**
     * Optional; when it is absent from the input it becomes Boolean.FALSE rather than null, so an
     * absent value and an explicit null stay distinct.
     */
    private final Boolean hasAdditionalStep;
    private final List<String> neededFeatures;
    private final List<LayoutBlock> layoutBlocks;
    /**
     * stored, storable and storableStandalone are required primitives; input that lacks any of
     * them is rejected in the constructor.
     */
    private final boolean stored;
    private final boolean storable;
    private final boolean storableStandalone;
    private final Boolean customerDefault;
    private final Boolean systemDefault;
    /**
     * The only primitive with a default: when it is absent from the input it becomes true.
     */
    private final boolean selectable;
    private final boolean deletable;
    private final String type;
    /**
     * Nullable but required: the key must be present in the input, though its value may be null.
     */
    private final Boolean defaultSettable;
    private final String logoUrl;
    private final String hintTextForAnonymousQuickCheckout;
    private final String tintColor;
    private final String textColor;
    /**
     * Uses the dedicated InitParametersSerializer instead of a serializer derived from the type;
     * when absent it becomes null.
     */
    private final InitParameters initParameters;

    /**
     * Writes the elements in index order 0 to 24. Required elements are always written, and each
     * optional one is written only if the format asks for defaults or the value differs from the
     * default that the constructor would restore. Omitted elements therefore round-trip to the
     * same value.
     */
    public static final void writeSelf(PaymentDto value, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.method);
        output.encodeStringElement(desc, 2, value.provider);
        output.encodeStringElement(desc, 3, value.name);
        // This test repeats for each optional element whose default is null: the element is
        // written only when the value is non-null or the format requests defaults.
        if (output.shouldEncodeElementDefault(desc, 4) || value.logoResourceIdentifier != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.logoResourceIdentifier);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.logoResourceIdentifierQuickcheckout != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.logoResourceIdentifierQuickcheckout);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.quickCheckoutSupported != null) {
            output.encodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, value.quickCheckoutSupported);
        }
        output.encodeStringElement(desc, 7, value.hintText);
        // The default here is Boolean.FALSE, so a null value does get written. With defaults off,
        // FALSE is omitted and comes back as false on decode, while null is written explicitly and
        // comes back as null.
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(value.hasAdditionalStep, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(desc, 8, BooleanSerializer.INSTANCE, value.hasAdditionalStep);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.neededFeatures != null) {
            output.encodeNullableSerializableElement(desc, 9, childSerializers[9], value.neededFeatures);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.layoutBlocks != null) {
            output.encodeNullableSerializableElement(desc, 10, childSerializers[10], value.layoutBlocks);
        }
        output.encodeBooleanElement(desc, 11, value.stored);
        output.encodeBooleanElement(desc, 12, value.storable);
        output.encodeBooleanElement(desc, 13, value.storableStandalone);
        if (output.shouldEncodeElementDefault(desc, 14) || !Intrinsics.areEqual(value.customerDefault, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(desc, 14, BooleanSerializer.INSTANCE, value.customerDefault);
        }
        if (output.shouldEncodeElementDefault(desc, 15) || !Intrinsics.areEqual(value.systemDefault, Boolean.FALSE)) {
            output.encodeNullableSerializableElement(desc, 15, BooleanSerializer.INSTANCE, value.systemDefault);
        }
        // The inverse test applies because the default is true: selectable=false is always
        // written, and selectable=true is written only when the format requests defaults.
        if (output.shouldEncodeElementDefault(desc, 16) || !value.selectable) {
            output.encodeBooleanElement(desc, 16, value.selectable);
        }
        output.encodeBooleanElement(desc, 17, value.deletable);
        output.encodeStringElement(desc, 18, value.type);
        // Written without a default check because element 19 is required, even when the value is
        // null.
        output.encodeNullableSerializableElement(desc, 19, BooleanSerializer.INSTANCE, value.defaultSettable);
        if (output.shouldEncodeElementDefault(desc, 20) || value.logoUrl != null) {
            output.encodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, value.logoUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 21) || value.hintTextForAnonymousQuickCheckout != null) {
            output.encodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, value.hintTextForAnonymousQuickCheckout);
        }
        if (output.shouldEncodeElementDefault(desc, 22) || value.tintColor != null) {
            output.encodeNullableSerializableElement(desc, 22, StringSerializer.INSTANCE, value.tintColor);
        }
        if (output.shouldEncodeElementDefault(desc, 23) || value.textColor != null) {
            output.encodeNullableSerializableElement(desc, 23, StringSerializer.INSTANCE, value.textColor);
        }
        if (output.shouldEncodeElementDefault(desc, 24) || value.initParameters != null) {
            output.encodeNullableSerializableElement(desc, 24, InitParametersSerializer.INSTANCE, value.initParameters);
        }
    }

    // Bit n of seen is set when element n was present in the decoded input.
    public PaymentDto(int seen, String id, String method, String provider, String name, String logoResourceIdentifier, String logoResourceIdentifierQuickcheckout, Boolean quickCheckoutSupported, String hintText, Boolean hasAdditionalStep, List neededFeatures, List layoutBlocks, boolean stored, boolean storable, boolean storableStandalone, Boolean customerDefault, Boolean systemDefault, boolean selectable, boolean deletable, String type, Boolean defaultSettable, String logoUrl, String hintTextForAnonymousQuickCheckout, String tintColor, String textColor, @WithSerializer(with = InitParametersSerializer.class) InitParameters initParameters) {
        // The mask has one bit set for each required index (0, 1, 2, 3, 7, 11, 12, 13, 17, 18,
        // 19): 15 + 128 + 14336 + 917504 = 931983. If any of those bits is clear in seen, the
        // helper throws a missing-field exception that names the absent elements.
        if (931983 != (seen & 931983)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 931983, PaymentDtoSerializer.descriptor);
            // Not reached, because the preceding helper always throws.
            throw null;
        } else {
            this.id = id;
            this.method = method;
            this.provider = provider;
            this.name = name;
            // Each optional element tests its own bit, 1 << index; 0x10 is index 4. A clear bit
            // stores the default and ignores the argument, so stale values from the decoder's
            // local variables never leak in.
            if ((seen & 0x10) == 0) {
                this.logoResourceIdentifier = null;
            } else {
                this.logoResourceIdentifier = logoResourceIdentifier;
            }

            if ((seen & 0x20) == 0) {
                this.logoResourceIdentifierQuickcheckout = null;
            } else {
                this.logoResourceIdentifierQuickcheckout = logoResourceIdentifierQuickcheckout;
            }

            if ((seen & 0x40) == 0) {
                this.quickCheckoutSupported = null;
            } else {
                this.quickCheckoutSupported = quickCheckoutSupported;
            }

            this.hintText = hintText;
            // Bit 256 is index 8; an absent element becomes false, matching the FALSE check in
            // writeSelf.
            if ((seen & 256) == 0) {
                this.hasAdditionalStep = false;
            } else {
                this.hasAdditionalStep = hasAdditionalStep;
            }

            if ((seen & 512) == 0) {
                this.neededFeatures = null;
            } else {
                this.neededFeatures = neededFeatures;
            }

            if ((seen & 1024) == 0) {
                this.layoutBlocks = null;
            } else {
                this.layoutBlocks = layoutBlocks;
            }

            this.stored = stored;
            this.storable = storable;
            this.storableStandalone = storableStandalone;
            // Bits 16384 and 32768 are indices 14 and 15; both default to false, in line with the
            // Boolean.FALSE checks in writeSelf.
            if ((seen & 16384) == 0) {
                this.customerDefault = false;
            } else {
                this.customerDefault = customerDefault;
            }

            if ((32768 & seen) == 0) {
                this.systemDefault = false;
            } else {
                this.systemDefault = systemDefault;
            }

            // Bit 65536 is index 16. Without this branch, an input that omits selectable would
            // receive the decoder's placeholder false instead of true.
            if ((65536 & seen) == 0) {
                this.selectable = true;
            } else {
                this.selectable = selectable;
            }

            this.deletable = deletable;
            this.type = type;
            // Assigned without a bit test because index 19 is already required by the mask check
            // above.
            this.defaultSettable = defaultSettable;
            // Bits 1048576 through 16777216 cover indices 20 to 24, all nullable elements that
            // default to null.
            if ((1048576 & seen) == 0) {
                this.logoUrl = null;
            } else {
                this.logoUrl = logoUrl;
            }

            if ((2097152 & seen) == 0) {
                this.hintTextForAnonymousQuickCheckout = null;
            } else {
                this.hintTextForAnonymousQuickCheckout = hintTextForAnonymousQuickCheckout;
            }

            if ((4194304 & seen) == 0) {
                this.tintColor = null;
            } else {
                this.tintColor = tintColor;
            }

            if ((8388608 & seen) == 0) {
                this.textColor = null;
            } else {
                this.textColor = textColor;
            }

            if ((seen & 16777216) == 0) {
                this.initParameters = null;
            } else {
                this.initParameters = initParameters;
            }

        }
    }

    /**
     * The only field accessor in this class; the other fields are reachable only through equals,
     * hashCode, toString and serialization.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Holds the static entry point that returns the shared serializer instance.
     */
    public static final class Companion {

        public final KSerializer<PaymentDto> serializer() {
            return PaymentDtoSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that pairs the static descriptor with encode and decode logic. The
     * descriptor is built once in the static initializer before INSTANCE is used.
     */
    public static final class PaymentDtoSerializer implements GeneratedSerializer {
        public static final PaymentDtoSerializer INSTANCE;
        /**
         * Lists the 25 serial names in index order; deserialize and writeSelf pass it to every
         * element call so the format maps names to indices.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads elements one at a time until the decoder signals the end, stores each value in a
         * local and records its presence as bit 1 << index. The bitmask constructor then validates
         * and builds the result. An index outside 0 to 24 raises UnknownFieldException.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer<Object>[] _childSerializers = PaymentDto.childSerializers;
            composite.decodeSequentially();
            boolean nextIsValid = true;

            // These placeholders only stand in until the element is read; for absent elements the
            // constructor ignores them and uses its own defaults.
            String id = null;
            String method = null;
            String provider = null;
            String name = null;
            String logoResourceIdentifier = null;
            String logoResourceIdentifierQuickcheckout = null;
            Boolean quickCheckoutSupported = null;
            String hintText = null;
            Boolean hasAdditionalStep = null;
            List neededFeatures = null;
            List layoutBlocks = null;
            boolean stored = false;
            boolean storable = false;
            boolean storableStandalone = false;
            Boolean customerDefault = null;
            Boolean systemDefault = null;
            boolean selectable = false;
            boolean deletable = false;
            String type = null;
            Boolean defaultSettable = null;
            String logoUrl = null;
            String hintTextForAnonymousQuickCheckout = null;
            String tintColor = null;
            String textColor = null;
            InitParameters initParameters = null;

            // Presence bitmask: for example, reading only id, method and hintText gives 1 | 2 |
            // 128 = 131.
            int i = 0;

            while (nextIsValid) {
                // Returns the next element index present in the input, or -1 when the structure
                // has ended.
                int index = composite.decodeElementIndex(desc);
                switch(index) {
                    case -1:
                        nextIsValid = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(desc, 0);
                        i |= 1;
                        break;
                    case 1:
                        method = composite.decodeStringElement(desc, 1);
                        i |= 2;
                        break;
                    case 2:
                        provider = composite.decodeStringElement(desc, 2);
                        i |= 4;
                        break;
                    case 3:
                        name = composite.decodeStringElement(desc, 3);
                        i |= 8;
                        break;
                    case 4:
                        // The current local value is passed as the previous value, so a repeated
                        // key lets the serializer see the earlier value; setting the bit again
                        // changes nothing.
                        logoResourceIdentifier = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, logoResourceIdentifier);
                        i |= 16;
                        break;
                    case 5:
                        logoResourceIdentifierQuickcheckout = (String)composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, logoResourceIdentifierQuickcheckout);
                        i |= 32;
                        break;
                    case 6:
                        quickCheckoutSupported = (Boolean)composite.decodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, quickCheckoutSupported);
                        i |= 64;
                        break;
                    case 7:
                        hintText = composite.decodeStringElement(desc, 7);
                        i |= 128;
                        break;
                    case 8:
                        hasAdditionalStep = (Boolean)composite.decodeNullableSerializableElement(desc, 8, BooleanSerializer.INSTANCE, hasAdditionalStep);
                        i |= 256;
                        break;
                    case 9:
                        // The list elements use the shared childSerializers slots, so decoding
                        // uses the same list serializers that writeSelf encodes with.
                        neededFeatures = (List)composite.decodeNullableSerializableElement(desc, 9, _childSerializers[9], neededFeatures);
                        i |= 512;
                        break;
                    case 10:
                        layoutBlocks = (List)composite.decodeNullableSerializableElement(desc, 10, _childSerializers[10], layoutBlocks);
                        i |= 1024;
                        break;
                    case 11:
                        stored = composite.decodeBooleanElement(desc, 11);
                        i |= 2048;
                        break;
                    case 12:
                        storable = composite.decodeBooleanElement(desc, 12);
                        i |= 4096;
                        break;
                    case 13:
                        storableStandalone = composite.decodeBooleanElement(desc, 13);
                        i |= 8192;
                        break;
                    case 14:
                        customerDefault = (Boolean)composite.decodeNullableSerializableElement(desc, 14, BooleanSerializer.INSTANCE, customerDefault);
                        i |= 16384;
                        break;
                    case 15:
                        systemDefault = (Boolean)composite.decodeNullableSerializableElement(desc, 15, BooleanSerializer.INSTANCE, systemDefault);
                        i |= 32768;
                        break;
                    case 16:
                        selectable = composite.decodeBooleanElement(desc, 16);
                        i |= 65536;
                        break;
                    case 17:
                        deletable = composite.decodeBooleanElement(desc, 17);
                        i |= 131072;
                        break;
                    case 18:
                        type = composite.decodeStringElement(desc, 18);
                        i |= 262144;
                        break;
                    case 19:
                        defaultSettable = (Boolean)composite.decodeNullableSerializableElement(desc, 19, BooleanSerializer.INSTANCE, defaultSettable);
                        i |= 524288;
                        break;
                    case 20:
                        logoUrl = (String)composite.decodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, logoUrl);
                        i |= 1048576;
                        break;
                    case 21:
                        hintTextForAnonymousQuickCheckout = (String)composite.decodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, hintTextForAnonymousQuickCheckout);
                        i |= 2097152;
                        break;
                    case 22:
                        tintColor = (String)composite.decodeNullableSerializableElement(desc, 22, StringSerializer.INSTANCE, tintColor);
                        i |= 4194304;
                        break;
                    case 23:
                        textColor = (String)composite.decodeNullableSerializableElement(desc, 23, StringSerializer.INSTANCE, textColor);
                        i |= 8388608;
                        break;
                    case 24:
                        initParameters = (InitParameters)composite.decodeNullableSerializableElement(desc, 24, InitParametersSerializer.INSTANCE, initParameters);
                        i |= 16777216;
                        break;
                    // Reached only for an index the descriptor does not define.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // The structure is closed before construction, so a missing required element is
            // reported by the constructor only after the whole input has been consumed.
            composite.endStructure(desc);
            return new PaymentDto(i, id, method, provider, name, logoResourceIdentifier, logoResourceIdentifierQuickcheckout, quickCheckoutSupported, hintText, hasAdditionalStep, neededFeatures, layoutBlocks, stored, storable, storableStandalone, customerDefault, systemDefault, selectable, deletable, type, defaultSettable, logoUrl, hintTextForAnonymousQuickCheckout, tintColor, textColor, initParameters);
        }

        /**
         * The class has no type parameters, so there are no type-argument serializers to supply.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns one serializer per element in descriptor order, with nullable wrappers where the
         * field may be null. Position n must describe element n, or format-level schema handling
         * will disagree with writeSelf and deserialize.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] _childSerializers = PaymentDto.childSerializers;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(_childSerializers[9]),
                    BuiltinSerializersKt.getNullable(_childSerializers[10]),
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(InitParametersSerializer.INSTANCE)
            };
        }

        /**
         * Checks both arguments for null, opens a structure for the descriptor, delegates the
         * element writes to writeSelf, then closes the structure.
         */
        @Override
        public final void serialize(Encoder o, Object o1) {
            PaymentDto value = (PaymentDto) o1;
            Intrinsics.checkNotNullParameter(o, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = o.beginStructure(desc);
            writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        static {
            // Creates the singleton first, because the descriptor constructor takes the serializer
            // instance.
            PaymentDtoSerializer serializerObj = new PaymentDtoSerializer();
            INSTANCE = serializerObj;
            // The 25 here must equal the number of addElement calls below and the highest index +
            // 1 used in writeSelf and deserialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentDto", serializerObj, 25);
            // The boolean marks whether the element is optional; false means required, and those
            // indices make up the constructor's mask.
            desc.addElement("id", false);
            desc.addElement("method", false);
            desc.addElement("provider", false);
            desc.addElement("name", false);
            // Optional element; in the serialized form its name is the snake_case one given here,
            // not the field name.
            desc.addElement("logo_resource_identifier", true);
            desc.addElement("logo_resource_identifier_quickcheckout", true);
            desc.addElement("quick_checkout_supported", true);
            desc.addElement("hint_text", false);
            desc.addElement("has_additional_step", true);
            desc.addElement("needed_features", true);
            desc.addElement("layout_blocks", true);
            desc.addElement("stored", false);
            desc.addElement("storable", false);
            desc.addElement("storable_standalone", false);
            desc.addElement("customer_default", true);
            desc.addElement("system_default", true);
            desc.addElement("selectable", true);
            desc.addElement("deletable", false);
            desc.addElement("type", false);
            // Required, which explains why writeSelf always writes element 19 and the constructor
            // assigns it without a bit test.
            desc.addElement("default_settable", false);
            desc.addElement("logo_url", true);
            desc.addElement("hint_text_for_anonymous_quick_checkout", true);
            desc.addElement("tint_color", true);
            desc.addElement("text_color", true);
            desc.addElement("init_parameters", true);
            descriptor = desc;
        }
    }

    /**
     * Lists every field in declaration order, with null values shown as the text null.
     */
    @Override
    public final String toString() {
        return "PaymentDto(id=" + this.id + ", method=" + this.method + ", provider=" + this.provider + ", name=" + this.name + ", logoResourceIdentifier=" + this.logoResourceIdentifier + ", logoResourceIdentifierQuickcheckout=" + this.logoResourceIdentifierQuickcheckout + ", quickCheckoutSupported=" + this.quickCheckoutSupported + ", hintText=" + this.hintText + ", hasAdditionalStep=" + this.hasAdditionalStep + ", neededFeatures=" + this.neededFeatures + ", layoutBlocks=" + this.layoutBlocks + ", stored=" + this.stored + ", storable=" + this.storable + ", storableStandalone=" + this.storableStandalone + ", customerDefault=" + this.customerDefault + ", systemDefault=" + this.systemDefault + ", selectable=" + this.selectable + ", deletable=" + this.deletable + ", type=" + this.type + ", defaultSettable=" + this.defaultSettable + ", logoUrl=" + this.logoUrl + ", hintTextForAnonymousQuickCheckout=" + this.hintTextForAnonymousQuickCheckout + ", tintColor=" + this.tintColor + ", textColor=" + this.textColor + ", initParameters=" + this.initParameters + ')';
    }

    /**
     * Folds in each field in declaration order with multiplier 31; null fields add 0 and booleans
     * add 1 or 0. The non-nullable Strings go through FloatUtils2.combineHash, and id is
     * dereferenced directly because the constructor requires it.
     */
    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        hash = FloatUtils2.combineHash(this.method, hash, 31);
        hash = FloatUtils2.combineHash(this.provider, hash, 31);
        hash = FloatUtils2.combineHash(this.name, hash, 31);
        hash = (hash + (this.logoResourceIdentifier == null ? 0 : this.logoResourceIdentifier.hashCode())) * 31;
        hash = (hash + (this.logoResourceIdentifierQuickcheckout == null ? 0 : this.logoResourceIdentifierQuickcheckout.hashCode())) * 31;
        hash = (hash + (this.quickCheckoutSupported == null ? 0 : this.quickCheckoutSupported.hashCode())) * 31;
        hash = FloatUtils2.combineHash(this.hintText, hash, 31);
        hash = (hash + (this.hasAdditionalStep == null ? 0 : this.hasAdditionalStep.hashCode())) * 31;
        hash = (hash + (this.neededFeatures == null ? 0 : this.neededFeatures.hashCode())) * 31;
        hash = (hash + (this.layoutBlocks == null ? 0 : this.layoutBlocks.hashCode())) * 31;
        hash = (hash + (this.stored ? 1 : 0)) * 31;
        hash = (hash + (this.storable ? 1 : 0)) * 31;
        hash = (hash + (this.storableStandalone ? 1 : 0)) * 31;
        hash = (hash + (this.customerDefault == null ? 0 : this.customerDefault.hashCode())) * 31;
        hash = (hash + (this.systemDefault == null ? 0 : this.systemDefault.hashCode())) * 31;
        hash = (hash + (this.selectable ? 1 : 0)) * 31;
        hash = (hash + (this.deletable ? 1 : 0)) * 31;
        hash = FloatUtils2.combineHash(this.type, hash, 31);
        hash = (hash + (this.defaultSettable == null ? 0 : this.defaultSettable.hashCode())) * 31;
        hash = (hash + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        hash = (hash + (this.hintTextForAnonymousQuickCheckout == null ? 0 : this.hintTextForAnonymousQuickCheckout.hashCode())) * 31;
        hash = (hash + (this.tintColor == null ? 0 : this.tintColor.hashCode())) * 31;
        hash = (hash + (this.textColor == null ? 0 : this.textColor.hashCode())) * 31;
        return hash + (this.initParameters == null ? 0 : this.initParameters.hashCode());
    }

    /**
     * Compares fields in declaration order and returns at the first difference. Nullable Booleans
     * compare by value, so null and FALSE differ: an object decoded with has_additional_step
     * absent (false) equals one decoded with an explicit false, but not one decoded with an
     * explicit null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PaymentDto)) {
            return false;
        } else {
            PaymentDto other = (PaymentDto)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.method, other.method)) {
                return false;
            } else if (!Intrinsics.areEqual(this.provider, other.provider)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logoResourceIdentifier, other.logoResourceIdentifier)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logoResourceIdentifierQuickcheckout, other.logoResourceIdentifierQuickcheckout)) {
                return false;
            } else if (!Intrinsics.areEqual(this.quickCheckoutSupported, other.quickCheckoutSupported)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hintText, other.hintText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hasAdditionalStep, other.hasAdditionalStep)) {
                return false;
            } else if (!Intrinsics.areEqual(this.neededFeatures, other.neededFeatures)) {
                return false;
            } else if (!Intrinsics.areEqual(this.layoutBlocks, other.layoutBlocks)) {
                return false;
            } else if (this.stored != other.stored) {
                return false;
            } else if (this.storable != other.storable) {
                return false;
            } else if (this.storableStandalone != other.storableStandalone) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerDefault, other.customerDefault)) {
                return false;
            } else if (!Intrinsics.areEqual(this.systemDefault, other.systemDefault)) {
                return false;
            } else if (this.selectable != other.selectable) {
                return false;
            } else if (this.deletable != other.deletable) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.defaultSettable, other.defaultSettable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logoUrl, other.logoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hintTextForAnonymousQuickCheckout, other.hintTextForAnonymousQuickCheckout)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tintColor, other.tintColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textColor, other.textColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.initParameters, other.initParameters);
            }
        }
    }
}
