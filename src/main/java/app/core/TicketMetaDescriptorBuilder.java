/*
 * Descriptor builder lambda used by TicketMetaSerializer that adds no elements, so the resulting
 * class descriptor has none; the single INSTANCE is shared because it holds no state.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

final class TicketMetaDescriptorBuilder extends Lambda<Unit> implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public static final TicketMetaDescriptorBuilder INSTANCE = new TicketMetaDescriptorBuilder();

    public TicketMetaDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(ClassSerialDescriptorBuilder buildClassSerialDescriptor) {
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        return Unit.INSTANCE;
    }
}
