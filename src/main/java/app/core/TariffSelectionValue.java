/*
 * Holds one tariff selection value as one of four final subclasses, carrying a boolean, an int, a
 * string or a list of Traveller objects, and lets kotlinx.serialization encode and decode it. Each
 * subclass has a singleton serializer with a one-element descriptor, a companion that returns that
 * singleton, a static writeSelf used by serialize, and equality based only on its single value.
 * Decoding collects the element into a local and records it in a seen bitmask, then passes the
 * mask to a special constructor that throws if the required element was missing. The base
 * companion returns a polymorphic serializer that TariffSelectionValueTypes builds lazily and that
 * dispatches to the four subclass serializers.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public abstract class TariffSelectionValue {

    /**
     * Built on the first getValue() by TariffSelectionValueTypes.invoke; in PUBLICATION mode
     * concurrent first calls may each run the initializer, but every caller then sees the single
     * value that was stored first.
     */
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TariffSelectionValueTypes.INSTANCE);

    /**
     * Empty constructor that the Object-marker constructor delegates to.
     */
    private TariffSelectionValue() {
    }

    /**
     * The marker argument is ignored; the subclasses' public constructors pass null to select this
     * overload instead of the int one.
     */
    public TariffSelectionValue(Object marker) {
        this();
    }

    /**
     * The deserialization constructors reach this overload by passing 0; the argument is ignored
     * and no state is set.
     */
    public TariffSelectionValue(int seen) {
    }

    @Serializable
    public static final class BooleanValue extends TariffSelectionValue {
        private final boolean value;

        /**
         * Deserialization constructor, where bit 0 of seen means element 0 was read. For example,
         * seen 0 gives 0 & 1 = 0, so throwMissingFieldException reports "value" as missing; seen 1
         * passes and the flag is stored.
         */
        public BooleanValue(int seen, boolean value) {
            super(0);
            if (1 != (seen & 1)) {
                BooleanValueSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, BooleanValueSerializer.descriptor);
                // If PluginExceptionsKt.throwMissingFieldException returns, throw null makes sure the constructor can never fall through
                // to super.
                throw null;
            }

            this.value = value;
        }

        /**
         * Constructor for ordinary code: it selects the marker super constructor and skips the
         * seen check.
         */
        public BooleanValue(boolean value) {
            super(null);
            this.value = value;
        }

        /**
         * Stateless singleton serializer; its only data is the static descriptor, so INSTANCE is
         * shared by every caller.
         */
        public static final class BooleanValueSerializer implements GeneratedSerializer {
            public static final BooleanValueSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                BooleanValueSerializer booleanValueSerializer = new BooleanValueSerializer();
                INSTANCE = booleanValueSerializer;
                // "boolean" is the serial name the sealed serializer uses to identify this
                // subclass in encoded output, and 1 is the element count.
                PluginGeneratedSerialDescriptor pluginLoadedRingLayer = new PluginGeneratedSerialDescriptor("boolean", booleanValueSerializer, 1);
                // false marks "value" as not optional, so input without it fails instead of
                // falling back to a default.
                pluginLoadedRingLayer.addElement("value", false);
                descriptor = pluginLoadedRingLayer;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // BooleanValue has no generic type parameters, so the shared empty array is
                // returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Element serializers in descriptor index order; index 0 is the boolean flag.
                return new KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                PluginGeneratedSerialDescriptor descriptor = BooleanValueSerializer.descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                // The result of decodeSequentially is ignored, so the index loop below always
                // runs, whatever the format reports.
                beginStructure.decodeSequentially();
                int i = 1;
                int seen = 0;
                boolean z = false;
                // Reads element indices until -1 marks the end. Index 0 stores the flag and sets
                // bit 0 of seen. Any other index throws UnknownFieldException, so unknown elements are never skipped.
                // A repeated element overwrites the earlier one and leaves seen at 1.
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex == 0) {
                        z = beginStructure.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // The structure is closed before construction. A missing field is detected only
                // afterwards, by the constructor checking seen.
                beginStructure.endStructure(descriptor);
                return new BooleanValue(seen, z);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                // The cast throws ClassCastException if any other type is passed.
                BooleanValue booleanValue = (BooleanValue) obj;
                PluginGeneratedSerialDescriptor descriptor = BooleanValueSerializer.descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                // Writes the single element while the structure is open; endStructure then closes
                // it.
                BooleanValue.writeSelf(booleanValue, beginStructure, descriptor);
                beginStructure.endStructure(descriptor);
            }
        }

        /**
         * Returns the generated serializer typed as KSerializer<BooleanValue> for callers that
         * need the concrete type.
         */
        public static final class BooleanValueCompanion {
            public final KSerializer<BooleanValue> serializer() {
                return BooleanValueSerializer.INSTANCE;
            }
        }

        public static final void writeSelf(BooleanValue booleanValue, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            // The flag is always written, because the element is required when decoding.
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, booleanValue.value);
        }

        public static final BooleanValueCompanion Companion = new BooleanValueCompanion();

        public final boolean getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Other subclasses never compare equal, so BooleanValue(true) and IntValue(1) differ.
            if (!(obj instanceof BooleanValue)) {
                return false;
            }
            BooleanValue booleanValue = (BooleanValue) obj;
            return this.value == booleanValue.value;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // true hashes to 1 and false to 0, consistent with equals, which compares only the
            // flag.
            boolean z = this.value;
            if (!z) {
                return 0;
            }
            return 1;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "BooleanValue(value=" + this.value + ")";
        }
    }

    @Serializable
    public static final class IntValue extends TariffSelectionValue {
        private final int value;

        /**
         * Applies the same seen check as BooleanValue: seen 0 throws, and seen 1 stores the int.
         */
        public IntValue(int seen, int value) {
            super(0);
            if (1 != (seen & 1)) {
                IntValueSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, IntValueSerializer.descriptor);
                throw null;
            }
            this.value = value;
        }

        public IntValue(int value) {
            super(null);
            this.value = value;
        }

        /**
         * Serializer for the int variant, built like BooleanValueSerializer but with the serial
         * name "int" and one int element.
         */
        public static final class IntValueSerializer implements GeneratedSerializer {
            public static final IntValueSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                IntValueSerializer intValueSerializer = new IntValueSerializer();
                INSTANCE = intValueSerializer;
                PluginGeneratedSerialDescriptor pluginLoadedRingLayer = new PluginGeneratedSerialDescriptor("int", intValueSerializer, 1);
                pluginLoadedRingLayer.addElement("value", false);
                descriptor = pluginLoadedRingLayer;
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
                return new KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                PluginGeneratedSerialDescriptor descriptor = IntValueSerializer.descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                beginStructure.decodeSequentially();
                int i = 1;
                int seen = 0;
                // Stays 0 until index 0 is read; if that never happens, the seen check in the
                // constructor throws, so this default is never kept.
                int value = 0;
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex == 0) {
                        value = beginStructure.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(descriptor);
                return new IntValue(seen, value);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                IntValue intValue = (IntValue) obj;
                PluginGeneratedSerialDescriptor descriptor = IntValueSerializer.descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                IntValue.writeSelf(intValue, beginStructure, descriptor);
                beginStructure.endStructure(descriptor);
            }
        }

        public static final class IntValueCompanion {
            public final KSerializer<IntValue> serializer() {
                return IntValueSerializer.INSTANCE;
            }
        }

        public static final void writeSelf(IntValue intValue, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            // The int is written as element 0, the only element.
            compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, intValue.value);
        }

        public static final IntValueCompanion Companion = new IntValueCompanion();

        public final int getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IntValue)) {
                return false;
            }
            IntValue intValue = (IntValue) obj;
            return this.value == intValue.value;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // The int is its own hash; for example, IntValue(42) hashes to 42.
            return this.value;
        }

        @Override // java.lang.Object
        public final String toString() {
            return MiscHelpers.concatKey("IntValue(value=", this.value, ")");
        }
    }

    @Serializable
    public static final class StringValue extends TariffSelectionValue {
        private final String value;

        /**
         * Deserialization constructor for strings; unlike the public constructor it makes no null
         * check of its own.
         */
        public StringValue(int seen, String value) {
            super(0);
            if (1 != (seen & 1)) {
                StringValueSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, StringValueSerializer.descriptor);
                throw null;
            }
            this.value = value;
        }

        public StringValue(String value) {
            super(null);
            // Throws a NullPointerException naming "value" when null is passed, so a StringValue
            // built here always holds a string.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public static final class StringValueSerializer implements GeneratedSerializer {
            public static final StringValueSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                StringValueSerializer stringValueSerializer = new StringValueSerializer();
                INSTANCE = stringValueSerializer;
                // "string" is the serial name that tells this subclass apart inside the sealed
                // serializer.
                PluginGeneratedSerialDescriptor pluginLoadedRingLayer = new PluginGeneratedSerialDescriptor("string", stringValueSerializer, 1);
                pluginLoadedRingLayer.addElement("value", false);
                descriptor = pluginLoadedRingLayer;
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
                return new KSerializer[]{StringSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                PluginGeneratedSerialDescriptor descriptor = StringValueSerializer.descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                beginStructure.decodeSequentially();
                int i = 1;
                int seen = 0;
                // Stays null unless index 0 is read, and in that case the seen check in the
                // constructor throws before a null could be stored.
                String str = null;
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex == 0) {
                        str = beginStructure.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(descriptor);
                return new StringValue(seen, str);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                StringValue stringValue = (StringValue) obj;
                PluginGeneratedSerialDescriptor descriptor = StringValueSerializer.descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                StringValue.writeSelf(stringValue, beginStructure, descriptor);
                beginStructure.endStructure(descriptor);
            }
        }

        public static final class StringValueCompanion {
            public final KSerializer<StringValue> serializer() {
                return StringValueSerializer.INSTANCE;
            }
        }

        public static final void writeSelf(StringValue stringValue, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            // The string is written as element 0.
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, stringValue.value);
        }

        public static final StringValueCompanion Companion = new StringValueCompanion();

        public final String getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StringValue)) {
                return false;
            }
            StringValue stringValue = (StringValue) obj;
            // Compares with equals and treats two nulls as equal.
            return Intrinsics.areEqual(this.value, stringValue.value);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Uses String.hashCode, so strings with equal content hash alike, matching equals.
            return this.value.hashCode();
        }

        @Override // java.lang.Object
        public final String toString() {
            return FloatUtils2.joinThree("StringValue(value=", this.value, ")");
        }
    }

    @Serializable
    public static final class TravellerListValue extends TariffSelectionValue {
        /**
         * Stored exactly as passed to either constructor; equals and hashCode work on this list.
         */
        private final List<Traveller> travellerList;

        /**
         * Applies the same seen check as the other variants; the list decoded through
         * childSerializers[0] is stored as given.
         */
        public TravellerListValue(int seen, List travellerList) {
            super(0);
            if (1 != (seen & 1)) {
                TravellerListValueSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 1, TravellerListValueSerializer.descriptor);
                throw null;
            }
            this.travellerList = travellerList;
        }


        public TravellerListValue(ArrayList travellerList) {
            super(null);
            this.travellerList = travellerList;
        }

        public static final class TravellerListValueSerializer implements GeneratedSerializer {
            public static final TravellerListValueSerializer INSTANCE;
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                TravellerListValueSerializer travellerListValueSerializer = new TravellerListValueSerializer();
                INSTANCE = travellerListValueSerializer;
                // "traveller list" is the serial name used by the sealed serializer, and the
                // single element is named "travellerList".
                PluginGeneratedSerialDescriptor pluginLoadedRingLayer = new PluginGeneratedSerialDescriptor("traveller list", travellerListValueSerializer, 1);
                pluginLoadedRingLayer.addElement("travellerList", false);
                descriptor = pluginLoadedRingLayer;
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
                // Reads the shared static array, so this method, writeSelf and deserialize all use
                // the same list serializer object.
                return new KSerializer[]{TravellerListValue.childSerializers[0]};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                PluginGeneratedSerialDescriptor descriptor = TravellerListValueSerializer.descriptor;
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                // Element serializers indexed by element index; only index 0 exists.
                KSerializer[] kSerializerArr = TravellerListValue.childSerializers;
                beginStructure.decodeSequentially();
                int i = 1;
                int seen = 0;
                List list = null;
                while (i != 0) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        i = 0;
                    } else if (decodeElementIndex == 0) {
                        // The list read so far is passed as the old value, so a repeated element
                        // gives the decoder the earlier result.
                        list = beginStructure.decodeSerializableElement(descriptor, 0, kSerializerArr[0], list);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                beginStructure.endStructure(descriptor);
                return new TravellerListValue(seen, list);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                TravellerListValue travellerListValue = (TravellerListValue) obj;
                PluginGeneratedSerialDescriptor descriptor = TravellerListValueSerializer.descriptor;
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                TravellerListValue.writeSelf(travellerListValue, beginStructure, descriptor);
                beginStructure.endStructure(descriptor);
            }
        }

        public static final class TravellerListValueCompanion {
            public final KSerializer<TravellerListValue> serializer() {
                return TravellerListValueSerializer.INSTANCE;
            }
        }

        public static final void writeSelf(TravellerListValue travellerListValue, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
            // Encodes the list with the same ArrayListSerializer that decoding uses.
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, childSerializers[0], travellerListValue.travellerList);
        }

        /**
         * Indexed like the descriptor; slot 0 holds a list serializer whose items are handled by
         * Traveller.Serializer.
         */
        public static final KSerializer[] childSerializers;

        static {
            KSerializer[] sArr = new KSerializer[1];
            ArrayListSerializer arrayListSerializer = new ArrayListSerializer(Traveller.Serializer.INSTANCE);
            sArr[0] = arrayListSerializer;
            childSerializers = sArr;
        }

        public static final TravellerListValueCompanion Companion = new TravellerListValueCompanion();

        public final List<Traveller> getTravellerList() {
            return this.travellerList;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TravellerListValue)) {
                return false;
            }
            TravellerListValue travellerListValue = (TravellerListValue) obj;
            // Lists compare element by element in order, so values holding equal Travellers in the
            // same order are equal.
            return Intrinsics.areEqual(this.travellerList, travellerListValue.travellerList);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.travellerList.hashCode();
        }

        @Override // java.lang.Object
        public final String toString() {
            return ComposeHelpers.concat("TravellerListValue(travellerList=", this.travellerList, ")");
        }
    }

    /**
     * Returns the polymorphic serializer for the base type; the double cast narrows the stored
     * KSerializer<Object>.
     */
    public static final class TariffSelectionValueCompanion {
        public final KSerializer<TariffSelectionValue> serializer() {
            // The first call triggers the lazy build in TariffSelectionValueTypes, and later calls
            // return the same stored serializer.
            return (KSerializer<TariffSelectionValue>) (KSerializer) TariffSelectionValue.cachedSerializer.getValue();
        }
    }

    public static final TariffSelectionValueCompanion Companion = new TariffSelectionValueCompanion();
}
