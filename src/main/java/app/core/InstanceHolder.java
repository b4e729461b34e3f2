/*
 * Holds one shared instance, created eagerly when the class initializes.
 */
package app.core;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
