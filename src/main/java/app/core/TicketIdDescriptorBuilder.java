package app.core;

final class TicketIdDescriptorBuilder extends i05 implements pm3 {
    public static final TicketIdDescriptorBuilder INSTANCE = new TicketIdDescriptorBuilder();

    public TicketIdDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        // Adds no elements. It only checks the receiver.
        vi4.f((o21) obj, "$this$buildClassSerialDescriptor");
        return rba.a;
    }
}
