/*
 * Immutable holder for a headline, a text and an IconIdentifier, with a hand-written
 * kotlinx.serialization serializer. The descriptor fixes the element indexes as 0 headline, 1 text
 * and 2 icon. deserialize reads the elements in any order into locals, records each index it sees
 * as a bit, and passes that bitmask to the constructor, which rejects input that lacks any
 * element. serialize delegates to writeSelf, which writes the three elements in index order.
 * equals, hashCode and toString cover all three fields.
 */
package app.core;

import de.rendavia.mobility.journeyoptions.common.eos.IconIdentifier;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class InformationDto {
    public static final Companion Companion = new Companion();
    private final String headline;
    private final IconIdentifier icon;
    private final String text;

    /**
     * Per-element serializers by descriptor index. Only index 2 has an entry: an enum serializer
     * built from the IconIdentifier constants. The two string elements use StringSerializer
     * directly.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, (KSerializer) kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("de.rendavia.mobility.journeyoptions.common.eos.IconIdentifierDto",
            IconIdentifier.values())};

    public static final class Companion {
        public final KSerializer<InformationDto> serializer() {
            return InformationDtoSerializer.INSTANCE;
        }
    }

    public static final class InformationDtoSerializer implements GeneratedSerializer {
        public static final InformationDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            InformationDtoSerializer informationDtoSerializer = new InformationDtoSerializer();
            INSTANCE = informationDtoSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.journeyoptions" +
                    ".common.eos.InformationDto", informationDtoSerializer, 3);
            // The order of these calls sets the indexes that deserialize, writeSelf and
            // childSerializers rely on, so reordering them would shift all three. The false flag
            // marks each element as not optional.
            pluginGeneratedSerialDescriptor.addElement("headline", false);
            pluginGeneratedSerialDescriptor.addElement("text", false);
            pluginGeneratedSerialDescriptor.addElement("icon", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            KSerializer<Object>[] kSerializerArr = InformationDto.serializers;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            boolean decodingSerializableElement = true;
            IconIdentifier icon = null;
            String headline = null;
            String text = null;
            int seen = 0;
            // The loop runs until decodeElementIndex returns -1 for the end of the structure. An
            // element that appears twice overwrites the local read earlier.
            while (decodingSerializableElement) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    decodingSerializableElement = false;
                } else if (decodeElementIndex == 0) {
                    headline = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, headline);
                    // Each index sets one bit: headline 1, text 2, icon 4. Input with only
                    // headline and icon gives seen = 1 | 4 = 5.
                    seen |= 1;
                } else if (decodeElementIndex != 1) {
                    if (decodeElementIndex != 2) {
                        // Any index other than -1, 0, 1 or 2 raises UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    icon = (IconIdentifier) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], icon);
                    seen |= 4;
                } else {
                    text = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The object is built only after endStructure, so a missing element is reported once
            // the whole structure has been consumed.
            return new InformationDto(seen, headline, text, icon);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = InformationDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Headline and icon are declared nullable here, while text is not, which matches the
            // use of encodeStringElement for text.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(kSerializerArr[2])};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            InformationDto informationDto = (InformationDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(informationDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            InformationDto.writeSelf(informationDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public InformationDto(int seen, String headline, String text, IconIdentifier icon) {
        // all three fields are required
        if (7 != (seen & 7)) {
            InformationDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 7, InformationDtoSerializer.descriptor);
            // throwMissingFieldException always throws, so this line is not reached.
            throw null;
        }
        this.headline = headline;
        this.text = text;
        this.icon = icon;
    }

    public static final void writeSelf(InformationDto informationDto, CompositeEncoder encoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        KSerializer<Object>[] kSerializerArr = serializers;
        // Elements are written in the order 0, 1, 2 to match the descriptor. Text goes through
        // encodeStringElement and the other two through their serializers.
        encoder.encodeSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, informationDto.headline);
        encoder.encodeStringElement(serialDescriptor, 1, informationDto.text);
        encoder.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], informationDto.icon);
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final IconIdentifier getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InformationDto)) {
            return false;
        }
        InformationDto informationDto = (InformationDto) obj;
        // The strings are compared with areEqual, which accepts nulls. The icon is compared by
        // reference, which is enough for enum constants.
        return Intrinsics.areEqual(this.headline, informationDto.headline) && Intrinsics.areEqual(this.text, informationDto.text) && this.icon ==
                informationDto.icon;
    }

    @Override
    public final int hashCode() {
        String str = this.headline;
        // A null headline contributes 0 before the multiply by 31. HashCombiner.hashString then
        // folds in the text, and the icon's hash, or 0 for null, is added last.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        IconIdentifier icon = this.icon;
        return HashCombiner.hashString(this.text, hashCode, 31) + (icon != null ? icon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.headline;
        String str2 = this.text;
        // For example, headline A, text B and icon X give InformationDto(headline=A, text=B,
        // icon=X).
        return StringBuilderFactory.create("InformationDto(headline=", str, ", text=", str2, ", icon=").append(this.icon).append(")")
                .toString();
    }

}
