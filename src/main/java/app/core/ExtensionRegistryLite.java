/*
 * Registry of protobuf extensions keyed by containing-type identity and field number, with a
 * shared empty instance and a lazily resolved global one. getGlobalRegistry uses double-checked
 * locking on the class with the volatile field, so the lookup runs once; it calls getEmptyRegistry
 * on a reflectively loaded ExtensionRegistry class and falls back to the empty instance when the
 * class is absent or the call fails.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ExtensionRegistryLite {

    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions;
    public static final ExtensionRegistryLite emptyInstance;
    public static volatile ExtensionRegistryLite globalInstance;


    static {
        // Loads and initializes the Extension class when it is present; its absence is tolerated.
        try {
            Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException ignored) {
        }
        emptyInstance = new ExtensionRegistryLite(0);
    }

    public static ExtensionRegistryLite getGlobalRegistry() {
        ExtensionRegistryLite registry = globalInstance;
        if (registry == null) {
            synchronized (ExtensionRegistryLite.class) {
                // Re-read under the lock because another thread may have set it between the first
                // check and entering the monitor.
                registry = globalInstance;
                if (registry == null) {
                    Class<?> cls;
                    try {
                        cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
                    } catch (ClassNotFoundException e) {
                        cls = null;
                    }
                    if (cls != null) {
                        try {
                            registry = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception ignored) {
                            registry = emptyInstance;
                        }
                    } else {
                        registry = emptyInstance;
                    }
                    globalInstance = registry;
                }
            }
        }
        return registry;
    }

    public static final class ExtensionKey {
        public final Object containingType;
        public final int fieldNumber;

        public ExtensionKey(int i, Object obj) {
            this.containingType = obj;
            this.fieldNumber = i;
        }

        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other = (ExtensionKey) obj;
            // Identity comparison on the containing type, consistent with identityHashCode in
            // hashCode, so two equal but distinct objects make different keys.
            return this.containingType == other.containingType && this.fieldNumber == other.fieldNumber;
        }

        public final int hashCode() {
            // Example: identity hash 2 and field 5 give 2 * 65535 + 5 = 131075.
            return (System.identityHashCode(this.containingType) * 65535) + this.fieldNumber;
        }
    }

    public ExtensionRegistryLite() {
        this.extensions = new HashMap<>();
    }

    /**
     * The int argument is ignored; this instance uses the immutable empty map, so it cannot take
     * extensions.
     */
    public ExtensionRegistryLite(int i) {
        this.extensions = Collections.emptyMap();
    }
}
