package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime instance of the Resource3 annotation with the manifest path. Equality and hashing depend
 * only on the path.
 */
public final class ManifestResourceAnnotation implements Resource3 {
    public final String pathValue;

    public ManifestResourceAnnotation() {
        this.pathValue = "/index.php/mobileService/manifest";
    }

    @Override
    public final Class annotationType() {
        return Resource3.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Resource3)) {
            return false;
        }
        String str = ((Resource3) obj).path();
        if (!Intrinsics.areEqual(this.pathValue, str)) {
            return false;
        }
        return true;
    }

    @Override
    public final String path() {
        return this.pathValue;
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals, which compares nothing but the path.
        return this.pathValue.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("@io.ktor.resources.Resource(path="), this.pathValue, ")");
    }
}
