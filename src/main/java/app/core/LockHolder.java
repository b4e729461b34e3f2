/*
 * Holds one shared Object instance, created once when the class loads.
 */
package app.core;

public final class LockHolder {

    public static final Object LOCK = new Object();

}
