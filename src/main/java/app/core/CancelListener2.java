/*
 * Shared no-op Cancellable: calling cancel on INSTANCE has no effect.
 */
package app.core;

public final class CancelListener2 implements RequestCallbacks.Cancellable {
    public static final CancelListener2 INSTANCE = new CancelListener2();

    @Override
    public final void cancel() {
    }
}
