/*
 * Holds generated extensions keyed by an object identity and a field number, and hands out one
 * shared empty registry. getEmptyRegistry resolves that registry lazily, once, preferring one
 * obtained by reflection from ExtensionRegistryLoader.registryClass and falling back to the EMPTY
 * constant. The volatile field together with the class-level lock makes sure only one registry is
 * ever published, and readers see it fully built.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of generated extensions, keyed by an object and a field number.
 */
public final class ExtensionRegistryLite2 {

    public final Map<ObjectIntKey, GeneratedMessage.GeneratedExtension<?, ?>> extensions;

    public static final ExtensionRegistryLite2 EMPTY = new ExtensionRegistryLite2(0);
    public static volatile ExtensionRegistryLite2 globalInstance;

    public ExtensionRegistryLite2() {
        extensions = new HashMap<>();
    }

    public ExtensionRegistryLite2(int i) {
        // Immutable empty map: this instance backs EMPTY and cannot take any entries.
        extensions = Collections.emptyMap();
    }

    public static ExtensionRegistryLite2 getEmptyRegistry() {
        // The first read happens without the lock, so calls after initialization skip
        // synchronization. The second read under the lock stops two threads from both resolving.
        ExtensionRegistryLite2 result = globalInstance;
        if (result == null) {
            synchronized (ExtensionRegistryLite2.class) {
                result = globalInstance;
                if (result == null) {
                    // Prefer the registry supplied by the full runtime class when it is present
                    Class registryClass = ExtensionRegistryLoader.registryClass;
                    result = null;
                    if (registryClass != null) {
                        try {
                            // Any failure of the reflective call, such as a missing method or a
                            // wrong return type, is swallowed and leads to the EMPTY fallback
                            // below.
                            result = (ExtensionRegistryLite2) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (result == null) {
                        result = EMPTY;
                    }
                    // The result is cached even when it is the fallback, so the reflective lookup
                    // is attempted at most once.
                    globalInstance = result;
                }
            }
        }
        return result;
    }

    public static final class ObjectIntKey {

        public final Object object;
        public final int number;

        public ObjectIntKey(int number, Object object) {
            this.object = object;
            this.number = number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ObjectIntKey)) {
                return false;
            }
            ObjectIntKey other = (ObjectIntKey) obj;
            // The object is compared by identity, not equals(), which matches hashCode's use of
            // identityHashCode.
            return (object == other.object) && (number == other.number);
        }

        @Override
        public final int hashCode() {
            // For example, an identity hash of 3 and number 5 give 3 * 65535 + 5 = 196610.
            // Overflow simply wraps.
            return System.identityHashCode(object) * 0xffff + number;
        }
    }
}
