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
        try {
            Camera camera = Camera.open();
            camera.setPreviewDisplay(view.surfaceView.getHolder());
            view.camera = camera;
            camera.startPreview();
        } catch (Exception e) {
            int level = Logger2.level;
        }
    }
}
