/*
 * Message type with two int fields built on GeneratedMessage: version_ (field 1) and keySize_
 * (field 2). One default instance is created and registered when the class loads, and newBuilder,
 * parseFrom and Builder all start from it. dynamicMethod answers type-specific requests by
 * operation ordinal, returning a flag, message info, a new instance, a builder, the default
 * instance or the shared parser.
 */
package app.core;

public final class KeyFormat extends GeneratedMessage<KeyFormat, KeyFormat.Builder> implements MessageAccessor {
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile TypedMessage<KeyFormat> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int keySize_;
    private int version_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        GeneratedMessage.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the field straight into the message passed in, which changes in place. Passing the
     * shared default would change the state that every new builder starts from.
     */
    public static void setKeySize(KeyFormat keyFormat, int keySize) {
        keyFormat.keySize_ = keySize;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(ByteInput input, ExtensionLookup extensions) throws MessageParseException {
        return (KeyFormat) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final GeneratedMessage.Builder newBuilderForType() {
        return makeBuilder();
    }

    @Override
    public final GeneratedMessage.Builder toBuilder() {
        return makeBuilderCopy();
    }

    @Override
    public final GeneratedMessage getProvider() {
        return defaultInstanceForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke f) {
        // Branches on the ordinal of f, so the case numbers depend on the declaration order of
        // MethodToInvoke; any other ordinal throws UnsupportedOperationException.
        switch (f.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are passed as string literals, so a rename of version_ or
                // keySize_ does not carry over to this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                TypedMessage typedMessage;
                TypedMessage typedMessage2 = PARSER;
                if (typedMessage2 != null) {
                    return typedMessage2;
                }
                // Double-checked locking on the volatile PARSER creates at most one parser; the
                // unlocked read above skips the lock once the parser exists.
                synchronized (KeyFormat.class) {
                    typedMessage = PARSER;
                    if (typedMessage == null) {
                        typedMessage = new GeneratedMessage.Parser<>();
                        PARSER = typedMessage;
                    }
                }
                return typedMessage;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder seeded with the default instance; build and buildPartial delegate to
     * GeneratedMessage.Builder.
     */
    public static final class Builder extends GeneratedMessage.Builder<KeyFormat, Builder> implements MessageAccessor {
        public Builder() {
            super(KeyFormat.getDefaultInstance());
        }

        @Override
        public final GeneratedMessage buildPartial() {
            return buildPartialMessage();
        }

        @Override
        public final GeneratedMessage build() {
            return buildMessage();
        }

        @Override
        public final GeneratedMessage getProvider() {
            return this.defaultInstance;
        }
    }
}
