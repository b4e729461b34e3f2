package app.core;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Fills the class descriptor in order, and each element's position becomes its index. Only bounds
 * is non-optional.
 */
final class AreaSerialDescriptorBuilder extends Lambda implements Function1 {
    public final KDNodeSerializer areaProvider;

    public AreaSerialDescriptorBuilder(KDNodeSerializer kdNodeSerializer) {
        super(1);
        this.areaProvider = kdNodeSerializer;
    }

    @Override
    public Object invoke(Object obj) {
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
        EmptyList list = EmptyList.INSTANCE;
        classSerialDescriptorBuilder.element("CLASS", StringSerializer.descriptor, list, true);
        classSerialDescriptorBuilder.element("bounds", Bounds.Companion.serializer().getDescriptor(), list, false);
        classSerialDescriptorBuilder.element("dimension", IntSerializer.descriptor, list, true);
        classSerialDescriptorBuilder.element("stopArea", StopArea.Companion.serializer().getDescriptor(), list, true);
        // Instead of being fixed at build time, the descriptors for below and above are looked up
        // through areaProvider when they are needed.
        ClassSerialDescriptorBuilder.elementDefault(classSerialDescriptorBuilder, "below", new DelegatingSerialDescriptor(new SupplierWrapper(this.areaProvider)), true, 4);
        ClassSerialDescriptorBuilder.elementDefault(classSerialDescriptorBuilder, "above", new DelegatingSerialDescriptor(new DelegatingSupplierLambda(this.areaProvider)), true, 4);
        classSerialDescriptorBuilder.element("importId", StringSerializer.descriptor, list, true);
        classSerialDescriptorBuilder.element("externalId", StringSerializer.descriptor, list, true);
        return Unit.INSTANCE;
    }
}
