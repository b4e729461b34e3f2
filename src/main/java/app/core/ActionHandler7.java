package app.core;

import android.os.Message;

/**
 * Abstract handler whose implementations receive messages and a close callback.
 */
@RuntimeMarker
public abstract class ActionHandler7 {

    public abstract void onMessage(Message messenger);

    public abstract void onClose(PermissionFragment messageBox);

    public interface Callback {
    }
}
