package app.core;

import java.util.ArrayList;

public final class RouteMessage extends ko3<RouteMessage, RouteMessage.Builder> implements MarkerSource {
    private static final RouteMessage DEFAULT_INSTANCE;
    public static final int BASE_FIELD_NUMBER = 1;
    public static final int HOLES_FIELD_NUMBER = 2;
    private static volatile ss6<RouteMessage> PARSER;
    private int bitField0_;
    private CoordinateList base_;
    private kh4.d<CoordinateList> holes_ = (kh4.d<CoordinateList>) (kh4.d) ui7.d;

    static {
        RouteMessage routeMessage = new RouteMessage();
        DEFAULT_INSTANCE = routeMessage;
        ko3.z(RouteMessage.class, routeMessage);
    }

    public static void addAllHoles(RouteMessage routeMessage, ArrayList arrayList) {
        kh4.d<CoordinateList> holes = routeMessage.holes_;
        // Copy the list before writing if it is still the shared immutable one.
        if (!holes.h()) {
            routeMessage.holes_ = ko3.v(holes);
        }
        e1.a(arrayList, routeMessage.holes_);
    }

    public static void setBase(RouteMessage routeMessage, CoordinateList coordinateList) {
        routeMessage.getClass();
        routeMessage.base_ = coordinateList;
        routeMessage.bitField0_ |= 1;
    }

    public static RouteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RouteMessage.Builder newBuilder() {
        return (RouteMessage.Builder) DEFAULT_INSTANCE.o();
    }

    public final CoordinateList getBase() {
        CoordinateList coordinateList = this.base_;
        return coordinateList == null ? CoordinateList.getDefaultTemplate() : coordinateList;
    }

    public final kh4.d getHoles() {
        return this.holes_;
    }

    /** Protobuf runtime hook, answering by the ordinal of the requested operation. */
    @Override
    public final Object p(ko3.f fVar) {
        switch (fVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new wn7(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "base_", "holes_", CoordinateList.class});
            case 3:
                return new RouteMessage();
            case 4:
                return new RouteMessage.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ss6<RouteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ko3.b<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ko3.a<RouteMessage, RouteMessage.Builder> implements MarkerSource {
        public Builder() {
            super(RouteMessage.getDefaultInstance());
        }
    }
}
