/*
 * Holds a major and minor version pair. Versions sort by major first and then by minor, and are
 * equal only when both numbers match, so the type can be sorted and used as a map key.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

final class ApiVersion implements Comparable<ApiVersion> {
    public static final Companion Companion = new Companion();
    public final int major;
    public final int minor;

    public static final class Companion {
    }

    public ApiVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Falls back to minor only when the majors tie. For example, 2.0 is greater than 1.9, and 1.3
     * is less than 1.10 because 3 < 10 as integers.
     */
    @Override
    public final int compareTo(ApiVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int i = this.major;
        int i2 = other.major;
        if (i > i2) {
            return 1;
        }
        if (i < i2) {
            return -1;
        }
        int i3 = this.minor;
        int i4 = other.minor;
        if (i3 > i4) {
            return 1;
        }
        return i3 < i4 ? -1 : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiVersion)) {
            return false;
        }
        ApiVersion apiVersion = (ApiVersion) other;
        return this.major == apiVersion.major && this.minor == apiVersion.minor;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal versions hash alike.
        // Integer.hashCode returns the value itself, so 1.2 hashes to 1*31 + 2 = 33.
        return Integer.hashCode(this.minor) + (Integer.hashCode(this.major) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileServiceApiVersion(major=");
        sb.append(this.major);
        sb.append(", minor=");
        return sb.append(this.minor).append(")").toString();
    }
}
