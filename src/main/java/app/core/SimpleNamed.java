/*
 * Base for singleton objects whose string form is their Kotlin simple class name and whose hash is
 * that name's hash; equals is not overridden, so equality stays identity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SimpleNamed {
    public final int hashCode() {
        return toString().hashCode();
    }

    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Throws for classes that have no simple name, such as anonymous classes.
        Intrinsics.checkNotNull(simpleName);
        return simpleName;
    }

    public static final class Default extends SimpleNamed {
        public static final Default INSTANCE;

        static {
            Default instance = new Default();
            INSTANCE = instance;
        }
    }

    public static final class Unknown extends SimpleNamed {
        public static final Unknown INSTANCE;

        static {
            Unknown unknown = new Unknown();
            INSTANCE = unknown;
        }
    }
}
