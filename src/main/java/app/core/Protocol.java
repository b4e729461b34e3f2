/*
 * Value type for a protocol name with major and minor version, with shared constants for HTTP/2,
 * HTTP/1.1, HTTP/1.0, SPDY/3 and QUIC. Equality and hashing use all three fields, and toString
 * prints name/major.minor, so HTTP_1_1 prints as HTTP/1.1.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Protocol {

    public static final Protocol HTTP_2 = new Protocol("HTTP", 2, 0);

    public static final Protocol HTTP_1_1 = new Protocol("HTTP", 1, 1);

    public static final Protocol HTTP_1_0 = new Protocol("HTTP", 1, 0);

    public static final Protocol SPDY_3 = new Protocol("SPDY", 3, 0);

    public static final Protocol QUIC = new Protocol("QUIC", 1, 0);

    public final String name;
    public final int major;

    public final int minor;

    public Protocol(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protocol)) {
            return false;
        }
        Protocol Protocol = (Protocol) obj;
        if (!Intrinsics.areEqual(this.name, Protocol.name)) {
            return false;
        }
        if (this.major != Protocol.major) {
            return false;
        }
        return this.minor == Protocol.minor;
    }

    public int hashCode() {
        // Computed as (31 * name hash + major) * 31 + minor, so HTTP_1_0 and HTTP_1_1 hash exactly
        // 1 apart.
        return (Integer.hashCode(this.major) + this.name.hashCode() * 31) * 31 + Integer.hashCode(this.minor);
    }

    public String toString() {
        return this.name + "/" + this.major + "." + this.minor;
    }
}
