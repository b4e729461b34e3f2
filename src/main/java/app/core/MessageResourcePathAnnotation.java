package app.core;

import kotlin.jvm.internal.Intrinsics;
import org.slf4j.helpers.MessageFormatter;

/**
 * Runtime instance of the Resource3 annotation with a fixed path.
 */
public final class MessageResourcePathAnnotation implements Resource3 {
    public final String path = "/index.php/mobileService/messages";

    @Override
    public final Class annotationType() {
        return Resource3.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by path alone, so any Resource3 with the same path matches this instance.
        if (!(other instanceof Resource3)) {
            return false;
        }
        if (Intrinsics.areEqual(this.path, ((Resource3) other).path())) {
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
        return MessageFormatter.format(new StringBuilder("@io.ktor.resources.Resource(path="), this.path, ")");
    }
}
