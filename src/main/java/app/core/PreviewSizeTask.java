/*
 * Runnable that configures the camera and then reports the preview size to the camera handler,
 * swapping width and height when the camera is rotated by 90 or 270 degrees. Any failure,
 * including a missing rotation, is sent to the handler as a camera error instead.
 */
package app.core;

import android.os.Handler;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class PreviewSizeTask implements Runnable {
    public final CameraController controller;

    public PreviewSizeTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;

        try {
            controller.cameraManager.configure();
            Handler handler = controller.cameraHandler;
            // With no handler, configure still runs, but no size is computed or sent.
            if (handler != null) {
                CameraManager manager = controller.cameraManager;
                Size size = manager.getNaturalPreviewSize();
                if (size != null) {
                    int rotation = manager.getCameraRotation();
                    // A rotation of -1 means configure has not set it; the exception is caught
                    // below and reported. Example: a natural size of 1920x1080 with rotation 90
                    // gives 1080x1920, while with 180 it stays 1920x1080.
                    if (rotation == -1) {
                        throw new IllegalStateException("Rotation not calculated yet. Call configure() first.");
                    }
                    // swap dimensions for portrait orientation
                    if (rotation % 180 != 0) {
                        size = new Size(size.height, size.width);
                    }
                }
                // The size is null when the manager has none, and it is sent as it is.
                handler.obtainMessage(R.id.zxing_prewiew_size_ready, size).sendToTarget();
            }
        } catch (Exception e) {
            Handler handler = controller.cameraHandler;
            if (handler != null) {
                handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
            }
        }
    }
}
