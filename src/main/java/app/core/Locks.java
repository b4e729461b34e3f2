/*
 * Holds one shared object that callers can synchronize on.
 */
package app.core;

public final class Locks {

    public static final Object LOCK = new Object();
}
