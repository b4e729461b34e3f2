package app.core;

import java.util.ArrayList;
import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

public final class PolygonTags extends GeneratedMessageLite<PolygonTags, PolygonTags.Builder> implements ExtendedCallback {
    private static final PolygonTags DEFAULT_INSTANCE;
    public static final int POLYGON_GROUPS_FIELD_NUMBER = 1;
    private static volatile Parser<PolygonTags> PARSER = null;
    public static final int TAGS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<RouteMessage> polygonGroups_;
    private Internal.ProtobufList<String> tags_;

    public static final class Builder extends GeneratedMessageLite.Builder<PolygonTags, Builder> implements ExtendedCallback {
        public Builder() {
            super(getDefaultInstance());
        }

        public Builder addPolygonGroups(RouteMessage routeMessage) {
            copyOnWrite();
            PolygonTags.addPolygonGroups(this.instance, routeMessage);
            return this;
        }
    }

    static {
        PolygonTags defaultInstance = new PolygonTags();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PolygonTags.class, defaultInstance);
    }

    public PolygonTags() {
        Internal.ProtobufList emptyProtobufList = emptyProtobufList();
        this.polygonGroups_ = emptyProtobufList;
        this.tags_ = emptyProtobufList;
    }

    public static void addAllPolygonGroups(PolygonTags polygonTags, ArrayList arrayList) {
        Internal.ProtobufList<RouteMessage> immutableList = polygonTags.polygonGroups_;
        if (!immutableList.isModifiable()) {
            polygonTags.polygonGroups_ = GeneratedMessageLite.mutableCopy(immutableList);
        }
        AbstractMessageLite.addAll(arrayList, polygonTags.polygonGroups_);
    }

    public static void addAllTags(PolygonTags polygonTags, Iterable iterable) {
        Internal.ProtobufList<String> immutableList = polygonTags.tags_;
        if (!immutableList.isModifiable()) {
            polygonTags.tags_ = GeneratedMessageLite.mutableCopy(immutableList);
        }
        AbstractMessageLite.addAll(iterable, polygonTags.tags_);
    }

    public static void addPolygonGroups(PolygonTags polygonTags, RouteMessage routeMessage) {
        Internal.ProtobufList<RouteMessage> immutableList = polygonTags.polygonGroups_;
        if (!immutableList.isModifiable()) {
            polygonTags.polygonGroups_ = GeneratedMessageLite.mutableCopy(immutableList);
        }
        polygonTags.polygonGroups_.add(routeMessage);
    }

    public static PolygonTags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final Internal.ProtobufList getPolygonGroupsList() {
        return this.polygonGroups_;
    }

    public final Internal.ProtobufList getTagsList() {
        return this.tags_;
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u021a", new Object[]{"polygonGroups_", RouteMessage.class, "tags_"});
            case 3:
                return new PolygonTags();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PolygonTags> parser = PARSER;
                if (parser == null) {
                    synchronized (PolygonTags.class) {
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
