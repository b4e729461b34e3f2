package app.core;

/**
 * Runtime instance of the kv7 annotation carrying a resource path, attached to serializer
 * descriptors.
 */
public final class ResourcePathAnnotation implements kv7 {
    public final String path;

    public ResourcePathAnnotation(String path) {
        this.path = path;
    }

    @Override
    public Class annotationType() {
        return kv7.class;
    }

    @Override
    public boolean equals(Object annotation) {
        // Accepts any kv7 implementation and compares only the path, as Annotation.equals
        // requires.
        if (!(annotation instanceof kv7)) {
            return false;
        }
        String path = ((kv7) annotation).path();
        if (!vi4.a(this.path, path)) {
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
