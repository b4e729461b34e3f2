/*
 * Class with no fields or methods of its own, exposing one shared instance through INSTANCE.
 */
package app.core;

public final class EmptyHolder15 {
    public static final EmptyHolder15 INSTANCE = new EmptyHolder15();
}
