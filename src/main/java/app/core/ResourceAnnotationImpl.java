/*
 * Implements the Resource annotation interface as an ordinary object, so it can be attached to a
 * serial descriptor at runtime while carrying the fixed cart price path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceAnnotationImpl implements io.ktor.resources.Resource {
    public final String path = "/index.php/mobileService/cartPrice";

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final String path() {
        return this.path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof io.ktor.resources.Resource)) {
            return false;
        }
        String other = ((io.ktor.resources.Resource) obj).path();
        if (!Intrinsics.areEqual(this.path, other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the java.lang.annotation.Annotation hash rule: 127 times the member name's hash,
        // XORed with the member value's hash.
        return ("path".hashCode() * 127) ^ this.path.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.path).append(")").toString();
    }
}
