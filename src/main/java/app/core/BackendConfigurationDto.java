/*
 * Holds a name and a map of string keys to JSON values, with a nested kotlinx.serialization
 * serializer. deserialize reads the two elements in whatever order the decoder reports them and
 * records each in a bit mask. It then hands the mask to the constructor, which raises a
 * missing-field error unless both bits are set. serialize opens a structure and leaves the field
 * writing to writeSelf, which reads the map serializer from the shared childSerializers array.
 * equals, hashCode and toString cover both fields.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * External representation of a backend configuration.
 */
@Serializable
public final class BackendConfigurationDto {

    private final String name;
    /**
     * Written under the serial element name source, not backendConfiguration, and decoded by a
     * LinkedHashMapSerializer of string keys to JsonElement values.
     */
    private final Map<String, JsonElement> backendConfiguration;

    /**
     * seen is the mask built by deserialize: value 1 for name, value 2 for the map. For example,
     * input with only name gives seen 1, and 1 & 3 is 1, not 3, so throwMissingFieldException is
     * called with the expected mask 3.
     */
    public BackendConfigurationDto(int seen, String backendName, Map<String, JsonElement> backendConfiguration) {
        // both elements are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, BackendConfigurationDtoSerializer.descriptor);
            throw null;
        }
        this.name = backendName;
        this.backendConfiguration = backendConfiguration;
    }

    public Map<String, JsonElement> getBackendConfiguration() {
        return backendConfiguration;
    }

    /**
     * Returns the shared serializer singleton through serializer().
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public KSerializer<BackendConfigurationDto> serializer() {
            return (KSerializer)BackendConfigurationDto.BackendConfigurationDtoSerializer.INSTANCE;
        }
    }

    public static final class BackendConfigurationDtoSerializer implements GeneratedSerializer {
        public static final BackendConfigurationDto.BackendConfigurationDtoSerializer INSTANCE;
        /**
         * Built once in the static block below with two required elements: name at index 0 and
         * source at index 1. deserialize, writeSelf and childSerializers all rely on these
         * indices.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return (SerialDescriptor)descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // reading becomes 0 when decodeElementIndex returns -1, the end-of-structure value.
            // Any index other than -1, 0 or 1 raises UnknownFieldException.
            int reading = 1;
            Object name = null;
            Object configuration = null;
            int seen = 0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = BackendConfigurationDto.BackendConfigurationDtoSerializer.descriptor;
            CompositeDecoder decoder1 = decoder.beginStructure((SerialDescriptor) serialDesc);
            KSerializer[] arr = BackendConfigurationDto.childSerializers;
            // The result of decodeSequentially is not used, so elements are always read one at a
            // time through decodeElementIndex.
            decoder1.decodeSequentially();
            while (reading != 0) {
                int index = decoder1.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // Any map already decoded for this element is passed in as the previous
                        // value.
                        configuration = ((Map) decoder1.decodeSerializableElement(serialDesc, 1, arr[1], configuration));
                        seen |= 2;
                    } else {
                        name = decoder1.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    }
                } else { reading = 0; }
            }
            decoder1.endStructure(serialDesc);
            // The check for missing elements happens in the constructor, after endStructure has
            // closed the input.
            return new BackendConfigurationDto(seen, ((String)name), ((Map) configuration));
        }
        @Override
        public void serialize(Encoder encoder, Object value) {
            BackendConfigurationDto dto = (BackendConfigurationDto)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor serialdesc = BackendConfigurationDto.BackendConfigurationDtoSerializer.descriptor;
            CompositeEncoder encoderBeginStructure = ((Encoder) encoder).beginStructure((SerialDescriptor) serialdesc);
            BackendConfigurationDto.writeSelf(dto, encoderBeginStructure, serialdesc);
            encoderBeginStructure.endStructure((SerialDescriptor) serialdesc);
        }
        @Override
        public KSerializer[] childSerializers() {
            // Index 0 of the static array is null, so the string serializer is put in its place
            // here and callers get a full pair.
            KSerializer[] arr = BackendConfigurationDto.childSerializers;
            return new KSerializer[] { StringSerializer.INSTANCE, arr[1] };
        }

        static {
            BackendConfigurationDto.BackendConfigurationDtoSerializer backendConfigurationDtoSerializer = new BackendConfigurationDto.BackendConfigurationDtoSerializer();
            INSTANCE = backendConfigurationDtoSerializer;
            PluginGeneratedSerialDescriptor serialdesc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.configuration.BackendConfigurationDto", ((GeneratedSerializer)backendConfigurationDtoSerializer), 2);
            serialdesc.addElement("name", false);
            serialdesc.addElement("source", false);
            descriptor = serialdesc;
        }
    }

    /**
     * Index 0 stays null because name goes through encodeStringElement and decodeStringElement
     * directly; only index 1 is read from this array.
     */
    public static final KSerializer[] childSerializers;

    static {
        KSerializer[] arr = new KSerializer[2];
        arr[0] = null;
        arr[1] = (KSerializer)(new LinkedHashMapSerializer(StringSerializer.INSTANCE, (KSerializer)JsonElementSerializer.INSTANCE));
        childSerializers = arr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof BackendConfigurationDto)) { return false; }
        BackendConfigurationDto resource = (BackendConfigurationDto)other;
        if (!Intrinsics.areEqual(this.name, resource.name)) { return false; }
        if (!Intrinsics.areEqual(backendConfiguration, resource.backendConfiguration)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() {
        // Combines the field hashes as name * 31 + map. For example, hashes 2 and 5 give 67.
        return ((name.hashCode() * 31) + backendConfiguration.hashCode());
    }
    @Override
    public final String toString() {
        return ("BackendConfigurationDto(name=" + name + ", backendConfiguration=" + backendConfiguration + ')');
    }

    /**
     * Writes element 0 and then element 1. The caller must open the structure with the same
     * descriptor before this call and close it afterwards.
     */
    public static final void writeSelf(BackendConfigurationDto self, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDesc) {
        compositeEncoder.encodeStringElement(serialDesc, 0, self.name);
        compositeEncoder.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.backendConfiguration);
    }
}
