package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Parser;

public final class Coordinate extends GeneratedMessageLite<Coordinate, Coordinate.Builder> implements AppEventMarker {
    public static final int LAT_FIELD_NUMBER = 1;
    public static final int LON_FIELD_NUMBER = 2;
    private static final Coordinate DEFAULT_INSTANCE;
    private static volatile Parser<Coordinate> PARSER;
    private double lat_;
    private double lon_;

    public static final class Builder extends GeneratedMessageLite.Builder<Coordinate, Builder> implements AppEventMarker {
        public Builder() {
            super(Coordinate.getDefaultInstance());
        }

        public Builder setLat(double lat) {
            copyOnWrite();
            Coordinate.setLat(this.instance, lat);
            return this;
        }

        public Builder setLon(double lon) {
            copyOnWrite();
            Coordinate.setLon(this.instance, lon);
            return this;
        }
    }

    static {
        Coordinate coordinate = new Coordinate();
        DEFAULT_INSTANCE = coordinate;
        GeneratedMessageLite.registerDefaultInstance(Coordinate.class, coordinate);
    }

    public static void setLat(Coordinate coordinate, double lat) {
        coordinate.lat_ = lat;
    }

    public static void setLon(Coordinate coordinate, double lon) {
        coordinate.lon_ = lon;
    }

    public static Coordinate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final double getLat() {
        return this.lat_;
    }

    public final double getLon() {
        return this.lon_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", new Object[]{"lat_", "lon_"});
            case 3:
                return new Coordinate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Coordinate> parser = PARSER;
                if (parser == null) {
                    synchronized (Coordinate.class) {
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
