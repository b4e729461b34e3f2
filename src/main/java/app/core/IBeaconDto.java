/*
 * Models an iBeacon record (a UUID string, two integer values and a list of event records) and
 * converts it to and from kotlinx.serialization formats. The nested Serializer builds one
 * descriptor whose four required elements, indexed 0 to 3, fix the order that write emits and that
 * deserialize maps back by index. Decoding collects the fields into locals and records each field
 * read as a bit in a mask. It then hands the mask and values to the mask-checking constructor,
 * which throws unless all four bits are set. Companion.serializer returns the same singleton
 * serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class IBeaconDto {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 3 holds a serializer, a list serializer for the event elements; slots 0 to 2 stay
     * null because the string and int fields are encoded with primitive element calls.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(IBeaconEventDto.Serializer.INSTANCE)};
    private final String uuid;
    private final int dataMajor;
    private final int dataMinor;
    private final List<IBeaconEventDto> events;

    /**
     * Called from deserialize with the mask it built: uuid sets 1, dataMajor sets 2, dataMinor
     * sets 4 and events sets 8.
     */
    public IBeaconDto(int seen, String uuid, int dataMajor, int dataMinor, List events) {
        // All four fields are required; the low four bits mark which ones were read.
        if (15 != (seen & 0xf)) {
            Serializer.INSTANCE.getClass();
            // Example: a payload without dataMinor yields seen 11, and 11 & 15 is not 15, so the
            // library helper throws a missing-field exception built from the descriptor's element
            // names.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.descriptor);
            throw null;
        }
        this.uuid = uuid;
        this.dataMajor = dataMajor;
        this.dataMinor = dataMinor;
        this.events = events;
    }

    /**
     * Constructor for building a record directly in code; only events is checked for null here.
     */
    public IBeaconDto(String uuid, int dataMajor, int dataMinor, List<IBeaconEventDto> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.uuid = uuid;
        this.dataMajor = dataMajor;
        this.dataMinor = dataMinor;
        this.events = events;
    }

    /**
     * Element indices 0 to 3 must match the addElement order in the descriptor, since deserialize
     * maps indices back to fields the same way; the caller opens and closes the structure around
     * this call.
     */
    public static final void write(IBeaconDto value, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, value.uuid);
        output.encodeIntElement(serialDesc, 1, value.dataMajor);
        output.encodeIntElement(serialDesc, 2, value.dataMinor);
        output.encodeSerializableElement(serialDesc, 3, childSerializers[3], value.events);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IBeaconDto)) {
            return false;
        }
        IBeaconDto that = (IBeaconDto) o;
        if (!Intrinsics.areEqual(uuid, that.uuid)) {
            return false;
        }
        if (dataMajor != that.dataMajor) {
            return false;
        }
        if (dataMinor != that.dataMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(events, that.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, starting from the uuid
        // hash times 31, so records that are equal produce the same hash.
        int hash = uuid.hashCode() * 31;
        int hash1 = HashCombiner.mix(dataMajor, hash, 31);
        int hash2 = HashCombiner.mix(dataMinor, hash1, 31);
        return events.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "IBeaconDto(uuid=" + uuid + ", dataMajor=" + dataMajor + ", dataMinor=" + dataMinor + ", events="
                + events + ")";
    }

    public static final class Companion {
        public final KSerializer<IBeaconDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Registers four elements, all marked as not optional, which is why the decoded mask
            // must equal 15.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.IBeaconDto", INSTANCE, 4);
            pluginDescriptor.addElement("uuid", false);
            pluginDescriptor.addElement("dataMajor", false);
            pluginDescriptor.addElement("dataMinor", false);
            pluginDescriptor.addElement("events", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            KSerializer[] childSerializers = IBeaconDto.childSerializers;
            compositeDecoder.decodeSequentially();
            String uuid = null;
            List events = null;
            int seen = 0;
            int dataMajor = 0;
            int dataMinor = 0;
            int reading = 1;
            // Runs until decodeElementIndex returns -1, meaning no elements remain; elements may
            // arrive in any order and each is routed by its index.
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // Any index outside 0 to 3 aborts decoding.
                                    throw new UnknownFieldException(index);
                                }
                                // The list decoded so far is passed in as the previous value, so a
                                // repeated events element reaches the list serializer together
                                // with it.
                                events = compositeDecoder.decodeSerializableElement(desc, 3, childSerializers[3], events);
                                seen |= 8;
                                continue;
                            }
                            dataMinor = compositeDecoder.decodeIntElement(desc, 2);
                            seen |= 4;
                            continue;
                        }
                        dataMajor = compositeDecoder.decodeIntElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    uuid = compositeDecoder.decodeStringElement(desc, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            compositeDecoder.endStructure(desc);
            // The missing-field check happens in the constructor, after the structure has been
            // closed.
            return new IBeaconDto(seen, uuid, dataMajor, dataMinor, events);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] childSerializers = IBeaconDto.childSerializers;
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            // Both int elements share the same int serializer.
            serializers[2] = serializers[1] = IntSerializer.INSTANCE;
            // Reuses the shared list serializer, so this array and the static one agree on the
            // events element.
            serializers[3] = childSerializers[3];
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            IBeaconDto that = (IBeaconDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(that, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // beginStructure and endStructure bracket write, which emits only the four elements.
            CompositeEncoder output = encoder.beginStructure(desc);
            IBeaconDto.write(that, output, desc);
            output.endStructure(desc);
        }
    }
}
