/*
 * Runnable that shuts the camera down. It stops the preview and closes the manager, marks the
 * controller closed and tells the camera handler. It then releases one use of the shared camera
 * thread and stops that thread once no users remain.
 */
package app.core;

import com.journeyapps.barcodescanner.camera.CameraManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class CloseCameraTask implements Runnable {
    public final CameraController controller;

    public CloseCameraTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Failures while stopping or closing are swallowed, so the closed flag, the message and
        // the thread release below still happen.
        try {
            CameraManager manager = this.controller.cameraManager;
            // Stops focus and the preview before the camera is released.
            manager.stopPreview();
            CameraManager manager2 = this.controller.cameraManager;
            manager2.close();
        } catch (Exception e) {
            // ignored
        }
        CameraController controller = this.controller;
        controller.isClosed = true;
        controller.cameraHandler.sendEmptyMessage(R.id.zxing_camera_closed);
        CameraThreadManager threadManager = this.controller.threadHolder;
        // The decrement and the zero check share one lock, so another user cannot run between
        // them; the nested block on the same lock just re-enters it.
        synchronized (threadManager.lock) {
            // stop the camera thread once the last user is gone
            if (--threadManager.openCount == 0) {
                synchronized (threadManager.lock) {
                    threadManager.thread.quit();
                    threadManager.thread = null;
                    threadManager.handler = null;
                }
            }
        }
    }
}
