package app.core;

import java.util.Arrays;
import androidx.datastore.preferences.protobuf.Parser;

public final class ContactIdsRequest extends GeneratedMessage<ContactIdsRequest, ContactIdsRequest.Builder> implements TicketFeature {
    private static final ContactIdsRequest DEFAULT_INSTANCE = new ContactIdsRequest();
    private static volatile Parser<ContactIdsRequest> PARSER = null;
    public static final int CONTACT_IDS_FIELD_NUMBER = 1;
    private ProtoInternal.LongList contactIds_ = LongArrayList.EMPTY;
    private int contactIdsMemoizedSerializedSize = -1;

    public static ContactIdsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoInternal.LongList getContactIdsList() {
        return this.contactIds_;
    }

    public static ContactIdsRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void addAllContactIds(ContactIdsRequest request, Iterable iterable) {
        ProtoInternal.LongList longList = request.contactIds_;
        int size;
        int i;
        LongArrayList longArrayList;
        // an immutable list is replaced by a mutable copy with grown capacity
        if (!((AbstractProtoList) longList).isMutable) {
            size = longList.size();
            i = size == 0 ? 10 : size * 2;
            longArrayList = (LongArrayList) longList;
            if (i >= longArrayList.size) {
                request.contactIds_ = new LongArrayList(Arrays.copyOf(longArrayList.array, i), longArrayList.size, true);
            } else {
                throw new IllegalArgumentException();
            }
        }
        CollectionHelper.addAll(iterable, request.contactIds_);
    }

    static {
        GeneratedMessage.registerDefaultInstance(ContactIdsRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder<ContactIdsRequest, ContactIdsRequest.Builder> implements TicketFeature {
        public Builder() {
            super(ContactIdsRequest.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessage.MethodToInvoke methodToInvoke) {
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
                            parser = new GeneratedMessage.MessageParser<>();
                            ContactIdsRequest.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 4:
                return new Builder();
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"contactIds_"});
            case 3:
                return new ContactIdsRequest();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
