package app.core;

import java.lang.annotation.Annotation;

/**
 * equals accepts any kv7 with an equal path, not only this class.
 */
public final class ResourcePathAnnotation implements kv7 {
    public final String path;

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return kv7.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof kv7)) {
            return false;
        }
        if (!vi4.a(path, ((kv7) obj).path())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on path, so equal paths give equal hashes as equals requires.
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
