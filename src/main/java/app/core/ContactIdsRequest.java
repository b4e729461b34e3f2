package app.core;

import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Parser;

public final class ContactIdsRequest extends GeneratedMessageLite<ContactIdsRequest, ContactIdsRequest.Builder> implements TicketFeature {
    private static final ContactIdsRequest DEFAULT_INSTANCE = new ContactIdsRequest();
    private static volatile Parser<ContactIdsRequest> PARSER = null;
    public static final int CONTACT_IDS_FIELD_NUMBER = 1;
    private Internal.LongList contactIds_ = emptyLongList();
    private int contactIdsMemoizedSerializedSize = -1;

    public static ContactIdsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Internal.LongList getContactIdsList() {
        return this.contactIds_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllContactIds(ContactIdsRequest request, Iterable iterable) {
        Internal.LongList longList = request.contactIds_;
        if (!longList.isModifiable()) {
            request.contactIds_ = GeneratedMessageLite.mutableCopy(longList);
        }
        AbstractMessageLite.addAll(iterable, request.contactIds_);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ContactIdsRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContactIdsRequest, ContactIdsRequest.Builder> implements TicketFeature {
        public Builder() {
            super(ContactIdsRequest.getDefaultInstance());
        }

        public Builder addAllContactIds(Iterable iterable) {
            copyOnWrite();
            ContactIdsRequest.addAllContactIds(this.instance, iterable);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser parser;
        // dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ContactIdsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            ContactIdsRequest.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 4:
                return new Builder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%", new Object[]{"contactIds_"});
            case 3:
                return new ContactIdsRequest();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
