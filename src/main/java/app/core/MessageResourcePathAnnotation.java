package app.core;

import kotlin.jvm.internal.Intrinsics;
import org.slf4j.helpers.MessageFormatter;

/**
 * Runtime instance of the io.ktor.resources.Resource annotation with a fixed path.
 */
public final class MessageResourcePathAnnotation implements io.ktor.resources.Resource {
    public final String path = "/index.php/mobileService/messages";

    @Override
    public final Class annotationType() {
        return io.ktor.resources.Resource.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by path alone, so any io.ktor.resources.Resource with the same path matches this instance.
        if (!(other instanceof io.ktor.resources.Resource)) {
            return false;
        }
        if (Intrinsics.areEqual(this.path, ((io.ktor.resources.Resource) other).path())) {
            return true;
        }
        return false;
    }

    // 0x19fdae5b is 127 * "path".hashCode(), as the Annotation contract requires
    @Override
    public final int hashCode() {
        return this.path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        return this.path;
    }

    @Override
    public final String toString() {
        return new StringBuilder("@io.ktor.resources.Resource(path=").append(this.path).append(")").toString();
    }
}
