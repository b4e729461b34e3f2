/*
 * Message schema holder built from a default instance, an encoded info string and its object
 * table, with the flags decoded once in the constructor.
 */
package app.core;

import androidx.datastore.preferences.protobuf.Syntax;

public final class RawMessageInfo implements TrackingSource {
    public final Message2 defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Message2 generatedMessage, String str, Object[] objArr) {
        this.defaultInstance = generatedMessage;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading chars of info in 13-bit chunks; chars from 0xD800 up continue the value.
        char first = str.charAt(0);
        // A first char below 0xD800 is the whole value: char 3 gives flags 3, which means proto2
        // and enabled. An empty info string throws StringIndexOutOfBoundsException at charAt(0).
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            next = str.charAt(index++);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
        }
        // The last char supplies the top bits. For example, chars 0xE001 then 0x0002 give 1 | (2
        // << 13) = 16385.
        this.flags = value | (next << shift);
    }

    @Override
    public final Message2 getPosition() {
        return this.defaultInstance;
    }

    @Override
    public final Syntax getStatus() {
        // Bit 0 selects proto2; when it is clear the syntax is proto3.
        return (this.flags & 1) != 0 ? Syntax.SYNTAX_PROTO2 : Syntax.SYNTAX_PROTO3;
    }

    @Override
    public final boolean isEnabled() {
        return (this.flags & 2) == 2;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
