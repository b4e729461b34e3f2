/*
 * Holds one shared instance of a class with no state or behavior.
 */
package app.core;

public final class EmptyHolder11 {
    public static final EmptyHolder11 INSTANCE = new EmptyHolder11();
}
