/*
 * Plain holder for one camera session's shared state: the camera manager, the handlers, the open,
 * close and preview tasks, the thread manager and the surface. The task classes each read the
 * manager, the handler and related fields from it while they run.
 */
package app.core;

import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;

public final class CameraController {
    public static final int NONE = 0;
    public CameraManager cameraManager;
    public Handler cameraHandler;
    public Handler callbackHandler;
    public CloseCameraTask closeTask;
    public CameraSettings focusHandler;
    public boolean isClosed;
    public boolean isOpen;
    public DisplayConfiguration previewCallback;
    public PreviewSizeTask openTask;
    public CameraThreadManager threadHolder;
    public StartPreviewTask startTask;
    public CameraSurface surfaceHolder;
}
