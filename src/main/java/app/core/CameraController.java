package app.core;

import android.os.Handler;

/**
 * State shared by the camera tasks; cameraHandler may be null, and the tasks check it before
 * reporting.
 */
public final class CameraController {
    public static final int NONE = 0;
    public CameraController2 cameraManager;
    public Handler cameraHandler;
    public Handler callbackHandler;
    public CloseCameraTask closeTask;
    public FocusHandler focusHandler;
    public boolean isClosed;
    public boolean isOpen;
    public PreviewCallbackHolder previewCallback;
    public PreviewSizeTask openTask;
    public CameraThreadManager threadHolder;
    public StartPreviewTask startTask;
    public SurfaceTarget surfaceHolder;
}
