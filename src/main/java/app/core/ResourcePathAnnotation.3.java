/*
 * Implements the Resource annotation interface as an ordinary object holding a path, so a serial
 * descriptor can carry it as a class annotation. annotationType reports Resource, path() returns
 * the stored string, and toString prints it in annotation form.
 */
package app.core;

import java.lang.annotation.Annotation;
import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals accepts any Resource with an equal path, not only this class.
 */
public final class ResourcePathAnnotation implements Resource {
    public final String path;

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return Resource.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Resource)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two null paths as equal.
        if (!Intrinsics.areEqual(path, ((Resource) obj).path())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // XORs the path's hash with a fixed constant, so equal paths always give equal hashes.
        return path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        return path;
    }

    @Override
    public final String toString() {
        return kk.a(new StringBuilder("@io.ktor.resources.Resource(path="), path, ")");
    }
}
