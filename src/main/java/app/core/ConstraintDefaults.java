/*
 * Shared defaults: a no-op initializer, and packed Constraints with zero minimums and unbounded
 * maximum width and height.
 */
package app.core;

public final class ConstraintDefaults {

    public static final NoOpInitializer defaultInitializer = NoOpInitializer.INSTANCE;
    public static final long defaultConstraints = androidx.compose.ui.unit.ConstraintsKt.Constraints(0, androidx.compose.ui.unit.Constraints.Infinity, 0, androidx.compose.ui.unit.Constraints.Infinity);
}
