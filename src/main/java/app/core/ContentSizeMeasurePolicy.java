/*
 * A shared, stateless measure policy that sizes content to its maximum intrinsic size. For
 * intrinsic queries it returns the measurable's max intrinsic size for the given width. For layout
 * it turns that size into fixed constraints.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSizeMeasurePolicy implements ContentConstraintsModifier {
	public static final ContentSizeMeasurePolicy INSTANCE = new ContentSizeMeasurePolicy();

	@Override
	public final int intrinsicSize(IntrinsicScope scope, MeasurableItem measurable, int width) {
		Intrinsics.checkNotNullParameter(scope, "<this>");
		return measurable.maxIntrinsicSize(width);
	}

	@Override
	public final long calculateContentConstraints(ConstraintsScope scope, LayoutMeasurable measurable, long constraints) {
		Intrinsics.checkNotNullParameter(scope, "$this$calculateContentConstraints");
		// The max size of the incoming constraints feeds the intrinsic query, and the result
		// becomes fixed constraints, so the content gets exactly that size.
		return ConstraintUtils.Companion.fixedConstraints(measurable.maxIntrinsicSize(ConstraintUtils.maxSize(constraints)));
	}
}
