/*
 * Provides one shared instance through a static field; the class declares no other members.
 */
package app.core;

public final class EmptyHolder3 {
    public static final EmptyHolder3 INSTANCE = new EmptyHolder3();
}
