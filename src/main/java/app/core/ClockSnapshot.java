package app.core;

import java.io.FileInputStream;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class ClockSnapshot extends GeneratedMessageLite<ClockSnapshot, ClockSnapshot.Builder> implements ScanResultListener {
    public static final int BOOT_COUNT_FIELD_NUMBER = 4;
    public static final int BOOT_ID_FIELD_NUMBER = 6;
    public static final int ELAPSED_REALTIME_FIELD_NUMBER = 3;
    public static final int HAS_BOOT_COUNT_FIELD_NUMBER = 5;
    public static final int HAS_BOOT_ID_FIELD_NUMBER = 7;
    public static final int NETWORK_TIMESTAMP_FIELD_NUMBER = 1;
    private static volatile Parser<ClockSnapshot> PARSER;
    public static final int SYSTEM_TIMESTAMP_FIELD_NUMBER = 2;
    private static final ClockSnapshot DEFAULT_INSTANCE;
    private int bootCount_;
    private long elapsedRealtime_;
    private boolean hasBootCount_;
    private boolean hasBootId_;
    private long networkTimestamp_;
    private long systemTimestamp_;
    private String bootId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ClockSnapshot, Builder> implements ScanResultListener {
        public Builder() {
            super(ClockSnapshot.defaultInstance());
        }

        public Builder setNetworkTimestamp(long value) {
            copyOnWrite();
            ClockSnapshot.setNetworkTimestamp(instance, value);
            return this;
        }

        public Builder setSystemTimestamp(long value) {
            copyOnWrite();
            ClockSnapshot.setSystemTimestamp(instance, value);
            return this;
        }

        public Builder setElapsedRealtime(long value) {
            copyOnWrite();
            ClockSnapshot.setElapsedRealtime(instance, value);
            return this;
        }

        public Builder setBootCount(int value) {
            copyOnWrite();
            ClockSnapshot.setBootCount(instance, value);
            return this;
        }

        public Builder setHasBootCount(boolean value) {
            copyOnWrite();
            ClockSnapshot.setHasBootCount(instance, value);
            return this;
        }

        public Builder setBootId(String value) {
            copyOnWrite();
            ClockSnapshot.setBootId(instance, value);
            return this;
        }

        public Builder setHasBootId(boolean value) {
            copyOnWrite();
            ClockSnapshot.setHasBootId(instance, value);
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
                Object[] objArr = new Object[7];
                objArr[0] = "networkTimestamp_";
                objArr[1] = "systemTimestamp_";
                objArr[2] = "elapsedRealtime_";
                objArr[3] = "bootCount_";
                objArr[4] = "hasBootCount_";
                objArr[5] = "bootId_";
                objArr[6] = "hasBootId_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0004\u0005\u0007\u0006\u0208\u0007\u0007", objArr);
            }
            case 3: {
                return new ClockSnapshot();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<ClockSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (ClockSnapshot.class) {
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
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        DEFAULT_INSTANCE = clockSnapshot;
        GeneratedMessageLite.registerDefaultInstance(ClockSnapshot.class, clockSnapshot);
    }

    public static ClockSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClockSnapshot defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setBootCount(ClockSnapshot snapshot, int bootCount_) {
        snapshot.bootCount_ = bootCount_;
    }

    public static void setBootId(ClockSnapshot snapshot, String bootId_) {
        snapshot.getClass();
        snapshot.bootId_ = bootId_;
    }

    public static void setElapsedRealtime(ClockSnapshot snapshot, long elapsedRealtime_) {
        snapshot.elapsedRealtime_ = elapsedRealtime_;
    }

    public static void setHasBootCount(ClockSnapshot snapshot, boolean hasBootCount_) {
        snapshot.hasBootCount_ = hasBootCount_;
    }

    public static void setHasBootId(ClockSnapshot snapshot, boolean hasBootId_) {
        snapshot.hasBootId_ = hasBootId_;
    }

    public static void setNetworkTimestamp(ClockSnapshot snapshot, long networkTimestamp_) {
        snapshot.networkTimestamp_ = networkTimestamp_;
    }

    public static void setSystemTimestamp(ClockSnapshot snapshot, long systemTimestamp_) {
        snapshot.systemTimestamp_ = systemTimestamp_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClockSnapshot parseFrom(FileInputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public final int getBootCount() {
        return bootCount_;
    }

    public final long getElapsedRealtime() {
        return elapsedRealtime_;
    }

    public final boolean getHasBootCount() {
        return hasBootCount_;
    }

    public final long getNetworkTimestamp() {
        return networkTimestamp_;
    }

    public final long getSystemTimestamp() {
        return systemTimestamp_;
    }
}
