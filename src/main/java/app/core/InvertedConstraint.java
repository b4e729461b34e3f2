/*
 * Work constraint controller that applies to a work spec when workSpec.j.d is true. It treats the
 * tracked value as blocking when that value is false.
 */
package app.core;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import kotlin.jvm.internal.Intrinsics;

public final class InvertedConstraint extends ConstraintController {

    public InvertedConstraint(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.j.d;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // The tracker must supply a Boolean, or this cast throws.
        return !((Boolean) obj).booleanValue();
    }

}
