package app.core;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.Map;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class ConfigMap extends GeneratedMessage<ConfigMap, ConfigMap.ConfigMapBuilder> implements TicketMarker2 {
    public static final int MAP_FIELD_NUMBER = 1;
    private static final ConfigMap DEFAULT_INSTANCE;
    private static volatile MessageParser<ConfigMap> PARSER;
    private MapFieldLite<String, ConfigValue> map_ = (MapFieldLite<String, ConfigValue>) MapFieldLite.EMPTY_MAP_FIELD;

    public static final class ConfigMapBuilder extends GeneratedMessage.Builder<ConfigMap, ConfigMapBuilder> implements TicketMarker2 {

        public ConfigMapBuilder() {
            super(ConfigMap.getDefaultInstance());
        }
    }

    public static final class MapEntryHolder {
        public static final MapEntryCodec2<String, ConfigValue> defaultEntry = new MapEntryCodec2<>(FieldType.STRING, FieldType.MESSAGE, ConfigValue.getDefaultInstance());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"map_", MapEntryHolder.defaultEntry};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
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
                            PARSER = new GeneratedMessage.DefaultInstanceBasedParser<>();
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
        GeneratedMessage.registerDefaultInstance(ConfigMap.class, configMap);
    }

    public static ConfigMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMap emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapFieldLite mutableMap(ConfigMap configMap) {
        MapFieldLite<String, ConfigValue> mapFieldLite = configMap.map_;
        if (!mapFieldLite.isMutable) {
            configMap.map_ = mapFieldLite.mutableCopy();
        }
        return configMap.map_;
    }

    public final Map<String, ConfigValue> getMap() {
        return Collections.unmodifiableMap(this.map_);
    }

    public static ConfigMapBuilder newBuilder() {
        return (ConfigMapBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public ConfigMap() {
    }

    public static ConfigMap parseFrom(FileInputStream fileInputStream) throws InvalidProtocolBufferException {
        return (ConfigMap) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
