/*
 * Supplies the field layout for a serial class descriptor as a Kotlin one-argument lambda, which
 * is applied to a ClassSerialDescriptorBuilder. Each element call appends one field, so the order
 * of the calls fixes the element indices 0 to 7 that encoders and decoders use. The "below" and
 * "above" fields are described through a DelegatingSerialDescriptor fed by a supplier over the
 * held KDNodeSerializer, instead of a descriptor fetched from it here.
 */
package app.core;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

final class AreaSerialDescriptorBuilder extends Lambda implements Function1 {
    /**
     * Serializer handed into each supplier that backs the "below" and "above" element descriptors.
     */
    public final KDNodeSerializer areaProvider;

    public AreaSerialDescriptorBuilder(KDNodeSerializer kdNodeSerializer) {
        super(1);
        this.areaProvider = kdNodeSerializer;
    }

    @Override
    public Object invoke(Object obj) {
        // The builder arrives as the lambda receiver. A null receiver fails the check with the
        // receiver's parameter name.
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
        EmptyList list = EmptyList.INSTANCE;
        // The last argument marks the element optional. "bounds" is the only element passed false,
        // so it is the only one that must be present.
        classSerialDescriptorBuilder.element("CLASS", StringSerializer.INSTANCE.getDescriptor(), list, true);
        classSerialDescriptorBuilder.element("bounds", Bounds.Companion.serializer().getDescriptor(), list, false);
        classSerialDescriptorBuilder.element("dimension", IntSerializer.INSTANCE.getDescriptor(), list, true);
        classSerialDescriptorBuilder.element("stopArea", StopArea.Companion.serializer().getDescriptor(), list, true);
        // A fresh supplier wraps the same serializer for each child element. The serializer's
        // descriptor is not requested during this build.
        classSerialDescriptorBuilder.element("below", new DelegatingSerialDescriptor(new DelegatingSupplierLambda(this.areaProvider)), list, true);
        classSerialDescriptorBuilder.element("above", new DelegatingSerialDescriptor(new DelegatingSupplierLambda(this.areaProvider)), list, true);
        classSerialDescriptorBuilder.element("importId", StringSerializer.INSTANCE.getDescriptor(), list, true);
        classSerialDescriptorBuilder.element("externalId", StringSerializer.INSTANCE.getDescriptor(), list, true);
        // Kotlin's Function1 contract needs a return value, so Unit stands in for a void result.
        return Unit.INSTANCE;
    }
}
