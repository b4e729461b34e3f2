package app.core;

import java.lang.annotation.Annotation;
import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcePathImpl implements Resource {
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
        return Resource.class;
    }

    /**
     * Equal to any Resource with the same path, so it also matches the declared annotations.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Resource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, ((Resource) obj).path())) {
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
