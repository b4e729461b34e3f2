/*
 * Probes the runtime once, at class load, to tell a real Android runtime apart from a plain JVM or
 * a Robolectric run.
 */
package app.core;

public final class PlatformDetector {

    public static final Class<?> memoryClass;
    public static final boolean robolectricDetected;

    static {
        Class<?> robolectricClass = null;
        Class<?> foundMemoryClass = null;
        try {
            foundMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable t) {
            // not running on an Android runtime
        }
        memoryClass = foundMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable t) {
            // not running under Robolectric
        }
        robolectricDetected = robolectricClass != null;
    }

    public static boolean isAndroid() {
        // Both probes matter: a run that loads the Robolectric class reports false even when the
        // platform class is found.
        return memoryClass != null && !robolectricDetected;
    }
}
