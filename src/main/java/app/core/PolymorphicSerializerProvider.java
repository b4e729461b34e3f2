package app.core;

public final class PolymorphicSerializerProvider extends i05 implements nm3 {
    public final k77<Object> serializer;

    public PolymorphicSerializerProvider(k77<Object> polymorphicSerializer) {
        super(0);
        this.serializer = polymorphicSerializer;
    }

    @Override
    public final Object b() {
        k77<Object> polymorphicSerializer = this.serializer;
        pe8 descriptor = ve8.c("kotlinx.serialization.Polymorphic", h77.a.a, new ne8[0], new i77(polymorphicSerializer));
        gv4 kClass = polymorphicSerializer.a;
        vi4.f(kClass, "context");
        return new bo1(descriptor, kClass);
    }
}
