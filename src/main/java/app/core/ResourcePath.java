package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePath implements Resource3 {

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
        return Resource3.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any Resource3 with the same path, not only to other ResourcePath instances.
        if (!(other instanceof Resource3)) {
            return false;
        }
        String value = ((Resource3)other).path();
        return Intrinsics.areEqual(this.path, value) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Depends only on path, which keeps it consistent with equals. A null path throws here.
        int hash = this.path.hashCode();
        hash = 0x19fdae5b ^ hash;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder label = new StringBuilder("@io.ktor.resources.Resource(path=");
        label.append(this.path);
        label.append(")");
        return label.toString();
    }
}
