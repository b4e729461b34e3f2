package app.core;

import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
	public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

	@Override
	public final MeasureResult a(MeasureScope $this$measure, List<? extends Measurable> measurables, long constraints) {
		Intrinsics.f($this$measure, "$this$measure");
		Intrinsics.f(measurables, "measurables");
		return $this$measure.d0(Constraints.f(constraints) ? Constraints.h(constraints) : 0, Constraints.e(constraints) ? Constraints.g(constraints) : 0, EmptyMap.a, EmptyLayoutBlock.INSTANCE);
	}
}
