/*
 * Runtime instance of the Ktor Resource annotation that holds the buy path, so the path can be
 * attached to a serial descriptor and compared, hashed and printed like a real annotation.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BuyResourceAnnotation implements io.ktor.resources.Resource {
    public final String value;

    public BuyResourceAnnotation() {
        // Must equal the path in BuyResource's @io.ktor.resources.Resource annotation.
        this.value = "/index.php/mobileService/buy";
    }

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any io.ktor.resources.Resource implementation with the same path, not only this class.
        if (!(obj instanceof io.ktor.resources.Resource)) {
            return false;
        }
        String value2 = ((io.ktor.resources.Resource) obj).path();
        String str = this.value;
        return Intrinsics.areEqual(str, value2);
    }

    @Override
    public final int hashCode() {
        // Follows the Annotation hashCode rule for a single member: (127 * "path".hashCode()) XOR
        // the path's hash.
        return ("path".hashCode() * 127) ^ this.value.hashCode();
    }

    @Override
    public final String path() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Renders as @io.ktor.resources.Resource(path=...) with the stored path.
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.value).append(")").toString();
    }
}
