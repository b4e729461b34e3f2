/*
 * Singleton builder lambda for buildClassSerialDescriptor that adds no elements, so the descriptor
 * built with it is empty. It only checks that the builder receiver is non-null.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

final class TicketIdDescriptorBuilder extends Lambda implements Function1 {
    public static final TicketIdDescriptorBuilder INSTANCE = new TicketIdDescriptorBuilder();

    public TicketIdDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "$this$buildClassSerialDescriptor");
        return Unit.INSTANCE;
    }
}
