/*
 * Feature switches: every flag adds itself to REGISTRY when constructed and reports its key
 * through b(). A flag is on through a() when its subclass's isSupported check passes, either a
 * minimum Android SDK level or a constant, or when isOverridden finds its devKey in
 * DevOverrides.KEYS. Subclasses differ only in isSupported, which each declares final.
 */
package app.core;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureFlag implements kg1 {
    public final String devKey;
    /**
     * Holds every flag ever constructed and nothing here removes them; FeatureFlag does not
     * override equals or hashCode, so two flags with the same key are both kept.
     */
    public static final HashSet REGISTRY = new HashSet();
    public final String key;

    public static final class Sdk28Flag extends FeatureFlag {
        public Sdk28Flag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            // On a device at API 28 this is true, while Sdk29Flag and Sdk33Flag report false
            // there.
            return Build.VERSION.SDK_INT >= 28;
        }
    }

    public static final class Sdk29Flag extends FeatureFlag {
        public Sdk29Flag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 29;
        }
    }

    public static class Sdk33Flag extends FeatureFlag {
        public Sdk33Flag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 33;
        }
    }

    public static final class Sdk27Flag extends FeatureFlag {
        public Sdk27Flag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= 27;
        }
    }

    public static final class AlwaysOffFlag extends FeatureFlag {
        public AlwaysOffFlag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            // Only the platform check is off: a() still returns true when isOverridden finds the
            // devKey.
            return false;
        }
    }

    public static final class AlwaysOnFlag extends FeatureFlag {
        public AlwaysOnFlag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static final class AlwaysSupportedFlag extends FeatureFlag {
        public AlwaysSupportedFlag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static final class AlwaysAvailableFlag extends FeatureFlag {
        public AlwaysAvailableFlag(String key, String devKey) {
            super(key, devKey);
        }

        @Override
        public final boolean isSupported() {
            return true;
        }
    }

    public static final class DevOverrides {
        /**
         * Filled once from vra.b.a.d() when DevOverrides is first touched, which is the first
         * isOverridden call, and later changes to that source are not seen.
         */
        public static final HashSet KEYS = new HashSet(Arrays.asList(vra.b.a.d()));
    }

    /**
     * @param key the name returned by {@link #b()}
     * @param devKey looked up in {@link DevOverrides#KEYS}; with a ":dev" suffix it also counts on eng and userdebug builds
     */
    public FeatureFlag(String key, String devKey) {
        this.key = key;
        this.devKey = devKey;
        REGISTRY.add(this);
    }

    @Override
    public final boolean a() {
        // Short-circuits: isOverridden, and with it the DevOverrides set, is only consulted when
        // isSupported is false.
        return isSupported() || isOverridden();
    }

    /**
     * @return whether the running Android version supports the flag
     */
    public abstract boolean isSupported();

    /**
     * Whether the dev key, or on eng and userdebug builds its ":dev" variant, is in {@link DevOverrides#KEYS}.
     */
    public boolean isOverridden() {
        if (DevOverrides.KEYS.contains(devKey)) {
            return true;
        }
        String str = Build.TYPE;
        // With devKey "beta", a user build checks only "beta", while an eng or userdebug build
        // also accepts "beta:dev".
        if (("eng".equals(str) || "userdebug".equals(str)) && DevOverrides.KEYS.contains(devKey + ":dev")) {
            return true;
        }
        return false;
    }

    @Override
    public final String b() {
        return key;
    }
}
