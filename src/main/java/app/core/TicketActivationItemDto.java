package app.core;

import java.time.LocalDateTime;

@cf8
public final class TicketActivationItemDto {
    private final String buttonText;
    private final long duration;
    private final LocalDateTime maxValidityEnd;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final iw4<TicketActivationItemDto> serializer() {
            return TicketActivationItemDtoSerializer.INSTANCE;
        }
    }

    public TicketActivationItemDto(int i, String str, long j, @cf8(with = LocalDateTimeSerializer.class) LocalDateTime localDateTime) {
        // i is a bitmask of decoded fields: bit 0 buttonText, bit 1 duration, bit 2
        // maxValidityEnd. All three are required. With i = 3, maxValidityEnd is missing and
        // construction fails.
        if (7 != (i & 7)) {
            TicketActivationItemDtoSerializer.INSTANCE.getClass();
            p52.q(i, 7, TicketActivationItemDtoSerializer.descriptor);
            // If p52.q returns, throw null still raises NullPointerException, so no object is
            // built with a missing field.
            throw null;
        }
        this.buttonText = str;
        this.duration = j;
        this.maxValidityEnd = localDateTime;
    }

    /**
     * The element indexes 0, 1 and 2 must match the order of the descriptor entries and the cases
     * in b().
     */
    public static final void write$Self(TicketActivationItemDto self, if1 output, j57 serialDesc) {
        output.A(0, self.buttonText, serialDesc);
        output.q(serialDesc, 1, self.duration);
        output.F(serialDesc, 2, LocalDateTimeSerializer.INSTANCE, self.maxValidityEnd);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final LocalDateTime getMaxValidityEnd() {
        return this.maxValidityEnd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketActivationItemDto)) {
            return false;
        }
        TicketActivationItemDto ticketActivationItemDto = (TicketActivationItemDto) obj;
        if (!vi4.a(this.buttonText, ticketActivationItemDto.buttonText) || this.duration != ticketActivationItemDto.duration || !vi4.a(this.maxValidityEnd, ticketActivationItemDto.maxValidityEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int outline172 = CommonUtils.combineHash(this.duration, this.buttonText.hashCode() * 31, 31);
        LocalDateTime localDateTime = this.maxValidityEnd;
        // A null maxValidityEnd contributes 0 instead of throwing.
        return outline172 + (localDateTime == null ? 0 : localDateTime.hashCode());
    }

    @Override
    public String toString() {
        return "TicketActivationItemDto(buttonText=" + this.buttonText + ", duration=" + this.duration + ", maxValidityEnd=" + this.maxValidityEnd + ')';
    }

    public static final class TicketActivationItemDtoSerializer implements lo3 {
        public static final TicketActivationItemDtoSerializer INSTANCE;
        public static final j57 descriptor;

        static {
            TicketActivationItemDtoSerializer ticketActivationItemDtoSerializer = new TicketActivationItemDtoSerializer();
            INSTANCE = ticketActivationItemDtoSerializer;
            j57 serialDesc = new j57("de.rendavia.mobileservice.ticket.dto.TicketActivationItemDto", ticketActivationItemDtoSerializer, 3);
            // The wire name "button_text" differs from the field name. Renaming any of these three
            // changes the serialized format.
            serialDesc.m("button_text", false);
            serialDesc.m("duration", false);
            serialDesc.m("maxValidityEnd", false);
            descriptor = serialDesc;
        }

        @Override
        public iw4<?>[] c() {
            return j41.g;
        }

        @Override
        public iw4<?>[] d() {
            // The serializer order must follow element indexes 0, 1 and 2.
            iw4<?>[] active = new iw4[]{b19.a, ji5.a, sj0.c(LocalDateTimeSerializer.INSTANCE)};
            return active;
        }

        @Override
        public ne8 a() {
            return descriptor;
        }

        @Override
        public void e(qo2 encoder, Object obj) {
            TicketActivationItemDto value = (TicketActivationItemDto) obj;
            j57 serialDesc = descriptor;
            if1 b = encoder.b(serialDesc);
            write$Self(value, b, serialDesc);
            b.c(serialDesc);
        }

        @Override
        public Object b(a62 decoder) {
            j57 serialDesc = descriptor;
            gf1 compositeDecoder = decoder.b(serialDesc);
            compositeDecoder.K();
            String buttonText = null;
            LocalDateTime maxValidityEnd = null;
            // These defaults are placeholders only. The constructor rejects any mask that lacks a
            // field.
            long j = 0L;
            int i2 = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 ends the loop. Any index other than 0 to 2 throws tba.
                int decodeElementIndex = compositeDecoder.n(serialDesc);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        buttonText = compositeDecoder.f(serialDesc, 0);
                        // Each case sets its own bit so the constructor can tell which fields
                        // actually arrived.
                        i2 |= 1;
                        break;
                    case 1:
                        j = compositeDecoder.H(serialDesc, 1);
                        i2 |= 2;
                        break;

                    case 2:
                        maxValidityEnd = (LocalDateTime) compositeDecoder.N(serialDesc, 2, LocalDateTimeSerializer.INSTANCE, maxValidityEnd);
                        i2 |= 4;
                        break;
                    default:
                        throw new tba(decodeElementIndex);
                }
            }
            compositeDecoder.c(serialDesc);
            return new TicketActivationItemDto(i2, buttonText, j, maxValidityEnd);
        }
    }
}
