package app.core;

import java.lang.annotation.Annotation;

public final class ResourcePathImpl implements kv7 {
    public final String path;

    public ResourcePathImpl(String str) {
        this.path = str;
    }

    @Override
    public String path() {
        return this.path;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return kv7.class;
    }

    /**
     * Equal to any kv7 with the same path, so it also matches the declared annotations.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof kv7)) {
            return false;
        }
        if (!vi4.a(this.path, ((kv7) obj).path())) {
            return false;
        }
        return true;
    }

    // 0x19fdae5b is 127 * "path".hashCode(), as the annotation hash contract requires
    public int hashCode() {
        // path must not be null, since it is dereferenced here.
        return this.path.hashCode() ^ 0x19fdae5b;
    }

    public String toString() {
        return "@io.ktor.resources.Resource(path=" + this.path + ')';
    }
}
