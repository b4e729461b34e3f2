/*
 * Base serializer for map-like collections that writes and reads each entry as two consecutive
 * elements, key first and value second. serialize walks the entries and gives entry k the indexes
 * 2k and 2k+1. readElement receives a key index, decodes the key and then the value at the next
 * index, and stores the pair in the builder.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class MapSerializer<Key, Value, Collection, Builder extends Map<Key, Value>>
        extends AbstractCollectionSerializer<Map.Entry<? extends Key, ? extends Value>, Collection, Builder> {
    public final KSerializer<Key> keySerializer;
    public final KSerializer<Value> valueSerializer;

    public MapSerializer(KSerializer kSerializer, KSerializer kSerializer2) {
        this.keySerializer = kSerializer;
        this.valueSerializer = kSerializer2;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Builder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Object decodeSerializableElement = decoder.decodeSerializableElement(getDescriptor(), index, this.keySerializer, null);
        int index2;
        // With checkIndex set, the decoder must report the value at exactly index + 1. For a key
        // at 4, any returned index other than 5 raises IllegalArgumentException.
        if (checkIndex) {
            index2 = decoder.decodeElementIndex(getDescriptor());
            if (index2 != index + 1) {
                throw new IllegalArgumentException(CommonUtils.concatFields("Value must follow key in a map, index for key: ", index, ", returned index for value: ", index2).toString());
            }
        } else {
            index2 = index + 1;
        }
        KSerializer<Value> kSerializer = this.valueSerializer;
        // For a key already in the builder, the earlier value is passed in as the previous value
        // for decoding, unless the value serializer's kind is a StopAreaKinds. New keys are
        // decoded with no previous value.
        builder.put((Key) decodeSerializableElement, (Value) ((!builder.containsKey(decodeSerializableElement) || (kSerializer.getDescriptor().getKind() instanceof StopAreaKinds)) ? decoder.decodeSerializableElement(getDescriptor(), index2, kSerializer, null) : decoder.decodeSerializableElement(getDescriptor(), index2, kSerializer, MapUtils.getExistingValue(decodeSerializableElement, builder))));
    }

    @Override
    public final void serialize(Encoder encoder, Collection obj) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        int size = sizeOf(obj);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder input = encoder.beginCollection(descriptor, size);
        Iterator iterator = iterator(obj);
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            int index = i + 1;
            input.encodeSerializableElement(getDescriptor(), i, this.keySerializer, key);
            // i advances by two per entry: the first entry uses 0 and 1, the second 2 and 3.
            i += 2;
            input.encodeSerializableElement(getDescriptor(), index, this.valueSerializer, value);
        }
        input.endStructure(descriptor);
    }
}
