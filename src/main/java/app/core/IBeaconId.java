/*
 * Value key identifying a beacon by a UUID plus major and minor numbers. equals, hashCode and
 * toString all derive from these three final fields, so equal ids hash alike and can key maps or
 * sets.
 */
package app.core;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

final class IBeaconId {
    public final UUID uuid;
    public final int major;
    public final int minor;

    public IBeaconId(UUID uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IBeaconId)) return false;
        IBeaconId o = (IBeaconId) other;

        // Intrinsics.areEqual compares the UUIDs, treating null as equal to null; major and minor
        // must match exactly.
        return !(!Intrinsics.areEqual(this.uuid, o.uuid)
                || this.major != o.major
                || this.minor != o.minor);
    }

    @Override
    public final int hashCode() {
        // The UUID's hash is multiplied by 31 and folded with major through
        // TextInputHelper.hashInt. minor's hash is then added with no multiplier.
        return Integer.hashCode(minor)
                + (TextInputHelper.hashInt(major, uuid.hashCode() * 31, 31));
    }

    @Override
    public final String toString() {
        // Builds "IBeaconId(uuid=…, major=…, minor=" and leaves minor and the closing ')' to
        // ComposeHelpers.appendIntAndChar.
        return ComposeHelpers.appendIntAndChar(new StringBuilder("IBeaconId(uuid=").append(uuid).append(", major=").append(major).append(", minor="), minor, ')');
    }
}
