/*
 * Maps a matrix between a view's local coordinates and global coordinates. If the platform method
 * is missing and throws NoSuchMethodError, the matching static flag is turned off, so later calls
 * skip the mapping and leave the matrix unchanged.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixHelper extends ViewAlphaHelper {
    /**
     * Shared by all instances; once a flag is cleared it stays false for the rest of the process.
     */
    public static boolean canMapToGlobal = true;
    public static boolean canMapToLocal = true;

    @SuppressLint("NewApi")
    public void mapMatrixToLocal(View view, Matrix matrix) {
        if (canMapToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                canMapToLocal = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void mapMatrixToGlobal(View view, Matrix matrix) {
        if (canMapToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                canMapToGlobal = false;
            }
        }
    }
}
