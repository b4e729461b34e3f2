package app.core;

import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime instance of the Resource annotation carrying a resource path, attached to serializer
 * descriptors.
 */
public final class ResourcePathAnnotation implements Resource {
    public final String path;

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public Class annotationType() {
        return Resource.class;
    }

    @Override
    public boolean equals(Object annotation) {
        // Accepts any Resource implementation and compares only the path, as Annotation.equals
        // requires.
        if (!(annotation instanceof Resource)) {
            return false;
        }
        String path = ((Resource) annotation).path();
        if (!Intrinsics.areEqual(this.path, path)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0x19fdae5b is 127 * "path".hashCode(), per the Annotation.hashCode() contract.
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
