package app.core;

public final class TicketIdSerializer implements iw4 {
    public static final TicketIdSerializer INSTANCE = new TicketIdSerializer();

    @Override
    public final ne8 a() {
        // Builds the descriptor under this serial name with no element descriptors.
        return ve8.b("de.rendavia.mobileservice.ticket.dto.TicketIdDto", new ne8[0], TicketIdDescriptorBuilder.INSTANCE);
    }

    @Override
    public final Object b(a62 decoder) {
        vi4.f(decoder, "decoder");
        ur4 reader = (ur4) decoder;
        zr4 config = reader.t();
        // Values passing the primitive check become a PlainId, all others a ComplexId
        boolean plain;
        // An IllegalArgumentException from the check counts as not plain.
        try {
            plain = bs4.g(config).k();
        } catch (IllegalArgumentException unused) {
            plain = false;
        }
        if (plain) {
            // The element is read again here to get its value.
            return new TicketIdDto.PlainId(bs4.g(config).i());
        }
        return (TicketIdDto) reader.d().f(TicketIdDto.ComplexId.Companion.serializer(), config);
    }

    @Override
    public final void e(qo2 encoder, Object obj) {
        TicketIdDto ticketIdDto = (TicketIdDto) obj;
        vi4.f(encoder, "encoder");
        vi4.f(ticketIdDto, "value");
        // A value that is neither PlainId nor ComplexId writes nothing.
        if (ticketIdDto instanceof TicketIdDto.PlainId) {
            encoder.E(((TicketIdDto.PlainId) ticketIdDto).getTicketId());
        } else if (ticketIdDto instanceof TicketIdDto.ComplexId) {
            encoder.j(TicketIdDto.ComplexId.Companion.serializer(), ticketIdDto);
        }
    }
}
