package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Declares the three string elements. Their order sets the indices that serialize writes to.
 */
final class DescriptorBuilder extends Lambda implements Function1 {
    public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

    public DescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ClassDescriptorBuilder buildClassSerialDescriptor = (ClassDescriptorBuilder) p1;
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        SerialDescriptorHolder typeDescriptor = StringSerializer.descriptor;
        // Each element is declared required, not optional.
        ClassDescriptorBuilder.element(buildClassSerialDescriptor, "type", typeDescriptor, false, 12);
        SerialDescriptorHolder idDescriptor = StringSerializer.descriptor;
        ClassDescriptorBuilder.element(buildClassSerialDescriptor, "id", idDescriptor, false, 12);
        SerialDescriptorHolder serviceDescriptor = StringSerializer.descriptor;
        ClassDescriptorBuilder.element(buildClassSerialDescriptor, "service", serviceDescriptor, false, 12);
        return Unit.INSTANCE;
    }
}
