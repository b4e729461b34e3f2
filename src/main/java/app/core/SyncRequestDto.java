/*
 * Serializable sync request carrying an optional list of anonymous ticket entries, with its
 * kotlinx.serialization serializer. serialize opens a structure and calls the static write, which
 * emits the list only when it is non-null or the format asks for defaults. deserialize reads
 * indices until done and sets a bit when the list arrives. It passes the bit and the value to the
 * mask constructor, which falls back to null when the list is absent. The companion's serializer()
 * returns the one shared serializer instance, and $childSerializers holds the list serializer used
 * in both directions.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class SyncRequestDto {
    private final List<AnonymousTicketsDto> anonymousTickets;
    public static final Companion Companion = new Companion();

    /**
     * Single slot for element 0: an ArrayList of entries, each handled by AnonymousTicketsDto's
     * serializer.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer(AnonymousTicketsDto.AnonymousTicketsDtoSerializer.INSTANCE)};

    public static final class SyncRequestDtoSerializer implements GeneratedSerializer {
        public static final SyncRequestDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            SyncRequestDtoSerializer syncRequestDtoSerializer = new SyncRequestDtoSerializer();
            INSTANCE = syncRequestDtoSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.SyncRequestDto", syncRequestDtoSerializer, 1);
            // The serial name anonymous_tickets differs from the field name. true marks the
            // element optional, so input without it decodes without error.
            pluginGeneratedSerialDescriptor.addElement("anonymous_tickets", true);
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
            // The result is ignored, so every format goes through the index loop below.
            beginStructure.decodeSequentially();
            boolean running = true;
            int i = 0;
            List list = null;
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 means no more elements, which ends the loop.
                if (decodeElementIndex == -1) {
                    running = false;
                } else {
                    if (decodeElementIndex != 0) {
                        // Only index 0 exists, so any other index aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    KSerializer<Object>[] walletObjectsImpl = SyncRequestDto.$childSerializers;
                    // The nullable variant accepts an explicit null in the input. The list decoded
                    // so far is passed as the old value.
                    list = (List) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, walletObjectsImpl[0], list);
                    i |= 1;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // If the element never appeared, i stays 0 and the constructor stores null.
            return new SyncRequestDto(i, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] walletObjectsImpl = SyncRequestDto.$childSerializers;
            // Wrapped with getNullable so the element accepts null, matching the nullable decode
            // and encode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(walletObjectsImpl[0])};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SyncRequestDto self = (SyncRequestDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            SyncRequestDto.write(self, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SyncRequestDto> serializer() {
            return SyncRequestDtoSerializer.INSTANCE;
        }
    }

    public SyncRequestDto(int i, List list) {
        // For example, input with no anonymous_tickets leaves i = 0 and stores null. Input that
        // has the key sets i = 1 and stores the decoded list.
        if ((i & 1) == 0) {
            this.anonymousTickets = null;
        } else {
            this.anonymousTickets = list;
        }
    }

    public SyncRequestDto(List<AnonymousTicketsDto> list) {
        this.anonymousTickets = list;
    }

    /**
     * The default request has no list.
     */
    public SyncRequestDto() {
        this(null);
    }

    public static final void write(SyncRequestDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // A null list is omitted unless the format encodes defaults. In that case, or when the
        // list is non-null, it is written, possibly as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.anonymousTickets != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, $childSerializers[0], self.anonymousTickets);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncRequestDto)) {
            return false;
        }
        SyncRequestDto other = (SyncRequestDto) obj;
        if (!Intrinsics.areEqual(this.anonymousTickets, other.anonymousTickets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<AnonymousTicketsDto> list = this.anonymousTickets;
        // null hashes to 0. An empty list hashes to 1 under the List contract, so the two differ.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concat("SyncRequestDto(anonymousTickets=", this.anonymousTickets, ")");
    }
}
