/*
 * Holds one storage response entry made of three strings, key, value and updatedAt, together with
 * its kotlinx.serialization serializer. Decoding reads elements by index, sets one bit per field
 * seen in a mask and hands the mask to the constructor, which rejects the object unless all three
 * bits are set. Encoding writes the three fields in descriptor order through write, and equality
 * and hashing cover all three fields.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class StorageResponseEntryDto {
    /**
     * Companion.serializer() is the entry point that returns the shared Serializer instance.
     */
    public static final Companion Companion = new Companion();
    private final String key;
    private final String updatedAt;
    private final String value;

    /**
     * i is the presence mask: bit 1 for key, bit 2 for value, bit 4 for updatedAt. For example, i
     * = 5 (key and updatedAt seen) gives 5 & 7 = 5, not 7, so the missing-field exception is
     * thrown and names value as missing.
     */
    public StorageResponseEntryDto(int i, String key, String value, String updatedAt) {
        if (7 != (i & 7)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 7, Serializer.descriptor);
            throw null;
        }
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    /**
     * Indices 0, 1 and 2 must match the order in which the descriptor adds key, value and
     * updatedAt; a mismatch would write a field under another's name.
     */
    public static final void write(StorageResponseEntryDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.key);
        output.encodeStringElement(serialDesc, 1, self.value);
        output.encodeStringElement(serialDesc, 2, self.updatedAt);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Element count 3 matches the three addElement calls; each is marked non-optional with
            // false, so all three must appear in decoded input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.storage.dto.StorageResponseEntryDto", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("key", false);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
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
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            boolean z = true;
            int i = 0;
            String key = null;
            String value = null;
            String updatedAt = null;
            while (z) {
                // Index -1 is CompositeDecoder.DECODE_DONE and ends the loop; indices 0 to 2 store
                // a field and set its bit, and any other index throws UnknownFieldException. A
                // repeated index overwrites the earlier value while its bit stays set.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex == 2) {
                                updatedAt = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                                i |= 4;
                            } else {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        } else {
                            value = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                            i |= 2;
                        }
                    } else {
                        key = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    z = false;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Fields left null here have unset bits, so the constructor's mask check fails before
            // they are stored; for example, input with only key and value gives i = 3.
            return new StorageResponseEntryDto(i, key, value, updatedAt);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in descriptor order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StorageResponseEntryDto self = (StorageResponseEntryDto)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            StorageResponseEntryDto.write(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed here.
            return EmptyArrays.emptyItems;
        }
    }

    public static final class Companion {
        public final KSerializer<StorageResponseEntryDto> serializer() {
            return StorageResponseEntryDto.Serializer.INSTANCE;
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageResponseEntryDto)) {
            return false;
        }
        StorageResponseEntryDto storageResponseEntryDto = (StorageResponseEntryDto) other;
        // Compares fields null-safely in key, value, updatedAt order and stops at the first
        // difference.
        if (!Intrinsics.areEqual(this.key, storageResponseEntryDto.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, storageResponseEntryDto.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedAt, storageResponseEntryDto.updatedAt);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 31 times key's hash, lets HashCodes.combineString fold in value, then adds
        // updatedAt's hash.
        int combined = HashCodes.combineString(this.value, this.key.hashCode() * 31, 31);
        return this.updatedAt.hashCode() + combined;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StorageResponseEntryDto(key=" + this.key + ", value=" + this.value + ", updatedAt=" + this.updatedAt + ")";
    }
}
