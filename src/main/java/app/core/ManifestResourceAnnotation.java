/*
 * Gives the manifest serializer descriptor a concrete Resource annotation object to carry,
 * following the Annotation contract for equals, hashCode and toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runtime instance of the io.ktor.resources.Resource annotation with the manifest path. Equality and hashing depend
 * only on the path.
 */
public final class ManifestResourceAnnotation implements io.ktor.resources.Resource {
    public final String pathValue;

    public ManifestResourceAnnotation() {
        this.pathValue = "/index.php/mobileService/manifest";
    }

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Resource implementation, including one the runtime creates, is equal when its path
        // matches.
        if (!(obj instanceof io.ktor.resources.Resource)) {
            return false;
        }
        String str = ((io.ktor.resources.Resource) obj).path();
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
        // XORing with a fixed constant keeps equal paths at equal hashes, as equals requires.
        return this.pathValue.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String toString() {
        // Yields @io.ktor.resources.Resource(path=/index.php/mobileService/manifest).
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.pathValue).append(")").toString();
    }
}
