/*
 * Defines a closed set of option element kinds, each with a string id, plus kotlinx.serialization
 * serializers that read and write them. For each subclass, deserialize asks the decoder for field
 * indexes in any order, stores each value and sets that field's bit in a mask, then hands the mask
 * to a constructor that throws a missing-field exception unless every bit is set. serialize writes
 * each field in descriptor order through the subclass's static write method. The base companion
 * returns a polymorphic serializer built lazily by OptionElementSerializerProvider, which picks
 * the subclass serializer by its serial name.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.common.eos.IconIdentifier;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public abstract class OptionElement {
    /**
     * Built on first use; PUBLICATION mode lets racing threads each run the provider, but all of
     * them read the first value stored.
     */
    public static final kotlin.Lazy<KSerializer<Object>> serializer$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OptionElementSerializerProvider.INSTANCE);

    public OptionElement() {
    }

    // Used by the generated serializers; seen1 is the bit mask of the decoded fields.
    public OptionElement(int seen1) {
    }

    /**
     * Each subclass returns its id field, which every subclass constructor requires to be present
     * on decode.
     */
    public abstract String getId();

    @WithSerializer
    public static final class AccountHolderElement extends OptionElement {
        private final String id;

        public static final class AccountHolderCompanion {
            public final KSerializer<AccountHolderElement> serializer() {
                return AccountHolderElement.AccountHolderSerializer.INSTANCE;
            }
        }

        public static final AccountHolderCompanion Companion = new AccountHolderCompanion();

        @Override
        public final String getId() {
            return this.id;
        }

        @Override
        public final boolean equals(Object other) {
            // Identity short-circuits to true; otherwise the other object must be the same class
            // with an equal id.
            if (this != other) {
                if (!(other instanceof AccountHolderElement)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.id, (Object) ((AccountHolderElement) other).id)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // id is the only field compared in equals, so hashing it alone keeps equal elements
            // hashing equally.
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            return "AccountHolderElement(id=" + this.id + ")";
        }

        /**
         * seen1 is the mask built by deserialize, where bit 0 stands for id. For input without id
         * the mask is 0, 0 & 1 is not 1, so throwMissingFieldException reports the field and
         * throws; the throw null after it only marks that branch as ending.
         */
        public AccountHolderElement(int seen1, String id) {
            super(0);
            if (1 == (seen1 & 1)) {
                this.id = id;
            } else {
                AccountHolderSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen1, 1, AccountHolderSerializer.descriptor);
                throw null;
            }
        }

        public static final class AccountHolderSerializer implements GeneratedSerializer {
            public static final AccountHolderSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                AccountHolderSerializer this_ = new AccountHolderSerializer();
                INSTANCE = this_;
                // The element count 1 must match the addElement calls below; false marks id as not
                // optional.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("ACCOUNT_HOLDER", this_, 1);
                desc.addElement("id", false);
                descriptor = desc;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                // Its result is not used; fields are read only through the index loop below.
                dec.decodeSequentially();
                boolean _done = true;
                int _bitMask0 = 0;
                String _id = null;
                while (_done) {
                    // The decoder reports the next field index, so fields may arrive in any order;
                    // -1 ends the loop.
                    int _elementIndex = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (_elementIndex == -1) {
                        _done = false;
                    } else if (_elementIndex == 0) {
                        _id = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        _bitMask0 |= 1;
                    } else {
                        // An index outside the descriptor's single element aborts decoding.
                        throw new UnknownFieldException(_elementIndex);
                    }
                }
                // Closes the structure opened above, after every field has been read.
                dec.endStructure(pluginGeneratedSerialDescriptor);
                // Passing the mask rather than checking here leaves the missing-field check to the
                // constructor.
                return new AccountHolderElement(_bitMask0, _id);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                AccountHolderElement self = (AccountHolderElement) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                // Both arguments are checked before any output starts, so a null fails before the
                // structure is opened.
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor pluginGenerateddesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGenerateddesc);
                write(self, output, pluginGenerateddesc);
                output.endStructure(pluginGenerateddesc);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Indexed like the descriptor: index 0 is id.
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // The class has no type parameters, so there are none to serialize.
                return EmptyArrays.emptyItems;
            }
        }

        /**
         * Writes id at index 0, the same index deserialize reads it from.
         */
        public static final void write(AccountHolderElement self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
        }
    }

    @WithSerializer
    public static final class ChoiceElement extends OptionElement {
        private final List<Choice> choices;
        private final String defaultValue;
        private final String id;
        /**
         * Indexed by field: only index 1, choices, needs a serializer, a list of Choice; the
         * string slots at 0 and 2 are null because those fields are written with
         * encodeStringElement directly.
         */
        public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new ArrayListSerializer(Choice.Serializer.INSTANCE), null};

        public static final class ChoiceCompanion {
            public final KSerializer<ChoiceElement> serializer() {
                return ChoiceElement.ChoiceSerializer.INSTANCE;
            }
        }

        public static final ChoiceCompanion Companion = new ChoiceCompanion();

        @Override
        public final String getId() {
            return this.id;
        }

        public final List<Choice> getChoices() {
            return this.choices;
        }

        public final String getDefault() {
            return this.defaultValue;
        }

        @Override
        public final boolean equals(Object other) {
            // Equal only when id, choices and default all match; the list compare depends on
            // Choice's own equals.
            if (this != other) {
                if (!(other instanceof ChoiceElement)) {
                    return false;
                }
                ChoiceElement choiceElement = (ChoiceElement) other;
                if (!Intrinsics.areEqual((Object) this.id, (Object) choiceElement.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.choices, (Object) choiceElement.choices)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.defaultValue, (Object) choiceElement.defaultValue)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts from id.hashCode() * 31, passes that and 31 to hashList together with
            // choices, then adds defaultValue's hash, so each field compared in equals feeds the
            // result.
            return this.defaultValue.hashCode() + ListHashUtils.hashList(this.choices, this.id.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            String id = this.id;
            List<Choice> choices = this.choices;
            String defaultValue = this.defaultValue;
            StringBuilder builder = new StringBuilder("ChoiceElement(id=");
            builder.append(id);
            builder.append(", choices=");
            builder.append(choices);
            builder.append(", default=");
            // The label default matches the serial name of the defaultValue field.
            return builder.append(defaultValue).append(")").toString();
        }

        /**
         * Parameter order (id, defaultValue, choices) differs from descriptor order (id, choices,
         * default), so callers must pass defaultValue before choices, as deserialize does. Mask 7
         * is binary 111 for bits 0, 1 and 2; input without default gives mask 3, 3 & 7 = 3, not 7,
         * so it throws.
         */
        public ChoiceElement(int seen1, String id, String defaultValue, List choices) {
            super(0);
            if (7 == (seen1 & 7)) {
                this.id = id;
                this.choices = choices;
                this.defaultValue = defaultValue;
                return;
            }
            ChoiceSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, ChoiceSerializer.descriptor);
            throw null;
        }

        public static final class ChoiceSerializer implements GeneratedSerializer {
            public static final ChoiceSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ChoiceSerializer this_ = new ChoiceSerializer();
                INSTANCE = this_;
                // Indexes follow the addElement order: 0 id, 1 choices, 2 default.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("CHOICE", this_, 3);
                desc.addElement("id", false);
                desc.addElement("choices", false);
                desc.addElement("default", false);
                descriptor = desc;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                // Uses the same shared array as write, so both sides use the same list serializer.
                KSerializer<Object>[] childSerializers = ChoiceElement.$childSerializers;
                dec.decodeSequentially();
                boolean _done = true;
                int _bitMask0 = 0;
                String _defaultValue = null;
                String _id = null;
                List _choices = null;
                while (_done) {
                    int _elementIndex = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (_elementIndex != -1) {
                        if (_elementIndex != 0) {
                            if (_elementIndex != 1) {
                                if (_elementIndex == 2) {
                                    _defaultValue = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                                    // 1 << 2 = 4 marks the default field.
                                    _bitMask0 |= 1 << 2;
                                } else {
                                    throw new UnknownFieldException(_elementIndex);
                                }
                            } else {
                                // The earlier value is handed back as the previous value, which
                                // the decoder may use if choices appears more than once in the
                                // input.
                                _choices = (List) dec.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], _choices);
                                _bitMask0 |= 2;
                            }
                        } else {
                            _id = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                            _bitMask0 |= 1;
                        }
                    } else {
                        _done = false;
                    }
                }
                dec.endStructure(pluginGeneratedSerialDescriptor);
                // Argument order here matches the constructor, not the descriptor.
                return new ChoiceElement(_bitMask0, _id, _defaultValue, _choices);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ChoiceElement self = (ChoiceElement) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor pluginGenerateddesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGenerateddesc);
                write(self, output, pluginGenerateddesc);
                output.endStructure(pluginGenerateddesc);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] childSerializers = ChoiceElement.$childSerializers;
                // String, list, String, in descriptor index order; index 1 reuses the shared list
                // serializer.
                return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1], StringSerializer.INSTANCE};
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return EmptyArrays.emptyItems;
            }
        }

        /**
         * Fields go out in index order 0, 1, 2, matching the descriptor.
         */
        public static final void write(ChoiceElement self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeSerializableElement(serialDesc, 1, $childSerializers[1], self.choices);
            output.encodeStringElement(serialDesc, 2, self.defaultValue);
        }
    }

    @WithSerializer
    public static final class PassengerSelectionElement extends OptionElement {
        private final String id;
        private final List<String> staticFieldVisibilities;
        /**
         * Only index 1, staticFieldVisibilities, needs a serializer, a list of strings; the null
         * slot at 0 is id, written as a plain string.
         */
        public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE)};

        public static final class PassengerSelectionCompanion {
            public final KSerializer<PassengerSelectionElement> serializer() {
                return PassengerSelectionElement.PassengerSelectionSerializer.INSTANCE;
            }
        }

        public static final PassengerSelectionCompanion Companion = new PassengerSelectionCompanion();

        @Override
        public final String getId() {
            return this.id;
        }

        public final List<String> getStaticFieldVisibilities() {
            return this.staticFieldVisibilities;
        }

        @Override
        public final boolean equals(Object other) {
            // Equal only when id and the list contents both match.
            if (this != other) {
                if (!(other instanceof PassengerSelectionElement)) {
                    return false;
                }
                PassengerSelectionElement passengerSelectionElement = (PassengerSelectionElement) other;
                if (!Intrinsics.areEqual((Object) this.id, (Object) passengerSelectionElement.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.staticFieldVisibilities, (Object) passengerSelectionElement.staticFieldVisibilities)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // For example, an id hashing to 1 and a list hashing to 5 give 5 + 1 * 31 = 36.
            return this.staticFieldVisibilities.hashCode() + (this.id.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PassengerSelectionElement(id=" + this.id + ", staticFieldVisibilities=" + this.staticFieldVisibilities + ")";
        }

        /**
         * Mask 3 is binary 11 for id and staticFieldVisibilities; input lacking either leaves a
         * bit clear and the constructor throws.
         */
        public PassengerSelectionElement(int seen1, String id, List staticFieldVisibilities2) {
            super(0);
            if (3 == (seen1 & 3)) {
                this.id = id;
                this.staticFieldVisibilities = staticFieldVisibilities2;
                return;
            }
            PassengerSelectionSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, PassengerSelectionSerializer.descriptor);
            throw null;
        }

        public static final class PassengerSelectionSerializer implements GeneratedSerializer {
            public static final PassengerSelectionSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                PassengerSelectionSerializer this_ = new PassengerSelectionSerializer();
                INSTANCE = this_;
                // Two elements: 0 id, 1 staticFieldVisibilities, neither optional.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("PASSENGER_SELECTION", this_, 2);
                desc.addElement("id", false);
                desc.addElement("staticFieldVisibilities", false);
                descriptor = desc;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                KSerializer<Object>[] childSerializers = PassengerSelectionElement.$childSerializers;
                dec.decodeSequentially();
                boolean _done = true;
                int _bitMask0 = 0;
                String _id = null;
                List _staticFieldVisibilities = null;
                while (_done) {
                    int _elementIndex = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (_elementIndex != -1) {
                        if (_elementIndex != 0) {
                            if (_elementIndex == 1) {
                                // The earlier value is passed back as the previous value in case
                                // the field repeats in the input.
                                _staticFieldVisibilities = (List) dec.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], _staticFieldVisibilities);
                                _bitMask0 |= 2;
                            } else {
                                throw new UnknownFieldException(_elementIndex);
                            }
                        } else {
                            _id = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                            _bitMask0 |= 1;
                        }
                    } else {
                        _done = false;
                    }
                }
                dec.endStructure(pluginGeneratedSerialDescriptor);
                // A complete input yields mask 1 | 2 = 3, which passes the constructor's check.
                return new PassengerSelectionElement(_bitMask0, _id, _staticFieldVisibilities);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                PassengerSelectionElement self = (PassengerSelectionElement) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor pluginGenerateddesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGenerateddesc);
                write(self, output, pluginGenerateddesc);
                output.endStructure(pluginGenerateddesc);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] childSerializers = PassengerSelectionElement.$childSerializers;
                return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1]};
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return EmptyArrays.emptyItems;
            }
        }

        public static final void write(PassengerSelectionElement self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
            // Index 1 uses the shared list serializer, the same one deserialize uses.
            output.encodeSerializableElement(serialDesc, 1, $childSerializers[1], self.staticFieldVisibilities);
        }
    }

    @WithSerializer
    public static final class StepperElement extends OptionElement {
        private final int defaultValue;
        private final String headline;
        private final String id;
        /**
         * Only field that may hold null, since it is read and written with a nullable serializer.
         */
        private final String subtitle;

        public static final class StepperCompanion {
            public final KSerializer<StepperElement> serializer() {
                return StepperElement.StepperSerializer.INSTANCE;
            }
        }

        public static final StepperCompanion Companion = new StepperCompanion();

        @Override
        public final String getId() {
            return this.id;
        }

        public final int getDefault() {
            return this.defaultValue;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        @Override
        public final boolean equals(Object other) {
            // Compares id, headline, subtitle and the int default; subtitle compares null-safely
            // through areEqual.
            if (this != other) {
                if (!(other instanceof StepperElement)) {
                    return false;
                }
                StepperElement stepperElement = (StepperElement) other;
                if (!Intrinsics.areEqual((Object) this.id, (Object) stepperElement.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.headline, (Object) stepperElement.headline)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.subtitle, (Object) stepperElement.subtitle)) {
                    return false;
                }
                if (this.defaultValue != stepperElement.defaultValue) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each step multiplies the running hash by 31 before the next field; combineString
            // receives headline, the hash so far and 31, a null subtitle adds 0, and the int
            // default is added last.
            int result = this.id.hashCode() * 31;
            int result2 = HashCodes.combineString(this.headline, result, 31);
            String subtitle = this.subtitle;
            int result3 = (result2 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            return Integer.hashCode(this.defaultValue) + result3;
        }

        @Override
        public final String toString() {
            String id = this.id;
            String headline = this.headline;
            String subtitle = this.subtitle;
            int defaultValue = this.defaultValue;
            StringBuilder sb = new StringBuilder("StepperElement(id=");
            sb.append(id);
            sb.append(", headline=");
            sb.append(headline);
            sb.append(", subtitle=");
            sb.append(subtitle);
            sb.append(", default=");
            sb.append(defaultValue);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Mask 15 is binary 1111 for id, headline, subtitle and default; subtitle must appear in
         * the input even though its value may be null, since it is declared not optional.
         */
        public StepperElement(int seen1, String id, String headline2, String subtitle2, int defaultValue2) {
            super(0);
            if (15 == (seen1 & 15)) {
                this.id = id;
                this.headline = headline2;
                this.subtitle = subtitle2;
                this.defaultValue = defaultValue2;
                return;
            }
            StepperSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, StepperSerializer.descriptor);
            throw null;
        }

        public static final class StepperSerializer implements GeneratedSerializer {
            public static final StepperSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                StepperSerializer this_ = new StepperSerializer();
                INSTANCE = this_;
                // Four elements in order 0 id, 1 headline, 2 subtitle, 3 default.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("STEPPER", this_, 4);
                desc.addElement("id", false);
                desc.addElement("headline", false);
                desc.addElement("subtitle", false);
                desc.addElement("default", false);
                descriptor = desc;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                dec.decodeSequentially();
                boolean _done = true;
                int _bitMask0 = 0;
                String _id = null;
                String _headline = null;
                String _subtitle = null;
                // The start value 0 is never kept unless bit 3 is also set; without the field the
                // constructor throws.
                int _default = 0;
                while (_done) {
                    int _elementIndex = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (_elementIndex == -1) {
                        _done = false;
                    } else if (_elementIndex == 0) {
                        _id = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        _bitMask0 |= 1;
                    } else if (_elementIndex == 1) {
                        _headline = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        _bitMask0 |= 2;
                    } else if (_elementIndex == 2) {
                        // An explicit null in the input still sets bit 2, so a null subtitle
                        // counts as present.
                        _subtitle = dec.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, _subtitle);
                        _bitMask0 |= 4;
                    } else if (_elementIndex == 3) {
                        _default = dec.decodeIntElement(pluginGeneratedSerialDescriptor, 3);
                        // 8 is bit 3; a full input gives 1 + 2 + 4 + 8 = 15.
                        _bitMask0 |= 8;
                    } else {
                        throw new UnknownFieldException(_elementIndex);
                    }
                }
                dec.endStructure(pluginGeneratedSerialDescriptor);
                return new StepperElement(_bitMask0, _id, _headline, _subtitle, _default);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                StepperElement self = (StepperElement) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor pluginGenerateddesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGenerateddesc);
                write(self, output, pluginGenerateddesc);
                output.endStructure(pluginGenerateddesc);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Index 2 is wrapped as nullable to match the nullable read and write of subtitle.
                return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE};
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return EmptyArrays.emptyItems;
            }
        }

        public static final void write(StepperElement self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeStringElement(serialDesc, 1, self.headline);
            // A null subtitle is still written, so it reads back with bit 2 set and passes the
            // constructor's check.
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.subtitle);
            output.encodeIntElement(serialDesc, 3, self.defaultValue);
        }
    }

    @WithSerializer
    public static final class ToggleElement extends OptionElement {
        /**
         * Kept as a primitive boolean, so it cannot be null, unlike subtitle and icon.
         */
        private final boolean defaultValue;
        private final String headline;
        private final IconIdentifier icon;
        private final String id;
        private final String subtitle;
        /**
         * Only index 4, the icon, needs a stored serializer: a simple enum serializer built from
         * IconIdentifier.values() under the given serial name; the other four fields are written
         * directly.
         */
        public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("de.rendavia.mobility.journeyoptions.common.eos.IconIdentifierDto", IconIdentifier.values())};

        public static final class ToggleCompanion {
            public final KSerializer<ToggleElement> serializer() {
                return ToggleElement.ToggleSerializer.INSTANCE;
            }
        }

        public static final ToggleCompanion Companion = new ToggleCompanion();

        @Override
        public final String getId() {
            return this.id;
        }

        public final boolean getDefault() {
            return this.defaultValue;
        }

        public final String getHeadline() {
            return this.headline;
        }

        public final IconIdentifier getIcon() {
            return this.icon;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        @Override
        public final boolean equals(Object other) {
            // Compares all five fields; icon is an enum, so identity comparison is enough there.
            if (this != other) {
                if (!(other instanceof ToggleElement)) {
                    return false;
                }
                ToggleElement toggleElement = (ToggleElement) other;
                if (!Intrinsics.areEqual((Object) this.id, (Object) toggleElement.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.headline, (Object) toggleElement.headline)) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) this.subtitle, (Object) toggleElement.subtitle)) {
                    return false;
                }
                if (this.defaultValue != toggleElement.defaultValue) {
                    return false;
                }
                if (this.icon != toggleElement.icon) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = this.id.hashCode() * 31;
            int result2 = HashCodes.combineString(this.headline, result, 31);
            String subtitle = this.subtitle;
            int result3 = (result2 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            // The boolean adds 1 for true and 0 for false before the final * 31.
            int result4 = (result3 + (this.defaultValue ? 1 : 0)) * 31;
            IconIdentifier iconIdentifier = this.icon;
            // A null icon adds 0, matching the nullable read and write of that field.
            return result4 + (iconIdentifier == null ? 0 : iconIdentifier.hashCode());
        }

        @Override
        public final String toString() {
            String id = this.id;
            String headline = this.headline;
            String subtitle = this.subtitle;
            boolean defaultValue = this.defaultValue;
            IconIdentifier iconIdentifier = this.icon;
            StringBuilder sb = new StringBuilder("ToggleElement(id=");
            sb.append(id);
            sb.append(", headline=");
            sb.append(headline);
            sb.append(", subtitle=");
            sb.append(subtitle);
            sb.append(", default=");
            sb.append(defaultValue);
            sb.append(", icon=");
            sb.append(iconIdentifier);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Mask 31 is binary 11111, one bit per field; icon and subtitle must be present in the
         * input even when null.
         */
        public ToggleElement(int seen1, String id, String headline2, String subtitle2, boolean defaultValue2, IconIdentifier icon2) {
            super(0);
            if (31 == (seen1 & 31)) {
                this.id = id;
                this.headline = headline2;
                this.subtitle = subtitle2;
                this.defaultValue = defaultValue2;
                this.icon = icon2;
                return;
            }
            ToggleSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, ToggleSerializer.descriptor);
            throw null;
        }

        public static final class ToggleSerializer implements GeneratedSerializer {
            public static final ToggleSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                ToggleSerializer this_ = new ToggleSerializer();
                INSTANCE = this_;
                // Five elements in order 0 id, 1 headline, 2 subtitle, 3 default, 4 icon.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("TOGGLE", this_, 5);
                desc.addElement("id", false);
                desc.addElement("headline", false);
                desc.addElement("subtitle", false);
                desc.addElement("default", false);
                desc.addElement("icon", false);
                descriptor = desc;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeDecoder dec = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                KSerializer<Object>[] childSerializers = ToggleElement.$childSerializers;
                dec.decodeSequentially();
                boolean _done = true;
                int _bitMask0 = 0;
                String _id = null;
                String _headline = null;
                String _subtitle = null;
                boolean _default = false;
                IconIdentifier _icon = null;
                while (_done) {
                    int _elementIndex = dec.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    if (_elementIndex != -1) {
                        if (_elementIndex != 0) {
                            if (_elementIndex != 1) {
                                if (_elementIndex != 2) {
                                    if (_elementIndex != 3) {
                                        if (_elementIndex == 4) {
                                            // icon is read with the shared enum serializer and may
                                            // be null; 1 << 4 = 16 marks it.
                                            _icon = (IconIdentifier) dec.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, childSerializers[4], _icon);
                                            _bitMask0 |= 1 << 4;
                                        } else {
                                            throw new UnknownFieldException(_elementIndex);
                                        }
                                    } else {
                                        _default = dec.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                                        // 1 << 3 = 8; a full input sums to 1 + 2 + 4 + 8 + 16 =
                                        // 31.
                                        _bitMask0 |= 1 << 3;
                                    }
                                } else {
                                    _subtitle = dec.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, _subtitle);
                                    _bitMask0 |= 1 << 2;
                                }
                            } else {
                                _headline = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                                _bitMask0 |= 2;
                            }
                        } else {
                            _id = dec.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                            _bitMask0 |= 1;
                        }
                    } else {
                        _done = false;
                    }
                }
                dec.endStructure(pluginGeneratedSerialDescriptor);
                // Argument order matches both the constructor and the descriptor.
                return new ToggleElement(_bitMask0, _id, _headline, _subtitle, _default, _icon);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ToggleElement self = (ToggleElement) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor pluginGenerateddesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGenerateddesc);
                write(self, output, pluginGenerateddesc);
                output.endStructure(pluginGenerateddesc);
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] childSerializers = ToggleElement.$childSerializers;
                // Index 4 wraps the shared enum serializer as nullable, matching how icon is read
                // and written.
                return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[4])};
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return EmptyArrays.emptyItems;
            }
        }

        public static final void write(ToggleElement self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            output.encodeStringElement(serialDesc, 0, self.id);
            output.encodeStringElement(serialDesc, 1, self.headline);
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.subtitle);
            output.encodeBooleanElement(serialDesc, 3, self.defaultValue);
            // Uses the same enum serializer as deserialize, so icon names round-trip.
            output.encodeNullableSerializableElement(serialDesc, 4, $childSerializers[4], self.icon);
        }
    }

    public static final class Companion {
        public final KSerializer<OptionElement> serializer() {
            // Reading the lazy value builds the polymorphic serializer on first call and reuses it
            // afterwards.
            return (KSerializer) OptionElement.serializer$delegate.getValue();
        }
    }

    public static final Companion Companion = new Companion();
}
