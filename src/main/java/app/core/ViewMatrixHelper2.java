/*
 * Builds the matrix that maps a view's local coordinates to window coordinates.
 * transformMatrixToGlobal gives the screen mapping, and the root view's window-minus-screen offset
 * then moves it into the window. For example, a root at screen (0, 100) and window (0, 0) adds a
 * translation of (0, -100). tempMatrix and location are reused on every call.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.internal.Intrinsics;

public final class ViewMatrixHelper2 implements WindowMatrixMapper {
	public final Matrix tempMatrix = new Matrix();

	public final int[] location = new int[2];

	@Override
	public void mapToWindowMatrix(View view, float[] matrix) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(matrix, "matrix");
		Matrix transform = tempMatrix;
		transform.reset();
		view.transformMatrixToGlobal(transform);
		// Walk up to the root view.
		ViewParent viewParent = view.getParent();
		while (viewParent instanceof View) {
			view = (View) viewParent;
			viewParent = view.getParent();
		}

		int[] iArr = location;
		// The same array holds the screen position first, and the copies in screenX and screenY
		// keep it once getLocationInWindow overwrites the array.
		view.getLocationOnScreen(iArr);
		int screenX = iArr[0];
		int screenY = iArr[1];
		view.getLocationInWindow(iArr);
		transform.postTranslate(iArr[0] - screenX, iArr[1] - screenY);
		LazyUtils.copyMatrix(transform, matrix);
	}
}
