/*
 * Zero-argument Kotlin function object. Each call to invoke builds an open polymorphic serial
 * descriptor named kotlinx.serialization.Polymorphic, with no element descriptors, for the stored
 * serializer. It then returns a new object made from that descriptor and the serializer's KClass.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class PolymorphicSerializerProvider extends Lambda implements Function0 {
    public final PolymorphicSerializer<Object> serializer;

    public PolymorphicSerializerProvider(PolymorphicSerializer<Object> polymorphicSerializer) {
        // The argument 0 gives the arity expected by Function0.
        super(0);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object invoke() {
        PolymorphicSerializer<Object> polymorphicSerializer = this.serializer;
        // A new descriptor is built on every call; nothing is cached between calls.
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], new i77(polymorphicSerializer));
        KClass kClass = polymorphicSerializer.a;
        Intrinsics.checkNotNullParameter(kClass, "context");
        return new bo1(descriptor, kClass);
    }
}
