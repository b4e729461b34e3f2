/*
 * Runnable that opens the camera through the controller's manager. A failure to open is sent to
 * the camera handler as a camera-error message carrying the exception, or dropped when no handler
 * is set.
 */
package app.core;

import android.os.Handler;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class OpenCameraTask implements Runnable {
    public final CameraController controller;

    public OpenCameraTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;

        try {
            controller.cameraManager.open();
        } catch (Exception e) {
            Handler handler = controller.cameraHandler;
            if (handler != null) {
                handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
            }
        }
    }
}
