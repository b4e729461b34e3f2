/*
 * Opens the default camera, binds it to the view's surface holder and starts the preview.
 */
package app.core;

import android.hardware.Camera;

import de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented.AugmentedRealityCameraView;

/**
 * Opens the camera off the UI thread and starts its preview on the view's preview surface.
 */
public final class CameraStarter implements Runnable {

    private final AugmentedRealityCameraView view;

    public CameraStarter(AugmentedRealityCameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(view.surfaceView.getHolder());
            // The camera is handed to the view before startPreview, so the view owns it from here
            // on.
            view.camera = camera;
            camera.startPreview();
        } catch (Exception e) {
            // Only a camera the view does not hold yet is released, e.g. when setPreviewDisplay
            // throws; one already handed over is left to the view.
            if (camera != null && view.camera != camera) {
                camera.release();
            }
            int level = Logger2.level;
        }
    }
}
