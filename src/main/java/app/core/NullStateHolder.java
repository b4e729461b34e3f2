/*
 * Holds one shared StateFactory built from the null-returning NullFactory.
 */
package app.core;

public final class NullStateHolder {
    public static final StateFactory nullState = CompositionHelpersKt.createFactory(NullFactory.INSTANCE);
}
