/*
 * Serializes MessageContent.Items as a bare list of ContentElement values instead of as an object
 * with fields. Serialization unwraps getItems and writes the list with an ArrayListSerializer.
 * Deserialization reads the same list back and wraps it in a new Items. The descriptor is built
 * once, lazily, by ItemsSerializerDescriptorFactory.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ItemsSerializer implements KSerializer {
    public static final ItemsSerializer INSTANCE = new ItemsSerializer();
    public static final Lazy descriptor$delegate = LazyKt.lazy(ItemsSerializerDescriptorFactory.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        // The cast relies on the factory returning a list descriptor that matches the list shape
        // written below.
        return (SerialDescriptor) descriptor$delegate.getValue();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new MessageContent.Items(decoder.decodeSerializableValue(new ArrayListSerializer<>(ContentElement.Companion.serializer())));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MessageContent.Items items = (MessageContent.Items) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(items, "value");
        encoder.encodeSerializableValue(new ArrayListSerializer<>(ContentElement.Companion.serializer()), items.getItems());
    }
}
