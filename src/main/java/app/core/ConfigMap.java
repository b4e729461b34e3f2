package app.core;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.Map;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.MapFieldLite;
import androidx.datastore.preferences.protobuf.Parser;
import androidx.datastore.preferences.protobuf.WireFormat;

public final class ConfigMap extends GeneratedMessageLite<ConfigMap, ConfigMap.ConfigMapBuilder> implements TicketMarker2 {
    public static final int MAP_FIELD_NUMBER = 1;
    private static final ConfigMap DEFAULT_INSTANCE;
    private static volatile Parser<ConfigMap> PARSER;
    private MapFieldLite<String, ConfigValue> map_ = MapFieldLite.emptyMapField();

    public static final class ConfigMapBuilder extends GeneratedMessageLite.Builder<ConfigMap, ConfigMapBuilder> implements TicketMarker2 {

        public ConfigMapBuilder() {
            super(ConfigMap.getDefaultInstance());
        }

        public ConfigMapBuilder putMap(String key, ConfigValue value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ConfigMap.mutableMap(this.instance).put(key, value);
            return this;
        }
    }

    public static final class MapEntryHolder {
        public static final MapEntryLite<String, ConfigValue> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, ConfigValue.getDefaultInstance());
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"map_", MapEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", objects);
            }
            case 3:
                return new ConfigMap();
            case 4:
                return new ConfigMapBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (ConfigMap.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ConfigMap configMap = new ConfigMap();
        DEFAULT_INSTANCE = configMap;
        GeneratedMessageLite.registerDefaultInstance(ConfigMap.class, configMap);
    }

    public static ConfigMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMap emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapFieldLite mutableMap(ConfigMap configMap) {
        MapFieldLite<String, ConfigValue> mapFieldLite = configMap.map_;
        if (!mapFieldLite.isMutable()) {
            configMap.map_ = mapFieldLite.mutableCopy();
        }
        return configMap.map_;
    }

    public final Map<String, ConfigValue> getMap() {
        return Collections.unmodifiableMap(this.map_);
    }

    public static ConfigMapBuilder newBuilder() {
        return (ConfigMapBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public ConfigMap() {
    }

    public static ConfigMap parseFrom(FileInputStream fileInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
