/*
 * Implements the Resource annotation interface as a plain object holding a path, so serializer
 * descriptors can attach a runtime annotation instance that compares and hashes by its path.
 */
package app.core;

import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerResourceAnnotation implements Resource {
    public final String path;

    public CustomerResourceAnnotation(String path) {
        this.path = path;
    }

    @Override
    public Class annotationType() {
        return Resource.class;
    }

    @Override
    public boolean equals(Object other) {
        // Accepts any Resource implementation, including real annotation instances, and compares
        // only the path.
        if (!(other instanceof Resource)) {
            return false;
        }

        String otherPath = ((Resource)other).path();

        if (!Intrinsics.areEqual(this.path, otherPath)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends only on path, so objects that are equal by path produce equal hashes.
        return this.path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public String path() {
        return this.path;
    }

    @Override
    public String toString() {
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.path).append(")").toString();
    }
}
