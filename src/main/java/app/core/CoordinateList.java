package app.core;

import java.util.ArrayList;
import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

public final class CoordinateList extends GeneratedMessageLite<CoordinateList, CoordinateList.Builder> implements AppEventMarker {
    public static final int COORDINATES_FIELD_NUMBER = 1;
    private static final CoordinateList DEFAULT_INSTANCE;
    private static volatile Parser<CoordinateList> PARSER;
    private Internal.ProtobufList<Coordinate> coordinates_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<CoordinateList, Builder> implements AppEventMarker {
        public Builder() {
            super(CoordinateList.getDefaultInstance());
        }

        public Builder addAllCoordinates(ArrayList arrayList) {
            copyOnWrite();
            CoordinateList.addAllCoordinates(this.instance, arrayList);
            return this;
        }
    }

    static {
        CoordinateList coordinateList = new CoordinateList();
        DEFAULT_INSTANCE = coordinateList;
        GeneratedMessageLite.registerDefaultInstance(CoordinateList.class, coordinateList);
    }

    public static void addAllCoordinates(CoordinateList coordinateList, ArrayList arrayList) {
        Internal.ProtobufList<Coordinate> coordinates = coordinateList.coordinates_;
        if (!coordinates.isModifiable()) {
            coordinateList.coordinates_ = GeneratedMessageLite.mutableCopy(coordinates);
        }
        AbstractMessageLite.addAll(arrayList, coordinateList.coordinates_);
    }

    public static CoordinateList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CoordinateList getDefaultTemplate() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new CoordinateList();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    Parser<CoordinateList> parser = PARSER;
                    if (parser == null) {
                        synchronized (CoordinateList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                throw new UnsupportedOperationException();
            }
            return new Builder();
        } else {
            Object[] objects = {"coordinates_", Coordinate.class};
            CoordinateList coordinateList = DEFAULT_INSTANCE;
            return newMessageInfo(coordinateList, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
        }
    }

    public final Internal.ProtobufList getCoordinatesList() {
        return this.coordinates_;
    }
}
