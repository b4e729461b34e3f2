/*
 * Reads the io.ktor.development system property once at class load; an absent property gives
 * false.
 */
package app.core;

public final class DevelopmentMode {
    public static final boolean isDevelopment;

    static {
        String it = System.getProperty("io.ktor.development");
        isDevelopment = it != null ? Boolean.parseBoolean(it) : false;
    }
}
