package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class ConfigValue extends GeneratedMessageLite<ConfigValue, ConfigValue.Builder> implements TicketMarker2 {
    public static final int INT_VALUE_FIELD_NUMBER = 1;
    public static final int BOOL_VALUE_FIELD_NUMBER = 2;
    public static final int STRING_FIELD_NUMBER = 3;
    public static final int CONTACT_IDS_FIELD_NUMBER = 4;
    private static final ConfigValue DEFAULT_INSTANCE;
    private static volatile Parser<ConfigValue> PARSER;
    private int valueCase_ = 0;
    private Object value_;

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigValue, Builder> implements TicketMarker2 {
        public Builder() {
            super(ConfigValue.getDefaultInstance());
        }

        public Builder setIntValue(int value) {
            copyOnWrite();
            ConfigValue.setIntValue(this.instance, value);
            return this;
        }

        public Builder setBoolValue(boolean value) {
            copyOnWrite();
            ConfigValue.setBoolValue(this.instance, value);
            return this;
        }

        public Builder setStringValue(String value) {
            copyOnWrite();
            ConfigValue.setStringValue(this.instance, value);
            return this;
        }

        public Builder setListValue(ContactIdsRequest value) {
            copyOnWrite();
            ConfigValue.setListValue(this.instance, value);
            return this;
        }
    }

    static {
        ConfigValue configValue = new ConfigValue();
        DEFAULT_INSTANCE = configValue;
        GeneratedMessageLite.registerDefaultInstance(ConfigValue.class, configValue);
    }

    public static void setIntValue(ConfigValue configValue, int value) {
        configValue.valueCase_ = INT_VALUE_FIELD_NUMBER;
        configValue.value_ = value;
    }

    public static void setBoolValue(ConfigValue configValue, boolean value) {
        configValue.valueCase_ = BOOL_VALUE_FIELD_NUMBER;
        configValue.value_ = value;
    }

    public static void setStringValue(ConfigValue configValue, String value) {
        value.getClass();
        configValue.valueCase_ = STRING_FIELD_NUMBER;
        configValue.value_ = value;
    }

    public static void setListValue(ConfigValue configValue, ContactIdsRequest value) {
        value.getClass();
        configValue.value_ = value;
        configValue.valueCase_ = CONTACT_IDS_FIELD_NUMBER;
    }

    public static ConfigValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ParameterType getValueCase() {
        return ParameterType.forNumber(this.valueCase_);
    }

    public final int getIntValue() {
        return this.valueCase_ == INT_VALUE_FIELD_NUMBER ? (Integer) this.value_ : 0;
    }

    public final boolean getBoolValue() {
        return this.valueCase_ == BOOL_VALUE_FIELD_NUMBER && (Boolean) this.value_;
    }

    public final String getString() {
        return this.valueCase_ == STRING_FIELD_NUMBER ? (String) this.value_ : "";
    }

    public final ContactIdsRequest getContactIds() {
        return this.valueCase_ == CONTACT_IDS_FIELD_NUMBER ? (ContactIdsRequest) this.value_ : ContactIdsRequest.getDefaultInstance();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u00017\u0000\u0002:\u0000\u0003\u023b\u0000\u0004<\u0000", new Object[]{"value_", "valueCase_", ContactIdsRequest.class});
            case 3:
                return new ConfigValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ConfigValue> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
