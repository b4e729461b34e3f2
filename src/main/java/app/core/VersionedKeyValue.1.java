/*
 * A protobuf-lite message with an int version (field 1) and a bytes keyValue (field 3), built on
 * the datastore protobuf runtime. One default instance, registered when the class loads, seeds the
 * Builder and parseFrom. The static helpers change the message they are given in place. r answers
 * the runtime's requests by the ordinal of each request, and it creates the parser lazily, once.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
    /**
     * Both fields hold their defaults here: version 0 and empty bytes.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Marked volatile so that a parser published by one thread is seen complete by the other
     * threads.
     */
    private static volatile Parser<VersionedKeyValue> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKeyValue.DEFAULT_INSTANCE);
        }

        @Override
        public final GeneratedMessageLite I() {
            return o();
        }

        @Override
        public final GeneratedMessageLite a() {
            return n();
        }

        @Override
        public final GeneratedMessageLite g() {
            return a;
        }
    }

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registers the default instance with the runtime under this class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets version back to 0, the value it holds before it is set.
     */
    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteString.f keyValue) {
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.q();
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException instead of yielding a message.
        return (VersionedKeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }

    @Override
    public final GeneratedMessageLite.Builder c() {
        return D();
    }

    @Override
    public final GeneratedMessageLite.Builder f() {
        return y();
    }

    @Override
    public final GeneratedMessageLite g() {
        return t();
    }

    @Override
    public final Object r(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        Parser<VersionedKeyValue> parser;
        // Ordinals 0 to 6 each map to one answer below; any other ordinal throws
        // UnsupportedOperationException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return null;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                Parser<VersionedKeyValue> cachedParser = PARSER;
                                // Double-checked creation: the lock is taken only while PARSER is
                                // null, and reading it again inside the lock keeps a second thread
                                // from replacing a parser that is already made.
                                if (cachedParser == null) {
                                    synchronized (VersionedKeyValue.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new GeneratedMessageLite.b<>();
                                            PARSER = parser;
                                        }
                                    }
                                    return parser;
                                }
                                return cachedParser;
                            }
                            throw new UnsupportedOperationException();
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder();
                }
                // Ordinal 3 gets a fresh empty message, 4 gets a new Builder and 5 gets the shared
                // default.
                return new VersionedKeyValue();
            }
            // Lists the field names version_ and keyValue_ together with the default instance.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        }
        // Ordinal 0 is answered with the byte 1.
        return Byte.valueOf((byte) 1);
    }
}
