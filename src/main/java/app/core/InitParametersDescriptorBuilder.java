package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitParametersDescriptorBuilder extends Lambda implements pm3 {
    public static final InitParametersDescriptorBuilder INSTANCE = new InitParametersDescriptorBuilder();

    public InitParametersDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        // Declares only "type", the key that InitParametersSerializer.deserialize reads to pick
        // the MobilePay or GooglePay DTO.
        ClassSerialDescriptorBuilder.b(buildClassSerialDescriptor, "type", b19.b, false, 12);
        return Unit.INSTANCE;
    }
}
