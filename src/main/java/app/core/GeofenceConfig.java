package app.core;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class GeofenceConfig extends GeneratedMessageLite<GeofenceConfig, GeofenceConfig.Builder> implements ProviderHolder3 {
    public static final int GEOFENCES_FIELD_NUMBER = 2;
    private static volatile Parser<GeofenceConfig> PARSER;
    public static final int POLYGON_GROUPS_FIELD_NUMBER = 1;
    private static final GeofenceConfig DEFAULT_INSTANCE;
    private Internal.ProtobufList<RouteMessage> polygonGroups_ = emptyProtobufList();
    private Internal.ProtobufList<PolygonTags> geofences_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<GeofenceConfig, Builder> implements ProviderHolder3 {
        public Builder() {
            super(GeofenceConfig.getDefaultInstance());
        }

        public Builder addGeofence(PolygonTags polygonTags) {
            copyOnWrite();
            GeofenceConfig.addGeofence(this.instance, polygonTags);
            return this;
        }
    }

    static {
        GeofenceConfig geofenceConfig = new GeofenceConfig();
        DEFAULT_INSTANCE = geofenceConfig;
        GeneratedMessageLite.registerDefaultInstance(GeofenceConfig.class, geofenceConfig);
    }

    public static void addAllGeofences(GeofenceConfig geofenceConfig, ArrayList arrayList) {
        Internal.ProtobufList<PolygonTags> immutableList = geofenceConfig.geofences_;
        if (!immutableList.isModifiable()) {
            geofenceConfig.geofences_ = GeneratedMessageLite.mutableCopy(immutableList);
        }
        AbstractMessageLite.addAll((Iterable<PolygonTags>) arrayList, geofenceConfig.geofences_);
    }

    public static void addGeofence(GeofenceConfig geofenceConfig, PolygonTags polygonTags) {
        geofenceConfig.getClass();
        Internal.ProtobufList<PolygonTags> immutableList = geofenceConfig.geofences_;
        if (!immutableList.isModifiable()) {
            geofenceConfig.geofences_ = GeneratedMessageLite.mutableCopy(immutableList);
        }
        geofenceConfig.geofences_.add(polygonTags);
    }

    public static GeofenceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeofenceConfig parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public final Internal.ProtobufList<PolygonTags> getGeofencesList() {
        return this.geofences_;
    }

    public final Internal.ProtobufList<RouteMessage> getPolygonGroupsList() {
        return this.polygonGroups_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", new Object[]{"polygonGroups_", RouteMessage.class, "geofences_", PolygonTags.class});
            case 3:
                return new GeofenceConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<GeofenceConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (GeofenceConfig.class) {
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

    public static GeofenceConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
