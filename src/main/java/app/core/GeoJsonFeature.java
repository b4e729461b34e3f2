/*
 * Holds one geo feature, a geometry plus a string-keyed map of JSON properties, and carries its
 * own kotlinx.serialization serializer. Serializer.serialize opens a structure, lets writeSelf
 * write element 0 (geometry) and element 1 (properties), then closes it. Decoding reads element
 * indices until the decoder reports the end, records each field it sees as a bit, and passes the
 * mask to a constructor that rejects any object missing a field. The descriptor, the
 * childSerializers array and both code paths must keep the same element order.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class GeoJsonFeature {
    /**
     * Entry point for callers that need the serializer; it only returns the shared Serializer
     * instance.
     */
    public static final SerializerAccess Companion = new SerializerAccess();
    private final GeoJsonGeometry geometry;
    private final Map<String, JsonElement> properties;
    /**
     * Index 0 serializes any GeoJsonGeometry by picking the serializer that matches its subclass,
     * point or polygon. Index 1 handles the properties map with string keys and JSON element
     * values. The indices match the descriptor's element numbers.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new SealedClassSerializer<>("de.rendavia.xixo.sdk.internal.xixo.geofence.GeoJsonGeometry", Reflection.getOrCreateKotlinClass(GeoJsonGeometry.class), new KClass[]{Reflection.getOrCreateKotlinClass(GeoJsonPoint.class), Reflection.getOrCreateKotlinClass(GeoJsonPolygon.class)}, new KSerializer[]{GeoJsonPoint.Serializer.INSTANCE, GeoJsonPolygon.Serializer.INSTANCE}, new Annotation[0]), new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE)};

    // Deserialization constructor: every bit of the mask must be set, otherwise a field is missing.
    public GeoJsonFeature(int i, GeoJsonGeometry geometry, Map properties) {
        // geometry sets bit 1 and properties sets bit 2, so a payload with only geometry gives 1 &
        // 3 = 1, which is not 3, and the missing-field exception reports properties as absent.
        if ((i & 3) != 3) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            // throw null runs only if the call above returned, and it would then raise a
            // NullPointerException, so no instance is built with a field absent.
            throw null;
        }
        this.geometry = geometry;
        this.properties = properties;
    }

    /**
     * Writes both fields unconditionally and in index order. It must run between beginStructure
     * and endStructure on the same descriptor, as serialize does.
     */
    public static final void writeSelf(GeoJsonFeature geoJsonFeature, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer<Object>[] kSerializerArr = childSerializers;
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], geoJsonFeature.geometry);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], geoJsonFeature.properties);
    }

    public final GeoJsonGeometry getGeometry() {
        return this.geometry;
    }

    public final Map<String, JsonElement> getProperties() {
        return this.properties;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. Map hashing goes by contents, so two features with
        // equal entries hash alike.
        return this.properties.hashCode() + (this.geometry.hashCode() * 31);
    }

    @Override
    public final String toString() {
        GeoJsonGeometry geoJsonGeometry = this.geometry;
        Map<String, JsonElement> map = this.properties;
        StringBuilder sb = new StringBuilder();
        sb.append("GeoJsonFeature(geometry=");
        sb.append((Object) geoJsonGeometry);
        sb.append(", properties=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise both fields must match, and map
        // equality ignores entry order.
        if (this != obj) {
            if (!(obj instanceof GeoJsonFeature)) {
                return false;
            }
            GeoJsonFeature geoJsonFeature = (GeoJsonFeature) obj;
            if (!Intrinsics.areEqual(this.geometry, geoJsonFeature.geometry) || !Intrinsics.areEqual(this.properties, geoJsonFeature.properties)) {
                return false;
            }
        }
        return true;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = GeoJsonFeature.childSerializers;
            // Returns a fresh array holding the same two shared serializers, so writing into it
            // leaves the static array unchanged.
            return new KSerializer[]{kSerializerArr[0], kSerializerArr[1]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Two elements are each added with optional set to false, so both are required, and
            // their insertion order fixes indices 0 and 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.geofence.GeoJsonFeature", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("geometry", false);
            pluginGeneratedSerialDescriptor.addElement("properties", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GeoJsonFeature value = (GeoJsonFeature) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            GeoJsonFeature.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = GeoJsonFeature.childSerializers;
            beginStructure.K();
            GeoJsonGeometry geoJsonGeometry = null;
            Map map = null;
            int i = 0;
            boolean reading = true;
            while (reading) {
                // -1 means the decoder has no more elements; any index above 1 is rejected with
                // UnknownFieldException rather than skipped.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The value decoded earlier is passed back in, so a repeated key reaches the
                    // serializer together with what was read before, and the bit simply stays set.
                    geoJsonGeometry = (GeoJsonGeometry) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], geoJsonGeometry);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    map = (Map) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], map);
                    i |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Nulls left for unseen fields never reach a finished object, because the constructor
            // throws unless both low bits of i are set.
            return new GeoJsonFeature(i, geoJsonGeometry, map);
        }
    }

    public static final class SerializerAccess {
        public final KSerializer<GeoJsonFeature> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
