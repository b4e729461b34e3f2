/*
 * Request body that wraps one TariffSelectionDto under the key "tariffSelection". Its
 * kotlinx.serialization serializer is built on the library's plugin helper classes. The Companion
 * hands out the Serializer singleton, whose descriptor has one required element that is read and
 * written with TariffSelectionDto's own serializer. Equality, hash code and string form all
 * delegate to the wrapped DTO, and the constructor rejects null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TariffSelectionRequest {
    public static final Companion Companion = new Companion();
    private final TariffSelectionDto tariffSelection;

    public static final class Companion {
        public final KSerializer<TariffSelectionRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer<TariffSelectionRequest> {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name and 1 is the element count.
            // INSTANCE is passed so that the descriptor can reach childSerializers.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.core.TariffSelectionRequest", INSTANCE, 1);
            // false marks the element as required, so deserialize insists on seeing it.
            serialDesc.addElement("tariffSelection", false);
            descriptor = serialDesc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{TariffSelectionDto.Serializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final TariffSelectionRequest deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            TariffSelectionDto tariffSelection = null;
            // Bit mask of the elements read so far; bit 0 stands for tariffSelection, the only
            // element.
            int seen = 0;
            while (true) {
                // Every index other than DECODE_DONE is treated as element 0, because the
                // descriptor declares no other.
                int index = composite.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // The value read so far is handed back as the previous value, so a repeated key
                // goes through the decoder again instead of being rejected here.
                tariffSelection = composite.decodeSerializableElement(descriptor, 0, TariffSelectionDto.Serializer.INSTANCE, tariffSelection);
                seen |= 1;
            }
            composite.endStructure(descriptor);
            // Example: for an empty object {} the mask stays 0, which is not the required mask 1,
            // so a missing field exception is thrown that names tariffSelection.
            if (seen != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            }
            return new TariffSelectionRequest(tariffSelection);
        }

        @Override
        public final void serialize(Encoder encoder, TariffSelectionRequest value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The element is always written and is never null, because the constructor has already
            // checked it.
            composite.encodeSerializableElement(descriptor, 0, TariffSelectionDto.Serializer.INSTANCE, value.tariffSelection);
            composite.endStructure(descriptor);
        }
    }

    public TariffSelectionRequest(TariffSelectionDto tariffSelection) {
        // A null passed from Java fails here with an exception that names the parameter, which
        // keeps hashCode and serialize from ever meeting a null DTO.
        Intrinsics.checkNotNullParameter(tariffSelection, "tariffSelection");
        this.tariffSelection = tariffSelection;
    }

    public final TariffSelectionDto getTariffSelection() {
        return this.tariffSelection;
    }

    @Override
    public final boolean equals(Object other) {
        // Two requests are equal when their DTOs are equal under the DTO's own equals.
        return this == other || (other instanceof TariffSelectionRequest && Intrinsics.areEqual(this.tariffSelection, ((TariffSelectionRequest) other).tariffSelection));
    }

    @Override
    public final int hashCode() {
        return this.tariffSelection.hashCode();
    }

    @Override
    public final String toString() {
        return "TariffSelectionRequest(tariffSelection=" + this.tariffSelection + ")";
    }
}
