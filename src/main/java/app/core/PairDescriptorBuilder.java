/*
 * Builder block for the pair class descriptor: it adds two elements, first and second, in that
 * order, taking their descriptors from the key and value serializers held since construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class PairDescriptorBuilder extends Lambda implements Function1 {
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public PairDescriptorBuilder(KSerializer keySerializer, KSerializer valueSerializer) {
        // Arity 1: the block receives the descriptor builder.
        super(1);
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public final Object invoke(Object builder) {
        ClassSerialDescriptorBuilder $this$buildClassSerialDescriptor = (ClassSerialDescriptorBuilder)builder;
        Intrinsics.checkNotNullParameter($this$buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        // Adding first before second makes them indices 0 and 1; each gets an empty list and false
        // as its last arguments.
        $this$buildClassSerialDescriptor.element("first", this.keySerializer.a(), java.util.Collections.emptyList(), false);
        $this$buildClassSerialDescriptor.element("second", this.valueSerializer.a(), java.util.Collections.emptyList(), false);
        return Unit.a;
    }
}
