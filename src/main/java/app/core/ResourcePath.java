/*
 * Runtime implementation of the io.ktor.resources.Resource annotation holding one path, used as a
 * class annotation on serializer descriptors. equals, hashCode and toString follow the rules for
 * annotation instances.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePath implements io.ktor.resources.Resource {

    public final String path;

    public ResourcePath(String path) {
        super();
        this.path = path;
    }

    @Override
    public final String path() {
        return this.path;
    }

    @Override
    public Class annotationType() {
        // Reports the annotation interface rather than this class, as annotation instances do.
        return io.ktor.resources.Resource.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any io.ktor.resources.Resource with the same path, not only to other ResourcePath instances.
        if (!(other instanceof io.ktor.resources.Resource)) {
            return false;
        }
        String value = ((io.ktor.resources.Resource)other).path();
        // Paths are compared with null-safe equality.
        return Intrinsics.areEqual(this.path, value) ? true : false;
    }

    @Override
    public final int hashCode() {
        int hash = this.path.hashCode();
        // Mixes the path's hash with a fixed constant, so instances with equal paths always hash
        // the same, as equals requires.
        hash = 0x19fdae5b ^ hash;
        return hash;
    }

    @Override
    public String toString() {
        // For example, path "/list" renders as @io.ktor.resources.Resource(path=/list).
        StringBuilder label = new StringBuilder("@io.ktor.resources.Resource(path=");
        label.append(this.path);
        label.append(")");
        return label.toString();
    }
}
