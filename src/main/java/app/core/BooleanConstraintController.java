/*
 * WorkManager constraint controller whose kind picks which boolean of a WorkSpec's constraints
 * says the work has this constraint. Kind 0 reads field b and every other kind reads field e.
 */
package app.core;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanConstraintController extends ConstraintController {
    public final int kind;

    public BooleanConstraintController(ConstraintTracker constraintTracker, int kind) {
        super(constraintTracker);
        this.kind = kind;
        // The tracker check runs after super() has already received the tracker, because a
        // constructor must call super first.
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // For example, kind 1 or kind 7 both fall to the default branch and read e.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.b;
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.e;
        }
    }

    @Override
    public final boolean isConstrained(Object value) {
        // Constrained while the tracked value is false.
        return !((Boolean) value);
    }
}
