package app.core;

public final class ArrayListDescriptor extends kotlinx.serialization.internal.ListLikeDescriptor {
    public ArrayListDescriptor(kotlinx.serialization.descriptors.SerialDescriptor elementDescriptor) {
        super(elementDescriptor, null);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
