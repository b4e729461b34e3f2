package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class VersionedKeyValue3 extends GeneratedMessageLite<VersionedKeyValue3, VersionedKeyValue3.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValue3 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser<VersionedKeyValue3> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        VersionedKeyValue3 messageLite = new VersionedKeyValue3();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue3.class, messageLite);
    }

    public static VersionedKeyValue3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(VersionedKeyValue3 versionedKeyValue3) {
        versionedKeyValue3.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue3 versionedKeyValue3, ByteString value) {
        versionedKeyValue3.getClass();
        versionedKeyValue3.keyValue_ = value;
    }

    public static VersionedKeyValue3.Builder newBuilder() {
        return (VersionedKeyValue3.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionedKeyValue3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"version_", "keyValue_"};
                VersionedKeyValue3 messageLite = DEFAULT_INSTANCE;
                return newMessageInfo(messageLite, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0004\u0003\n", objArr);
            }
            case 3:
                return new VersionedKeyValue3();
            case 4:
                return new VersionedKeyValue3.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily created parser, double-checked under the class lock.
                Parser<VersionedKeyValue3> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue3, VersionedKeyValue3.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue3.getDefaultInstance());
        }
    }
}
