package app.core;

public final class SerializerSupplier extends Lambda implements Function0<KSerializer<Object>> {

    public static final SerializerSupplier INSTANCE = new SerializerSupplier(0);

    public SerializerSupplier(int arity) {
        super(arity);
    }

    @Override
    public KSerializer<Object> invoke() {
        // Supplies the lazy JsonNullValue serializer; each call returns the same instance.
        return JsonNullSerializer.INSTANCE;
    }
}
