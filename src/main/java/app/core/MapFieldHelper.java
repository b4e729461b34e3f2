/*
 * Adapts ImmutableLinkedMap instances to the ValueCodec contract for map fields: it tracks
 * mutability through the map's mutable flag, merges one map into another, creates new empty maps,
 * and folds a per-entry size into a running value using MapEntryCodec metadata. Arguments arrive
 * as Object and are cast, so any other type throws ClassCastException.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public final class MapFieldHelper implements ValueCodec {
    @Override
    public final boolean isImmutable(Object fieldObject) {
        return !((ImmutableLinkedMap) fieldObject).mutable;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((ImmutableLinkedMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final ImmutableLinkedMap mergeFrom(Object mine, Object other) {
        ImmutableLinkedMap forMapData = (ImmutableLinkedMap) mine;
        ImmutableLinkedMap otherMapData = (ImmutableLinkedMap) other;
        // An empty other map leaves mine as is, even when it is immutable.
        if (!otherMapData.isEmpty()) {
            // A frozen map is never changed in place: it is copied and the copy is returned, so
            // callers must keep the result rather than the map they passed in.
            if (!forMapData.mutable) {
                forMapData = forMapData.copy();
            }
            forMapData.checkMutable();
            if (!otherMapData.isEmpty()) {
                forMapData.putAll(otherMapData);
            }
        }
        return forMapData;
    }

    @Override
    public final ImmutableLinkedMap newMapField() {
        // Copies the shared EMPTY map, so each field gets its own map instead of sharing one
        // instance.
        return ImmutableLinkedMap.EMPTY.copy();
    }

    @Override
    public final MapEntryCodec.MapEntryMetadata<?, ?> forMapMetadata(Object bodySource) {
        return ((MapEntryCodec) bodySource).metadata;
    }

    @Override
    public final ImmutableLinkedMap toImmutable(Object fieldObject) {
        return (ImmutableLinkedMap) fieldObject;
    }

    @Override
    public final ImmutableLinkedMap toMapField(Object readingStarted) {
        return (ImmutableLinkedMap) readingStarted;
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object value, Object bodySource) {
        ImmutableLinkedMap forMapField = (ImmutableLinkedMap) value;
        MapEntryCodec mapEntryCodec = (MapEntryCodec) bodySource;
        int i = 0;
        if (!forMapField.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) forMapField.entrySet()) {
                Object key = entry.getKey();
                Object entryValue = entry.getValue();
                // getClass throws NullPointerException when no entry codec was supplied.
                mapEntryCodec.getClass();
                int tagSize = CodedWriter.tagSize(fieldNumber);
                int computeSerializedSize = MapEntryCodec.computeSerializedSize(mapEntryCodec.metadata, key, entryValue);
                i = ListHashUtils.mixHash4(computeSerializedSize, computeSerializedSize, tagSize, i);
            }
        }
        return i;
    }
}
