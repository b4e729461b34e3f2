package app.core;

import android.hardware.Camera;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Releases the camera, then always marks the controller closed, signals it, and drops one user of
 * the camera thread.
 */
public final class CloseCameraTask implements Runnable {
    public final CameraController controller;

    public CloseCameraTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            CameraController2 manager = this.controller.cameraManager;
            AutoFocusHelper autoFocus = manager.autoFocus;
            if (autoFocus != null) {
                // Marking focus as stopped and removing its queued messages keeps focus work from
                // running after close.
                autoFocus.stopped = true;
                autoFocus.focusing = false;
                autoFocus.handler.removeMessages(1);
                if (autoFocus.supportsAutoFocus) {
                    // A failed cancel is ignored so the release below still happens.
                    try {
                        autoFocus.camera.cancelAutoFocus();
                    } catch (RuntimeException e) {
                        // ignored
                    }
                }
                manager.autoFocus = null;
            }
            if (manager.callback != null) {
                manager.callback = null;
            }
            Camera camera = manager.camera;
            // The preview is stopped before the camera is released.
            if (camera != null && manager.previewing) {
                camera.stopPreview();
                manager.previewListener.callback = null;
                manager.previewing = false;
            }
            CameraController2 manager2 = this.controller.cameraManager;
            Camera camera2 = manager2.camera;
            if (camera2 != null) {
                camera2.release();
                manager2.camera = null;
            }
        } catch (Exception e) {
            // ignored
        }
        // Runs even when teardown threw, so closed state, the message and the user count always
        // update.
        CameraController controller = this.controller;
        controller.isClosed = true;
        controller.cameraHandler.sendEmptyMessage(R.id.zxing_camera_closed);
        CameraThreadManager threadManager = this.controller.threadHolder;
        synchronized (threadManager.lock) {
            // stop the camera thread once the last user is gone
            if (--threadManager.openCount == 0) {
                // Reentrant on the same monitor, so this nested lock does not block.
                synchronized (threadManager.lock) {
                    threadManager.thread.quit();
                    threadManager.thread = null;
                    threadManager.handler = null;
                }
            }
        }
    }
}
