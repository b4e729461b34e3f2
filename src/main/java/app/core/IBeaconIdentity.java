/*
 * Immutable identity for a beacon made of two UUIDs plus major and minor numbers, with value
 * equality over all four fields. Serialization goes through IBeaconIdentitySerializer, which the
 * class annotation names and the companion hands out.
 */
package app.core;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

@WithSerializer(with = IBeaconIdentitySerializer.class)
public final class IBeaconIdentity {
    public static final Companion Companion = new Companion();
    private final int major;
    private final int minor;
    private final UUID uuid1;
    private final UUID uuid2;

    /**
     * The parameter order (the UUIDs first, then major and minor) is also the order used by
     * equals, hashCode and toString.
     */
    public IBeaconIdentity(UUID uuid1, UUID uuid2, int major, int minor) {
        this.uuid1 = uuid1;
        this.uuid2 = uuid2;
        this.major = major;
        this.minor = minor;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    public final UUID getUuid1() {
        return this.uuid1;
    }

    public final UUID getUuid2() {
        return this.uuid2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IBeaconIdentity)) {
            return false;
        }
        IBeaconIdentity iBeaconIdentity = (IBeaconIdentity) o;
        if (!Intrinsics.areEqual(this.uuid1, iBeaconIdentity.uuid1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid2, iBeaconIdentity.uuid2)) {
            return false;
        }
        if (this.major != iBeaconIdentity.major) {
            return false;
        }
        return this.minor == iBeaconIdentity.minor;
    }

    @Override
    public final int hashCode() {
        int result = this.uuid1.hashCode() * 31;
        int withUuid2 = (this.uuid2.hashCode() + result) * 31;
        int withMajor = (Integer.hashCode(this.major) + withUuid2) * 31;
        return Integer.hashCode(this.minor) + withMajor;
    }

    @Override
    public final String toString() {
        UUID uuid1 = this.uuid1;
        UUID uuid2 = this.uuid2;
        int major = this.major;
        int minor = this.minor;
        return "IBeaconIdentity(uuid1=" + uuid1 + ", uuid2=" + uuid2 + ", major=" + major + ", minor=" + minor + ")";
    }

    public static final class Companion {
        /**
         * Builds a new serializer instance on each call instead of reusing one.
         */
        public final KSerializer<IBeaconIdentity> serializer() {
            return new IBeaconIdentitySerializer();
        }
    }
}
