/*
 * Builder block for buildClassSerialDescriptor that declares three string elements in this order:
 * type, id and service. The order fixes their element indices as 0, 1 and 2, which
 * ProductIdentifierSerializer relies on when it encodes by index.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Collections;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

final class DescriptorBuilder extends Lambda implements Function1 {
    public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

    public DescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) p1;
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        SerialDescriptor typeDescriptor = StringSerializer.INSTANCE.getDescriptor();
        // Each element gets the string descriptor and no annotations, and false marks it as not
        // optional, so a decoder driven by this descriptor expects all three.
        buildClassSerialDescriptor.element("type", typeDescriptor, Collections.emptyList(), false);
        SerialDescriptor idDescriptor = StringSerializer.INSTANCE.getDescriptor();
        buildClassSerialDescriptor.element("id", idDescriptor, Collections.emptyList(), false);
        SerialDescriptor serviceDescriptor = StringSerializer.INSTANCE.getDescriptor();
        buildClassSerialDescriptor.element("service", serviceDescriptor, Collections.emptyList(), false);
        return Unit.INSTANCE;
    }
}
