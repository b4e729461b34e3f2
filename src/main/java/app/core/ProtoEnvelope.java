package app.core;

public final class ProtoEnvelope extends GeneratedMessageLite<ProtoEnvelope, ProtoEnvelope.Builder> implements StateHolder6 {
    private static volatile MessageParser<ProtoEnvelope> PARSER;
    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    public static ProtoEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoEnvelope parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final GeneratedMessageLite.Builder newBuilderForType() {
        return createBuilder();
    }

    @Override
    public final GeneratedMessageLite.Builder toBuilder() {
        return createBuilderFromThis();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return lookupDefaultInstance();
    }

    @Override
    public final Object dispatchMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoEnvelope, Builder> implements StateHolder6 {
        @Override
        public final GeneratedMessageLite build() {
            return buildChecked();
        }

        @Override
        public final GeneratedMessageLite buildPartial() {
            return buildPartialInternal();
        }

        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder(GeneratedMessageLite messageLite) {
            super(messageLite);
        }
    }
}
