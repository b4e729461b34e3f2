/*
 * Supplies the lazy descriptor for ItemsSerializer: a list class descriptor whose element
 * descriptor comes from ContentElement's serializer. The described shape therefore matches the
 * list the serializer reads and writes.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.SerializationStrategy;

final class ItemsSerializerDescriptorFactory extends Lambda implements Function0 {
    public static final ItemsSerializerDescriptorFactory INSTANCE = new ItemsSerializerDescriptorFactory();

    public ItemsSerializerDescriptorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SerializationStrategy element = ContentElement.Companion.serializer();
        Intrinsics.checkNotNullParameter(element, "element");
        SerialDescriptor elementDesc = element.getDescriptor();
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        // The Lazy that wraps this function computes the result once and caches it.
        return new ArrayListClassDesc(elementDesc);
    }
}
