package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime instance of Resource3 for the descriptor, carrying the same path as
 * ProductPresetsResource.
 */
public final class ResourceAnnotation implements Resource3 {
    public final String path;

    public ResourceAnnotation() {
        this.path = "/index.php/mobileService/productPresets";
    }

    @Override
    public final Class annotationType() {
        return Resource3.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on path, so any Resource3 with an equal path matches.
        if (!(other instanceof Resource3)) {
            return false;
        }
        String s = ((Resource3) other).path();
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
        return MessageFormatter.append(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
    }
}
