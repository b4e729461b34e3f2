/*
 * Serializable section with a nullable headline and a list of OptionElement, read and written
 * through its nested Serializer. deserialize accepts the fields in any order, marks each one seen
 * in a bit mask and passes the mask to the constructor, which rejects input missing either field.
 * write encodes the two fields in descriptor order.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class SectionDto {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 stays null because the headline uses StringSerializer directly; slot 1 holds the list
     * serializer shared by decoding, encoding and childSerializers().
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer<>(OptionElement.Companion.serializer())};
    private final List<OptionElement> elements;
    private final String headline;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionDto)) {
            return false;
        }
        SectionDto sectionDto = (SectionDto) obj;
        if (!Intrinsics.areEqual(this.headline, sectionDto.headline)) {
            return false;
        }
        return Intrinsics.areEqual(this.elements, sectionDto.elements);
    }

    public final List<OptionElement> getElements() {
        return this.elements;
    }

    public final String getHeadline() {
        return this.headline;
    }

    @Override
    public final int hashCode() {
        String str = this.headline;
        // Reads elements without a null check; instances from deserialize always have a list
        // there. A null headline contributes 0.
        return this.elements.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SectionDto(headline=" + this.headline + ", elements=" + this.elements + ')';
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.journeyoptions.common.eos.SectionDto", serializer, 2);
            // Both elements are added as not optional, so the descriptor marks them as required.
            pluginGeneratedSerialDescriptor.addElement("headline", false);
            pluginGeneratedSerialDescriptor.addElement("elements", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder b = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] kSerializerArr = SectionDto.childSerializers;
            b.decodeSequentially();
            Object headline = null;
            int i = 0;
            boolean z = true;
            Object elements = null;
            while (z) {
                // decodeElementIndex returns -1 when no fields remain, and that value ends the
                // loop.
                int n = b.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (n == -1) {
                    z = false;
                } else if (n == 0) {
                    headline = b.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, headline);
                    // Bit 1 records that the headline key was present, even when its value is
                    // null.
                    i |= 1;
                } else if (n == 1) {
                    elements = b.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], elements);
                    i |= 2;
                } else {
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(n);
                }
            }
            b.endStructure(pluginGeneratedSerialDescriptor);
            // The constructor checks the mask. For example, input with only a headline leaves the
            // mask at 1, and 1 & 3 != 3 raises the missing-field error.
            return new SectionDto(i, (String) headline, (List<OptionElement>) (List) elements);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Wraps the headline serializer as nullable to match
            // decodeNullableSerializableElement.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), SectionDto.childSerializers[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SectionDto sectionDto = (SectionDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sectionDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder b = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Writes the fields between beginStructure and endStructure, which closes the object
            // once both are written.
            SectionDto.write(sectionDto, b, pluginGeneratedSerialDescriptor);
            b.endStructure(pluginGeneratedSerialDescriptor);
        }

        public Serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer<SectionDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public SectionDto(int i, String str, List list) {
        // The value 3 sets both bits: 1 for headline and 2 for elements.
        if (3 != (i & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            throw null;
        }
        this.headline = str;
        this.elements = list;
    }

    public static final void write(SectionDto sectionDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, sectionDto.headline);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], sectionDto.elements);
    }
}
