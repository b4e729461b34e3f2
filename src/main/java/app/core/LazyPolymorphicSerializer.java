/*
 * Polymorphic kotlinx.serialization serializer for a base class whose descriptor is built on first
 * request rather than at construction. getDescriptor() reads the lazy holder, which runs
 * PolymorphicSerializerProvider with this serializer. toString() reports the base class.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyPolymorphicSerializer<T> extends AbstractPolymorphicSerializer<T> {
    public final KeyedMatcher<T> baseClass;
    public final EmptyList lazyMode;
    public final ValueHolder descriptor;

    public LazyPolymorphicSerializer(ClassReference baseClass) {
        super();
        this.baseClass = (KeyedMatcher<T>) baseClass;
        this.lazyMode = EmptyList.INSTANCE;
        // PUBLICATION mode lets several threads compute the descriptor at the same time, but every
        // caller receives the first value stored.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PolymorphicSerializerProvider((LazyPolymorphicSerializer<Object>) this));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final KeyedMatcher<T> getBaseClass() {
        return baseClass;
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }

}
