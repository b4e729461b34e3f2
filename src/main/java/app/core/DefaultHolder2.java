/*
 * Stateless singleton reached through INSTANCE; it has no fields or methods of its own.
 */
package app.core;

public final class DefaultHolder2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
