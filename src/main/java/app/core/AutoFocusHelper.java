/*
 * Keeps a camera refocusing in a loop. The constructor records whether the camera's current focus
 * mode is auto or macro and starts the first focus. Each focus completion is posted to the
 * handler, which clears focusing and queues message 1 two seconds later. Handling message 1 calls
 * start again. The focusing and stopped flags gate start, so only one autoFocus call is in flight
 * at a time.
 */
package app.core;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class AutoFocusHelper {
    /**
     * These are the focus modes in which autoFocus is attempted; any other current mode leaves
     * supportsAutoFocus false, and start then does nothing.
     */
    public static final ArrayList SUPPORTED_FOCUS_MODES;
    public final Camera.AutoFocusCallback autoFocusCallback;
    public final Camera camera;
    public final Handler handler;
    public boolean focusing = false;
    public boolean stopped = false;
    public final boolean supportsAutoFocus;

    static {
        ArrayList arrayList = new ArrayList(2);
        SUPPORTED_FOCUS_MODES = arrayList;
        arrayList.add("auto");
        arrayList.add("macro");
    }

    public AutoFocusHelper(Camera camera, FocusSettings focusSettings) {
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                int what = message.what;
                AutoFocusHelper helper = AutoFocusHelper.this;
                helper.getClass();
                if (what == 1) {
                    helper.start();
                    return true;
                }
                return false;
            }
        };
        this.autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public final void onAutoFocus(boolean z, Camera camera2) {
                // The completion is posted so that the flag reset and rescheduling run on the
                // handler's looper thread rather than on the camera callback thread.
                AutoFocusHelper.this.handler.post(() -> {
                    AutoFocusHelper.this.focusing = false;
                    AutoFocusHelper.this.scheduleAutoFocus();
                });
            }
        };
        // Handler(callback) binds to the looper of the thread that constructs this helper.
        this.handler = new Handler(callback);
        this.camera = camera;
        String focusMode = camera.getParameters().getFocusMode();
        focusSettings.getClass();
        this.supportsAutoFocus = SUPPORTED_FOCUS_MODES.contains(focusMode);
        start();
    }

    public final synchronized void scheduleAutoFocus() {
        // The hasMessages check keeps at most one pending retry, so repeated calls within the 2000
        // ms delay don't stack up.
        if (!this.stopped && !this.handler.hasMessages(1)) {
            Handler handler = this.handler;
            handler.sendMessageDelayed(handler.obtainMessage(1), 2000L);
        }
    }

    public final void start() {
        if (this.supportsAutoFocus && !this.stopped && !this.focusing) {
            try {
                this.camera.autoFocus(this.autoFocusCallback);
                this.focusing = true;
            } catch (RuntimeException unused) {
                scheduleAutoFocus();
            }
        }
    }
}
