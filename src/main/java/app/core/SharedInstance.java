/*
 * Singleton with no state, reached through INSTANCE.
 */
package app.core;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
