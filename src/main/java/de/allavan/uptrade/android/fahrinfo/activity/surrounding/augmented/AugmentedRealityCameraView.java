/*
 * Shows the camera preview in a single child view and sizes that child to the preview's aspect
 * ratio. The SurfaceHolder callback from getCallback drives the camera: surfaceCreated starts a
 * CameraStarter thread with this view, surfaceChanged picks a preview size with
 * getOptimalPreviewSize, applies it and requests a layout, and surfaceDestroyed stops and releases
 * the camera. onLayout then uses the shared previewSize to center-crop the child. The public
 * camera field is shared by the callback and releaseCamera, and each of them skips its work while
 * it is null.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.core.CameraStarter;
import app.core.Logger2;

import java.util.List;

public class AugmentedRealityCameraView extends ViewGroup {

    /**
     * Set by surfaceChanged from the camera's supported sizes and read by onLayout to fit the
     * child; null until a size has been chosen.
     */
    public Camera.Size previewSize;
    public Camera camera;
    public Activity activity;
    public SurfaceView surfaceView;

    public static final int UNSET  = 0;

    public AugmentedRealityCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method that calculates the optimal camera size for the given camera preview measures. It uses
     * a ratio tolerance factor of 0.1 and the smallest height difference.
     *
     * @param width             Device width
     * @param height            Device height
     * @param availableSizes    The available camera preview sizes
     */
    public static Camera.Size getOptimalPreviewSize(int width, int height, List<Camera.Size> availableSizes) {
        // Sizes whose width/height ratio differs from the target by more than this are skipped in
        // the first pass.
        double ratioTolerance = 0.1;
        double targetRatio = (double) width / height;
        Camera.Size optimalSize = null;
        double specializedMinDiff = Double.MAX_VALUE;
        double fullMinDiff = Double.MAX_VALUE;

        if (availableSizes == null) return null;

        // First pass: among ratio-matching sizes, keep the one whose height is closest to the
        // requested height; because the comparison is strict, the earliest of equal candidates
        // wins. Example: for 1920x1080 (ratio 1.78), 640x480 (1.33) is skipped, 1280x720 differs
        // by 360 and 1920x1080 by 0, so 1920x1080 is returned.
        for (Camera.Size size : availableSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ratioTolerance) continue;
            if (Math.abs(height - size.height) < specializedMinDiff) {
                optimalSize = size;
                specializedMinDiff = Math.abs(height - size.height);
            }
        }

        // The second pass ignores the ratio and only minimizes the height difference; an empty
        // list leaves the result null.
        if (optimalSize == null) {
            // worst case if tolerance finds nothing
            for (Camera.Size size : availableSizes) {
                if (Math.abs(height - size.height) < fullMinDiff) {
                    optimalSize = size;
                    fullMinDiff = Math.abs(height - size.height);
                }
            }
        }

        return optimalSize;
    }

    /**
     * Stops the preview and releases the camera, if one is held.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes the surface callbacks skip the camera afterwards.
            camera = null;
        }
    }

    /**
     * Method that sets the behavior of the Surfaceholder callback
     */
    public SurfaceHolder.Callback getCallback(){

        return new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                // Until the camera has been assigned, a surface change is ignored, and the size is
                // only applied on a later change.
                if (camera == null) return;
                try {
                    // The preview is stopped before its parameters are changed; a failure here is
                    // ignored so the new size is still applied.
                    camera.stopPreview();
                } catch (Exception ignored) {
                }

                try {
                    Camera.Parameters parameters = camera.getParameters();
                    previewSize = getOptimalPreviewSize(width, height, parameters.getSupportedPreviewSizes());
                    if (previewSize != null) {
                        parameters.setPreviewSize(previewSize.width, previewSize.height);
                    }
                    camera.setParameters(parameters);
                    camera.startPreview();
                    // A relayout lets onLayout fit the child to the ratio of the newly chosen
                    // previewSize.
                    requestLayout();
                } catch (Exception ignored) {
                }
            }

            public void surfaceCreated(SurfaceHolder holder) {
                // The camera is started on a separate thread, so the surface callback returns
                // without waiting for it.
                new Thread(new CameraStarter(AugmentedRealityCameraView.this)).start();
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                if (camera != null) {
                    try {
                        // Each shutdown step has its own try block so that a failure in one does
                        // not skip the later steps, and the field is cleared afterwards.
                        camera.stopPreview();
                    } catch (Exception e) {
                        int level = Logger2.level;
                    }
                    try {
                        camera.setPreviewCallback(null);
                    } catch (Exception e) {
                        int level = Logger2.level;
                    }
                    try {
                        camera.lock();
                    } catch (Exception e) {
                        int level = Logger2.level;
                    }
                    try {
                        camera.release();
                    } catch (Exception e) {
                        int level = Logger2.level;
                    }
                    camera = null;
                }
            }
        };
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int height = b-t;
        int width = r-l;

        // Without a preview size from the camera, the view size is used as fallback.
        if (previewSize == null) previewSize = getOptimalPreviewSize(width, height, null);
        if (getChildCount()>0)
        {
            final View child = getChildAt(0);
            // With no previewSize the view's own size is used, so the ratio equals the view's and
            // the child fills the view exactly.
            int nw = (previewSize != null)?previewSize.width:width;
            int nh = (previewSize != null)?previewSize.height:height;

            int left = 0;
            int top= 0;
            int right = width;
            int bottom = height;

            final float previewRatio = (float) nw / nh;

            // Scale the child to the preview ratio and center it within the parent.
            if (previewRatio > (float) width / height)
            {
                final int scaledChildWidth = (int)(previewRatio * height);
                left = (width - scaledChildWidth)/2;
                right = scaledChildWidth + left;
            }
            else
            {
                final int scaledChildHeight = (int)(width / previewRatio);
                top = (height - scaledChildHeight)/2;
                bottom = scaledChildHeight + top;
            }
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Takes whatever size the parent allows; children are not measured here, because onLayout
        // sizes the child directly.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
