/*
 * Adapts a key and a value serializer into a map serializer whose working collection is a HashMap:
 * empty() supplies a fresh map, toBuilder copies an existing map into one, and toResult hands that
 * builder back unchanged as the finished value. The descriptor is built once in the constructor
 * from the two element descriptors, and getDescriptor returns it.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for a {@link HashMap} built from a key and a value serializer.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public final class HashMapSerializer<K,V> extends MapSerializer {
    public final MapDescriptor descriptor;

    public HashMapSerializer(KSerializer<K> kSerializer, KSerializer<V> vSerializer) {
        super(kSerializer, vSerializer);
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(vSerializer, "vSerializer");
        this.descriptor = new MapDescriptor(kSerializer.getDescriptor(), vSerializer.getDescriptor(), 0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object empty() {
        return new HashMap<>();
    }

    @Override
    public int size(Object obj) {
        HashMap<K, V> hashMap = (HashMap)obj;
        Intrinsics.checkNotNullParameter(hashMap, "<this>");
        // Reports twice the entry count, one slot per key and one per value; for example, a map of
        // 3 entries gives 6.
        return hashMap.size() * 2;
    }

    @Override
    public Iterator iterator2(Object obj) {
        Map<K, V> map = (Map<K, V>)obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.entrySet().iterator();
    }

    @Override
    public int count(Object obj) {
        Map<K, V> map = (Map<K, V>)obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.size();
    }

    @Override
    public Object toBuilder(Object obj) {
        Map<K, V> map = (Map<K, V>)obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        // The copy means that filling the builder never changes the map that was passed in.
        return new HashMap<K, V>(map);
    }

    @Override
    public Object toResult(Object obj) {
        HashMap<K, V> hashMap = (HashMap<K,V>) obj;
        Intrinsics.checkNotNullParameter(hashMap, "<this>");
        return hashMap;
    }
}
