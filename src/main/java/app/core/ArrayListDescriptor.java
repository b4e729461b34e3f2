package app.core;

public final class ArrayListDescriptor extends e95 {
    public ArrayListDescriptor(kotlinx.serialization.descriptors.SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String a() {
        return "kotlin.collections.ArrayList";
    }
}
