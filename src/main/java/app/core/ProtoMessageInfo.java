package app.core;

/**
 * Message info whose flags are decoded from the leading chars of the encoded info string.
 */
public final class ProtoMessageInfo implements TicketStatusSource {
    /** The message descriptor. */
    public final ProtoMessage descriptor;

    /** The encoded message info; it starts with the encoded flags. */
    public final String info;

    /** The objects belonging to the message info. */
    public final Object[] objects;

    /** Bit {@code 0x1} marks proto2 syntax, bit {@code 0x2} is reported by {@link #isEnabled()}. */
    public final int flags;    

    public ProtoMessageInfo(GeneratedProtoMessage descriptor, String info, Object[] objects) {
        this.descriptor = descriptor;
        this.info = info;
        this.objects = objects;

        // Chars from 0xD800 on carry 13 bits each and are followed by more chars of the value.
        char first = info.charAt(0);
        // A first char below 0xD800 is the flags value itself. The chars 0xD801, 0x0002 give 1 |
        // (2 << 13) = 16385.
        int flags = first;
        if (first >= 0xD800) {
            int result = first & 0x1FFF;
            int shift = 13;
            // The info must be non-empty and must end the value with a char below 0xD800, or
            // charAt throws.
            for (int i = 1; ; i++) {
                char ch = info.charAt(i);
                if (ch < 0xD800) {
                    flags = result | (ch << shift);
                    break;
                }
                result |= (ch & 0x1FFF) << shift;
                shift += 13;
            }
        }

        this.flags = flags;
    }

    @Override
    public final boolean isEnabled() {
        // Bit 0x2 set means enabled.
        return (flags & 0x2) == 0x2;
    }


    @Override
    public final ProtoMessage getStateStore() {
        return descriptor;
    }

    @Override
    public final SyntaxVersion getLocationSource() {
        // Bit 0x1 set means proto2, clear means proto3.
        return ((flags & 0x1) == 0x1) ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
        return info;
    }
}
