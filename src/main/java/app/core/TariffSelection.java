/*
 * Serializable value that holds a map from option keys to TariffSelectionValue, with generated
 * kotlinx.serialization support. Encoding goes from serialize to writeSelf, which writes the map
 * as element 0 through the map serializer in $childSerializers. Decoding reads element indices
 * until the decoder reports the end, collects the map and a bitmask of seen elements, and passes
 * both to the (int, Map) constructor, which rejects a missing map. equals, hashCode and toString
 * all delegate to the map.
 */
package app.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class TariffSelection {
    /**
     * Index 0 matches the descriptor's only element, optionValues; writeSelf, childSerializers and
     * deserialize all read this slot.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new MapSerializer2(StringSerializer.INSTANCE, TariffSelectionValue.Companion.serializer())};
    public static final Companion Companion = new Companion();
    /**
     * hashCode dereferences this field, so a null map, which decoding an explicit null can
     * produce, makes hashCode throw NullPointerException, while equals accepts it.
     */
    private final Map<String, TariffSelectionValue> optionValues;

    public TariffSelection(int i, Map map) {
        // Bit 0 of the mask marks optionValues as decoded. When it is clear, PluginExceptionsKt.throwMissingFieldException is called, and
        // throw null ensures the constructor never completes.
        if (1 != (i & 1)) {
            TariffSelectionSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, TariffSelectionSerializer.descriptor);
            throw null;
        }
        this.optionValues = map;
    }

    public static final void writeSelf(TariffSelection self, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDesc) {
        // The map is always written, with no check for a default value.
        compositeEncoder.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.optionValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffSelection)) {
            return false;
        }
        TariffSelection tariffSelection = (TariffSelection) other;
        if (!Intrinsics.areEqual(this.optionValues, tariffSelection.optionValues)) {
            return false;
        }
        return true;
    }

    public final Map<String, TariffSelectionValue> getOptionValues() {
        return this.optionValues;
    }

    @Override
    public final int hashCode() {
        return this.optionValues.hashCode();
    }

    @Override
    public final String toString() {
        return "TariffSelection(optionValues=" + this.optionValues + ")";
    }

    public TariffSelection(Map<String, ? extends TariffSelectionValue> optionValues) {
        // The unchecked cast changes only the static type; the same map object is stored.
        this.optionValues = (Map<String, TariffSelectionValue>) optionValues;
    }

    public static final class Companion {
        public final KSerializer<TariffSelection> serializer() {
            return TariffSelectionSerializer.INSTANCE;
        }
    }

    public static final class TariffSelectionSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final TariffSelectionSerializer INSTANCE;

        static {
            TariffSelectionSerializer tariffSelectionSerializer = new TariffSelectionSerializer();
            INSTANCE = tariffSelectionSerializer;
            // The descriptor reports this serial name for the type, and its element order must
            // match $childSerializers; addElement with false marks optionValues as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.travel.tariff.TariffSelection", tariffSelectionSerializer, 1);
            pluginGeneratedSerialDescriptor.addElement("optionValues", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{TariffSelection.$childSerializers[0]};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class is not generic, so there are no type-parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] kSerializerArr = TariffSelection.$childSerializers;
            beginStructure.decodeSequentially();
            boolean z = true;
            int i = 0;
            Map map = null;
            while (z) {
                // -1 is CompositeDecoder.DECODE_DONE, the end-of-structure marker; any index other
                // than 0 is an unknown field.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // An explicit null is accepted here and stored as is; bit 0 is set whether or
                    // not the value was null.
                    map = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], map);
                    i |= 1;
                } else {
                    z = false;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Input that contains optionValues gives mask 1 and builds normally; input without it
            // leaves mask 0, and the constructor throws a missing-field exception.
            return new TariffSelection(i, map);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TariffSelection value = (TariffSelection) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // beginStructure and endStructure bracket writeSelf so that the encoder opens and
            // closes the object around element 0.
            writeSelf(value, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }
}
