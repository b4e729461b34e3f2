/*
 * Holds one shared instance, created when the class is first initialized, and no other members.
 */
package app.core;

public final class DefaultInstances {

    public static final DefaultInstances INSTANCE = new DefaultInstances();
}
