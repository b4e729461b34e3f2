package app.core;

import app.core.b98;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Every b() call builds a new value from $name and $typeFactory, and nothing is cached here. The
 * empty kotlinx.serialization.descriptors.SerialDescriptor array passes no extra entries.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public final String $name;
    public final SealedClassSerializer<Object> $typeFactory;

    public ServiceProvider(String $name, SealedClassSerializer<Object> typeFactory) {
        super(0);
        this.$name = $name;
        this.$typeFactory = typeFactory;
    }

    @Override
    public final Object invoke() {
        return SerialDescriptorsKt.buildSerialDescriptor(this.$name, PolymorphicKind.SEALED.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], new b98(this.$typeFactory));
    }
}
