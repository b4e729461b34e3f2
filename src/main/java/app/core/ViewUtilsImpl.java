/*
 * Thin adapter that forwards transition alpha, view-to-global and global-to-view matrix
 * transforms, and frame bounds straight to View methods. setLayerType hands its arguments to
 * PlatformViewHelper.setTransitionVisibility.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsImpl extends SafeViewCompat {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // The four ints are left, top, right and bottom, applied in one call.
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public final void setLayerType(int i, View v) {
        PlatformViewHelper.setTransitionVisibility(i, v);
    }
}
