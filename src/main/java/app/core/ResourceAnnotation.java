package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime instance of io.ktor.resources.Resource for the descriptor, carrying the same path as
 * ProductPresetsResource.
 */
public final class ResourceAnnotation implements io.ktor.resources.Resource {
    public final String path;

    public ResourceAnnotation() {
        this.path = "/index.php/mobileService/productPresets";
    }

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on path, so any io.ktor.resources.Resource with an equal path matches.
        if (!(other instanceof io.ktor.resources.Resource)) {
            return false;
        }
        String s = ((io.ktor.resources.Resource) other).path();
        return Intrinsics.areEqual(this.path, s);
    }

    @Override
    public final int hashCode() {
        // Equal paths give equal hashes, consistent with equals.
        return 0x19FDAE5B ^ this.path.hashCode();
    }

    @Override
    public final String path() {
        return this.path;
    }

    @Override
    public final String toString() {
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.path).append(")").toString();
    }
}
