package app.core;

import java.io.FileInputStream;
import java.util.ArrayList;

public final class GeofenceConfig extends LiteMessage<GeofenceConfig, GeofenceConfig.Builder> implements ProviderHolder3 {
    public static final int GEOFENCES_FIELD_NUMBER = 2;
    private static volatile MessageParser<GeofenceConfig> PARSER;
    public static final int POLYGON_GROUPS_FIELD_NUMBER = 1;
    private static final GeofenceConfig DEFAULT_INSTANCE;
    private ProtoUtil.ImmutableList<RouteMessage> polygonGroups_ = (ProtoUtil.ImmutableList<RouteMessage>) (ProtoUtil.ImmutableList) ProtoArrayList.EMPTY;
    private ProtoUtil.ImmutableList<PolygonTags> geofences_ = (ProtoUtil.ImmutableList<PolygonTags>) (ProtoUtil.ImmutableList) polygonGroups_;

    public static final class Builder extends LiteMessage.MessageBuilder<GeofenceConfig, Builder> implements ProviderHolder3 {
        public Builder() {
            super(GeofenceConfig.getDefaultInstance());
        }
    }

    static {
        GeofenceConfig geofenceConfig = new GeofenceConfig();
        DEFAULT_INSTANCE = geofenceConfig;
        LiteMessage.registerDefaultInstance(GeofenceConfig.class, geofenceConfig);
    }

    public static void addAllGeofences(GeofenceConfig geofenceConfig, ArrayList arrayList) {
        ProtoUtil.ImmutableList<PolygonTags> immutableList = geofenceConfig.geofences_;
        if (!immutableList.isMutable()) {
            geofenceConfig.geofences_ = LiteMessage.mutableCopy(immutableList);
        }
        MessageLiteBase.addAll(arrayList, geofenceConfig.geofences_);
    }

    public static void addGeofence(GeofenceConfig geofenceConfig, PolygonTags polygonTags) {
        geofenceConfig.getClass();
        ProtoUtil.ImmutableList<PolygonTags> immutableList = geofenceConfig.geofences_;
        if (!immutableList.isMutable()) {
            geofenceConfig.geofences_ = LiteMessage.mutableCopy(immutableList);
        }
        geofenceConfig.geofences_.add(polygonTags);
    }

    public static GeofenceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeofenceConfig parseFrom(FileInputStream fileInputStream) throws InvalidProtocolException {
        return (GeofenceConfig) LiteMessage.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public final ProtoUtil.ImmutableList getGeofencesList() {
        return this.geofences_;
    }

    public final ProtoUtil.ImmutableList getPolygonGroupsList() {
        return this.polygonGroups_;
    }

    @Override
    public final Object dynamicMethod(LiteMessage.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"polygonGroups_", RouteMessage.class, "geofences_", PolygonTags.class});
            case 3:
                return new GeofenceConfig();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GeofenceConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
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
