/*
 * Keeps a task completion source inside a binder stub that is constructed with the location status
 * callback interface descriptor.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationStatusCallbackStub extends BinderStub {
    public final TaskCompletionSource callback;

    public LocationStatusCallbackStub(TaskCompletionSource callback) {
        super("com.google.android.gms.location.internal.ILocationStatusCallback", 1);
        this.callback = callback;
    }
}
