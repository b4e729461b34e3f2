/*
 * Holds one shared Object instance that can be told apart from every other object by identity.
 */
package app.core;

public final class SentinelHolder {
    public static final Object SENTINEL = new Object();
}
