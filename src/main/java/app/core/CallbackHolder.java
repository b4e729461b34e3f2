/*
 * Wraps a ProgressTarget so it can be passed where CallbackHost expects a Callback.
 */
package app.core;

import app.core.CallbackHost.Callback;

public final class CallbackHolder implements Callback {
    public final ProgressTarget callback;

    public CallbackHolder(ProgressTarget progressTarget) {
        this.callback = progressTarget;
    }
}
