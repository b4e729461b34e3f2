/*
 * Holds one shared instance in INSTANCE, created when the class initializes.
 */
package app.core;

public final class Holder3 {
    public static final Holder3 INSTANCE = new Holder3();
}
