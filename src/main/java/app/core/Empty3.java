/*
 * Stateless class with a shared INSTANCE to reuse instead of creating new objects.
 */
package app.core;

public final class Empty3 {
    public static final Empty3 INSTANCE = new Empty3();
}
