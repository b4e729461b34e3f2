/*
 * Runnable that attaches the controller's surface to the camera and then starts the preview. The
 * surface holder is used when present, otherwise the surface texture; any failure is posted to the
 * camera handler as a camera error.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSurface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class StartPreviewTask implements Runnable {
    public final CameraController controller;

    public StartPreviewTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        CameraController controller = this.controller;

        try {
            CameraManager manager = controller.cameraManager;
            CameraSurface surface = controller.surfaceHolder;
            Camera camera = manager.getCamera();
            SurfaceHolder holder = surface.getSurfaceHolder();
            if (holder != null) {
                // The Android Camera needs a preview display or texture before startPreview, so
                // this attach step must stay ahead of it.
                camera.setPreviewDisplay(holder);
            } else {
                camera.setPreviewTexture(surface.getSurfaceTexture());
            }

            controller.cameraManager.startPreview();
        } catch (Exception e) {
            Handler handler = controller.cameraHandler;
            if (handler != null) {
                handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
            }
        }
    }
}
