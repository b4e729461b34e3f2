package app.core;

import java.util.ArrayList;
import androidx.datastore.preferences.protobuf.Parser;

public final class PolygonTags extends GeneratedMessage<PolygonTags, PolygonTags.Builder> implements ExtendedCallback {
    private static final PolygonTags DEFAULT_INSTANCE;
    public static final int POLYGON_GROUPS_FIELD_NUMBER = 1;
    private static volatile Parser<PolygonTags> PARSER = null;
    public static final int TAGS_FIELD_NUMBER = 2;
    private ProtoUtil.ImmutableList<RouteMessage> polygonGroups_;
    private ProtoUtil.ImmutableList<String> tags_;

    public static final class Builder extends GeneratedMessage.Builder<PolygonTags, Builder> implements ExtendedCallback {
        public Builder() {
            super(getDefaultInstance());
        }
    }

    static {
        PolygonTags defaultInstance = new PolygonTags();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(PolygonTags.class, defaultInstance);
    }

    public PolygonTags() {
        ProtoUtil.ImmutableList emptyProtobufList = ArrayBackedList2.EMPTY;
        this.polygonGroups_ = emptyProtobufList;
        this.tags_ = emptyProtobufList;
    }

    public static void addAllPolygonGroups(PolygonTags polygonTags, ArrayList arrayList) {
        ProtoUtil.ImmutableList<RouteMessage> immutableList = polygonTags.polygonGroups_;
        if (!immutableList.isMutable()) {
            polygonTags.polygonGroups_ = GeneratedMessage.mutableCopy(immutableList);
        }
        Lists.addAll(arrayList, polygonTags.polygonGroups_);
    }

    public static void addAllTags(PolygonTags polygonTags, Iterable iterable) {
        ProtoUtil.ImmutableList<String> immutableList = polygonTags.tags_;
        if (!immutableList.isMutable()) {
            polygonTags.tags_ = GeneratedMessage.mutableCopy(immutableList);
        }
        Lists.addAll(iterable, polygonTags.tags_);
    }

    public static void addPolygonGroups(PolygonTags polygonTags, RouteMessage routeMessage) {
        ProtoUtil.ImmutableList<RouteMessage> immutableList = polygonTags.polygonGroups_;
        if (!immutableList.isMutable()) {
            polygonTags.polygonGroups_ = GeneratedMessage.mutableCopy(immutableList);
        }
        polygonTags.polygonGroups_.add(routeMessage);
    }

    public static PolygonTags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoUtil.ImmutableList getPolygonGroupsList() {
        return this.polygonGroups_;
    }

    public final ProtoUtil.ImmutableList getTagsList() {
        return this.tags_;
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"polygonGroups_", RouteMessage.class, "tags_"});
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
                            parser = new GeneratedMessage.GeneratedParser<>();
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
