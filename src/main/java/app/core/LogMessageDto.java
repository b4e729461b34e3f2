package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializable log entry. message_code and message are required, and params falls back to zn2.a
 * when absent.
 */
@WithSerializer
public final class LogMessageDto {

    public final static class Companion {
        public final iw4<LogMessageDto> serializer() {
            return LogMessageDto.LogMessageDtoSerializer.INSTANCE;
        }
    }

    public static final LogMessageDto.Companion Companion = new LogMessageDto.Companion();
    /**
     * Only index 2 needs its own serializer, a list of LogMessageParam; d() supplies the string
     * serializer for indices 0 and 1.
     */
    public static final iw4<Object>[] childSerializers = (iw4<Object>[]) new iw4[]{(iw4)null, (iw4)null, (iw4)(new nq(LogMessageParam.LogMessageParamSerializer.INSTANCE))};
    private final List<LogMessageParam> params;
    private final String message;
    private final String messageCode;

    /**
     * seen is a bit mask of decoded fields: 1 message_code, 2 message, 4 params. With seen 3,
     * params becomes zn2.a; with seen 5, message is missing and the constructor throws.
     */
    public LogMessageDto(int seen, String messageCode, String message, List params) {
        // message_code and message are required
        if (3 != (seen & 3)) {
            LogMessageDtoSerializer.INSTANCE.getClass();
            p52.q(seen, 3, LogMessageDtoSerializer.descriptor);
            // throw null ends this path even if p52.q returns.
            throw null;
        }
        this.messageCode = messageCode;
        this.message = message;
        if ((seen & 4) == 0) {
            this.params = zn2.a;
        } else {
            this.params = params;
        }
    }

    /**
     * This constructor skips the required-field check and takes params as given.
     */
    public LogMessageDto(String messageCode, String message, ArrayList params) {
        this.messageCode = messageCode;
        this.message = message;
        this.params = params;
    }

    public static final void writeSelf(LogMessageDto self, if1 output, j57 desc) {
        output.A(0, self.messageCode, desc);
        output.A(1, self.message, desc);
        // params is written only when it differs from zn2.a, or when output.B(desc) is true.
        if (output.B(desc) || !vi4.a(self.params, zn2.a)) {
            output.v(desc, 2, childSerializers[2], self.params);
        }
    }

    public static final class LogMessageDtoSerializer implements lo3 {
        public static final LogMessageDto.LogMessageDtoSerializer INSTANCE;
        public static final j57 descriptor;

        @Override
        public iw4<?>[] c() {
            return WalletObjectsImpl.emptyItems;
        }

        @Override
        public iw4<?>[] d() {
            final iw4<Object>[] serializers = LogMessageDto.childSerializers;
            iw4[] result = new iw4[3];
            final iw4 stringSerializer = b19.a;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = serializers[2];
            return result;
        }

        @Override
        public Object b(a62 decoder) {
            vi4.f(decoder, "decoder");
            final j57 desc = descriptor;
            gf1 input = decoder.b(desc);
            iw4<Object>[] serializers = LogMessageDto.childSerializers;
            String messageCode = null;
            String message = null;
            List params = null;
            int seen = 0;
            input.K();
            boolean decoding = true;

            readLoop:
            while(decoding) {
                // Indices may come in any order until -1. A repeated index overwrites the earlier
                // value, and for params the previous list is passed to o.
                int index = input.n(desc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break readLoop;
                    case 0:
                        messageCode = input.f(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.f(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        params = (List)input.o(desc, 2, serializers[2], params);
                        seen |= 4;
                        break;
                    default:
                        // Indices outside 0 to 2 raise tba.
                        throw new tba(index);
                }
            }

            input.c(desc);
            return new LogMessageDto(seen, messageCode, message, params);
        }

        @Override
        public void e(qo2 encoder, Object value) {
            vi4.f(encoder, "encoder");
            vi4.f(value, "value");
            j57 desc = descriptor;
            if1 output = encoder.b(desc);
            LogMessageDto.writeSelf((LogMessageDto) value, output, desc);
            output.c(desc);
        }

        @Override
        public ne8 a() {
            return descriptor;
        }

        static {
            LogMessageDtoSerializer serializer = new LogMessageDtoSerializer();
            INSTANCE = serializer;
            // Field names and their order fix indices 0, 1 and 2, which writeSelf and the decoder
            // loop rely on. True marks a field optional.
            final j57 desc = new j57("de.rendavia.mobileservice.log.dto.LogMessageDto", serializer, 3);
            desc.m("message_code", false);
            desc.m("message", false);
            desc.m("params", true);
            descriptor = desc;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogMessageDto)) {
            return false;
        } else {
            LogMessageDto that = (LogMessageDto)other;
            if (!vi4.a(this.messageCode, that.messageCode)) {
                return false;
            } else if (!vi4.a(this.message, that.message)) {
                return false;
            } else {
                return vi4.a(this.params, that.params);
            }
        }
    }

    public int hashCode() {
        // messageCode and params must be non-null here, or hashCode throws NullPointerException.
        int hash = this.messageCode.hashCode() * 31;
        int combined = HashCodes.combine(this.message, hash, 31);
        return this.params.hashCode() + combined;
    }

    public String toString() {
        String messageCode = this.messageCode;
        String message = this.message;
        List params = this.params;
        return StringBuilderFactory.build(CarrierConfigDefaults.concat("LogMessageDto(messageCode=", messageCode, ", message=", message, ", params="), params, ")");
    }
}
