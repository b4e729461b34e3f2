/*
 * Stateless type with one shared instance, INSTANCE.
 */
package app.core;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
