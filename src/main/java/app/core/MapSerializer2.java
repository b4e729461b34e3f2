/*
 * Serializes maps of K to V by handing every encode and decode to a LinkedHashMapSerializer built
 * from the two element serializers, so decoded maps keep the encoded entry order. The builder and
 * size helpers work on LinkedHashMap directly, apart from the delegate.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

public final class MapSerializer2<K, V> implements KSerializer<Map<K, V>> {
    public final LinkedHashMapSerializer<K, V> delegate;
    public final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    public MapSerializer2(KSerializer kSerializer, KSerializer kSerializer2) {
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(kSerializer2, "vSerializer");
        this.delegate = new LinkedHashMapSerializer<>(kSerializer, kSerializer2);
        // The descriptor is taken once from the delegate and then returned on every getDescriptor
        // call.
        this.descriptor = this.delegate.getDescriptor();
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Map<K, V> deserialize(Decoder decoder) {
        return (Map<K, V>) this.delegate.deserialize(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Map<K, V> value) {
        this.delegate.serialize(encoder, value);
    }

    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.entrySet().iterator();
    }

    public final Object builder() {
        return new LinkedHashMap();
    }

    public final int builderSize(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        // Shifting left one bit doubles the entry count: 3 entries give 6.
        return linkedHashMap.size() << 1;
    }

    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.size();
    }

    public final Object toBuilder(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Copies into a new LinkedHashMap, so changes to the builder leave the source map
        // untouched, and iteration order follows the source.
        return new LinkedHashMap(map);
    }

    public final Object toResult(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        // Returns the builder itself without copying, so the result and the builder are the same
        // object.
        return linkedHashMap;
    }
}
