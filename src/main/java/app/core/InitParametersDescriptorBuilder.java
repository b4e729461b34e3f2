/*
 * Builder block for InitParametersSerializer's class descriptor; it declares exactly one element,
 * "type", using the string serializer's descriptor, with no annotations and not optional.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function1;

final class InitParametersDescriptorBuilder extends Lambda implements Function1 {
    public static final InitParametersDescriptorBuilder INSTANCE = new InitParametersDescriptorBuilder();

    public InitParametersDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder buildClassSerialDescriptor = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
        // The receiver must be non-null; a null builder fails here before any element is added.
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        buildClassSerialDescriptor.element("type", StringSerializer.INSTANCE.getDescriptor(), java.util.Collections.emptyList(), false);
        return Unit.INSTANCE;
    }
}
