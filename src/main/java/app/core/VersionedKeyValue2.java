/*
 * Protocol-buffer lite message holding an int version as field 1 and a ByteString key value as
 * field 2, together with its builder. One shared default instance backs newBuilder, every
 * builder's starting state and parsing, while r answers runtime requests by ordinal, returning the
 * byte 1, null, message metadata, fresh instances, the default instance or a lazily built shared
 * parser.
 */
package app.core;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.VersionedKeyValueBuilder> implements VersionedKeyValueOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static final VersionedKeyValue2 DEFAULT_INSTANCE = new VersionedKeyValue2();
    /**
     * Starts at 0, the same value clearVersion writes back.
     */
    private int version_;
    private ByteString keyValue_ = ByteString.b;

    static {
        GeneratedMessageLite.C(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(VersionedKeyValue2 message) {
        message.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue2 message, ByteString.f value) {
        // Calling getClass on a null message throws NullPointerException before any field changes.
        message.getClass();
        message.keyValue_ = value;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.q();
    }

    public static VersionedKeyValue2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.A(DEFAULT_INSTANCE, data, extensionRegistry);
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
    public final Object r(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names are listed in declaration order, version_ before keyValue_, for the
                // message metadata.
                Object[] objects = new Object[]{"version_", "keyValue_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // Ordinals 3 to 5 hand out a new empty message, a new builder and the shared
                // default instance.
                return new VersionedKeyValue2();
            }
            case 4: {
                return new VersionedKeyValueBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the unlocked read lets most calls skip the lock, and the
                // second read inside it stops two racing threads from each storing a different
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Any other ordinal is not supported.
                throw new UnsupportedOperationException();
            }
        }
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class VersionedKeyValueBuilder extends GeneratedMessageLite.Builder<VersionedKeyValue2, VersionedKeyValueBuilder> implements VersionedKeyValueOrBuilder {
        /**
         * Every builder starts from the shared default instance.
         */
        public VersionedKeyValueBuilder() {
            super(VersionedKeyValue2.getDefaultInstance());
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

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }

    /**
     * Volatile, so a parser stored under the lock is seen fully built by threads that read it
     * without locking.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER;
}
