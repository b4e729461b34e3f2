package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.MapLikeSerializer;

public final class MapSerializer2<K, V> extends MapLikeSerializer {
    public final sw3 descriptor;

    /**
     * The descriptor is built from both element descriptors, keys first.
     */
    public MapSerializer2(KSerializer kSerializer, KSerializer kSerializer2) {
        Intrinsics.checkNotNullParameter(kSerializer, "kSerializer");
        Intrinsics.checkNotNullParameter(kSerializer2, "vSerializer");
        super(kSerializer, kSerializer2);
        this.descriptor = new sw3(kSerializer.a(), kSerializer2.a(), 1);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Iterator h(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.entrySet().iterator();
    }

    @Override
    public final Object f() {
        // LinkedHashMap keeps entries in the order they are decoded.
        return new LinkedHashMap();
    }

    @Override
    public final int g(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        // Returns twice the entry count, for example 6 for three entries.
        return linkedHashMap.size() << 1;
    }

    @Override
    public final int i(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.size();
    }

    @Override
    public final Object l(Object obj) {
        Intrinsics.checkNotNullParameter(null, "<this>");
        return new LinkedHashMap(null);
    }

    /**
     * Returns the builder map itself.
     */
    @Override
    public final Object m(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        return linkedHashMap;
    }
}
