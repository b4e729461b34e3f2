/*
 * Protocol-buffer lite message with three fields: version as field 1, keyValue bytes as field 2
 * and a params message as field 3. GeneratedMessageLiteBase drives it through dynamicMethod, which
 * supplies field info, new instances, builders, the default instance and a lazily created parser.
 * The single DEFAULT_INSTANCE, registered in the static block, backs getDefaultInstance,
 * newBuilder, parseFrom and the Builder constructor. The static setters change the given instance
 * in place.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;

public final class KeyValueConfig extends GeneratedMessageLiteBase<KeyValueConfig, KeyValueConfig.Builder> implements StateHolder6 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Created on the first parser request in dynamicMethod and shared after that; volatile
     * together with the lock makes the double-checked creation hold across threads.
     */
    private static volatile TypedMessage<KeyValueConfig> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueConfig DEFAULT_INSTANCE;
    private ParamsMessage params_;
    private int version_;
    /**
     * Starts as ByteString.EMPTY rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(GeneratedMessageLiteBase.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order: 1, 2, 3.
                Object[] objArr = {"version_", "keyValue_", "params_"};
                KeyValueConfig keyValueConfig = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyValueConfig, "", objArr);
            case 3:
                return new KeyValueConfig();
            case 4:
                return new KeyValueConfig.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                TypedMessage<KeyValueConfig> typedMessage = PARSER;
                if (typedMessage == null) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each installing a parser.
                    synchronized (KeyValueConfig.class) {
                        typedMessage = PARSER;
                        if (typedMessage == null) {
                            typedMessage = new GeneratedMessageLiteBase.DefaultParser<>();
                            PARSER = typedMessage;
                        }
                    }
                }
                return typedMessage;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final GeneratedMessageLiteBase.BuilderBase newBuilderForType() {
        return newBuilderInternal();
    }

    @Override
    public final GeneratedMessageLiteBase.BuilderBase toBuilder() {
        return toBuilderInternal();
    }

    @Override
    public final GeneratedMessageLiteBase getProvider() {
        return getDefaultInstanceInternal();
    }

    public static final class Builder extends GeneratedMessageLiteBase.BuilderBase<KeyValueConfig, KeyValueConfig.Builder> implements StateHolder6 {
        public Builder() {
            super(KeyValueConfig.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLiteBase build() {
            return buildInternal();
        }

        @Override
        public final GeneratedMessageLiteBase buildPartial() {
            return buildPartialInternal();
        }

        @Override
        public final GeneratedMessageLiteBase getProvider() {
            return this.instance;
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final ParamsMessage getParams() {
        ParamsMessage paramsMessage = this.params_;
        // An unset params field reads as ParamsMessage's default instance, never as null.
        return paramsMessage == null ? ParamsMessage.getDefaultInstance() : paramsMessage;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        // Must run before any builder or parse call, since all of them start from
        // DEFAULT_INSTANCE.
        KeyValueConfig keyValueConfig = new KeyValueConfig();
        DEFAULT_INSTANCE = keyValueConfig;
        GeneratedMessageLiteBase.registerDefaultInstance(KeyValueConfig.class, keyValueConfig);
    }

    public static KeyValueConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyValueConfig keyValueConfig) {
        keyValueConfig.version_ = 0;
    }

    /**
     * Replaces the bytes of the given message in place; getClass serves only as a null check on
     * the message.
     */
    public static void setKeyValue(KeyValueConfig keyValueConfig, ByteString.LiteralByteString keyValue) {
        keyValueConfig.getClass();
        keyValueConfig.keyValue_ = keyValue;
    }

    public static void setParams(KeyValueConfig keyValueConfig, ParamsMessage params) {
        keyValueConfig.getClass();
        // A null params throws NullPointerException here, so this method never stores null in
        // params_.
        params.getClass();
        keyValueConfig.params_ = params;
    }

    public static KeyValueConfig.Builder newBuilder() {
        return (KeyValueConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueConfig parseFrom(ByteString data, ParseRegistry registry) throws MessageParseException {
        return GeneratedMessageLiteBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }
}
