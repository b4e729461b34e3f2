/*
 * Holds one shared AppHolder instance, created eagerly when the class loads.
 */
package app.core;

public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
}
