package app.core;

/**
 * Adds no elements, so the descriptor has no fields and the data travels as a single string.
 */
final class TicketMetaDescriptorBuilder extends Lambda implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public static final TicketMetaDescriptorBuilder INSTANCE = new TicketMetaDescriptorBuilder();

    public TicketMetaDescriptorBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(ClassSerialDescriptorBuilder buildClassSerialDescriptor) {
        Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
        return Unit.INSTANCE;
    }
}
