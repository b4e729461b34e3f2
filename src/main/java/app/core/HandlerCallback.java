/*
 * Forwards each status change to the host's handler as a message with what 1 and the boolean boxed
 * as obj.
 */
package app.core;

import android.os.Handler;

public final class HandlerCallback implements StatusSource.Listener {
    public final MessageHost host;

    public HandlerCallback(MessageHost host) {
        this.host = host;
    }

    @Override
    public final void onStatusChanged(boolean z) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
