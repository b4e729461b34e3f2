/*
 * Compose measure policy, shared through one singleton, that checks its arguments are non-null but
 * never measures the children, building its result from the constraints alone.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
	public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

	@Override
	public final MeasureResult a(MeasureScope $this$measure, List<? extends Measurable> measurables, long constraints) {
		Intrinsics.checkNotNullParameter($this$measure, "$this$measure");
		Intrinsics.checkNotNullParameter(measurables, "measurables");
		// Each of the two size arguments to d0 is read from the constraints when its paired check
		// passes and is 0 otherwise; EmptyLayoutBlock, the last argument, places nothing.
		return $this$measure.d0(Constraints.f(constraints) ? Constraints.h(constraints) : 0, Constraints.e(constraints) ? Constraints.g(constraints) : 0, EmptyMap.a, EmptyLayoutBlock.INSTANCE);
	}
}
