package app.core;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

import java.util.ArrayList;

public final class RouteMessage extends GeneratedMessageLite<RouteMessage, RouteMessage.Builder> implements MarkerSource {
    private static final RouteMessage DEFAULT_INSTANCE;
    public static final int BASE_FIELD_NUMBER = 1;
    public static final int HOLES_FIELD_NUMBER = 2;
    private static volatile Parser<RouteMessage> PARSER;
    private int bitField0_;
    private CoordinateList base_;
    private Internal.ProtobufList<CoordinateList> holes_ = emptyProtobufList();

    static {
        RouteMessage routeMessage = new RouteMessage();
        DEFAULT_INSTANCE = routeMessage;
        GeneratedMessageLite.registerDefaultInstance(RouteMessage.class, routeMessage);
    }

    public static void addAllHoles(RouteMessage routeMessage, ArrayList arrayList) {
        Internal.ProtobufList<CoordinateList> holes = routeMessage.holes_;
        // Copy the list before writing if it is still the shared immutable one.
        if (!holes.isModifiable()) {
            routeMessage.holes_ = GeneratedMessageLite.mutableCopy(holes);
        }
        AbstractMessageLite.addAll(arrayList, routeMessage.holes_);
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
        return (RouteMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final CoordinateList getBase() {
        CoordinateList coordinateList = this.base_;
        return coordinateList == null ? CoordinateList.getDefaultTemplate() : coordinateList;
    }

    public final Internal.ProtobufList getHoles() {
        return this.holes_;
    }

    /** Protobuf runtime hook, answering by the ordinal of the requested operation. */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke fVar, Object arg0, Object arg1) {
        switch (fVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b", new Object[]{"bitField0_", "base_", "holes_", CoordinateList.class});
            case 3:
                return new RouteMessage();
            case 4:
                return new RouteMessage.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RouteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<RouteMessage, RouteMessage.Builder> implements MarkerSource {
        public Builder() {
            super(RouteMessage.getDefaultInstance());
        }

        public Builder setBase(CoordinateList coordinateList) {
            copyOnWrite();
            RouteMessage.setBase(this.instance, coordinateList);
            return this;
        }
    }
}
