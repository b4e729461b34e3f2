package app.core;

import java.io.FileInputStream;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class PedometerStateProto extends GeneratedMessageLite<PedometerStateProto, PedometerStateProto.Builder> {
    public static final int STEP_COUNT_FIELD_NUMBER = 1;
    public static final int START_SECONDS_FIELD_NUMBER = 2;
    public static final int START_NANOS_FIELD_NUMBER = 3;
    public static final int END_SECONDS_FIELD_NUMBER = 4;
    public static final int END_NANOS_FIELD_NUMBER = 5;
    private static volatile Parser<PedometerStateProto> PARSER;
    private static final PedometerStateProto DEFAULT_INSTANCE;
    private int stepCount_;
    private long startSeconds_;
    private int startNanos_;
    private long endSeconds_;
    private int endNanos_;

    public static final class Builder extends GeneratedMessageLite.Builder<PedometerStateProto, Builder> {
        public Builder() {
            super(PedometerStateProto.DEFAULT_INSTANCE);
        }

        public Builder setStepCount(int value) {
            copyOnWrite();
            PedometerStateProto.setStepCount(instance, value);
            return this;
        }

        public Builder setStartSeconds(long value) {
            copyOnWrite();
            PedometerStateProto.setStartSeconds(instance, value);
            return this;
        }

        public Builder setStartNanos(int value) {
            copyOnWrite();
            PedometerStateProto.setStartNanos(instance, value);
            return this;
        }

        public Builder setEndSeconds(long value) {
            copyOnWrite();
            PedometerStateProto.setEndSeconds(instance, value);
            return this;
        }

        public Builder setEndNanos(int value) {
            copyOnWrite();
            PedometerStateProto.setEndNanos(instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0002\u0003\u0004\u0004\u0002\u0005\u0004", new Object[]{"stepCount_", "startSeconds_", "startNanos_", "endSeconds_", "endNanos_"});
            }
            case 3: {
                return new PedometerStateProto();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<PedometerStateProto> parser = PARSER;
                if (parser == null) {
                    synchronized (PedometerStateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        PedometerStateProto pedometerStateProto = new PedometerStateProto();
        DEFAULT_INSTANCE = pedometerStateProto;
        GeneratedMessageLite.registerDefaultInstance(PedometerStateProto.class, pedometerStateProto);
    }

    public static PedometerStateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStepCount(PedometerStateProto state, int stepCount_) {
        state.stepCount_ = stepCount_;
    }

    public static void setStartSeconds(PedometerStateProto state, long startSeconds_) {
        state.startSeconds_ = startSeconds_;
    }

    public static void setStartNanos(PedometerStateProto state, int startNanos_) {
        state.startNanos_ = startNanos_;
    }

    public static void setEndSeconds(PedometerStateProto state, long endSeconds_) {
        state.endSeconds_ = endSeconds_;
    }

    public static void setEndNanos(PedometerStateProto state, int endNanos_) {
        state.endNanos_ = endNanos_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PedometerStateProto parseFrom(FileInputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public final int getSteps() {
        return stepCount_;
    }

    public final long getStart() {
        return startSeconds_;
    }

    public final int getOffsetStart() {
        return startNanos_;
    }

    public final long getEnd() {
        return endSeconds_;
    }

    public final int getOffsetEnd() {
        return endNanos_;
    }
}
