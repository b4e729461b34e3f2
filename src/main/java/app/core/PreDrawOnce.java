/*
 * Waits for a pre-draw pass in which tla.b(resolver) returns a size. It then detaches itself from
 * the view tree and resumes the cancellable continuation with that size, at most once.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import android.view.View;
import android.view.ViewTreeObserver;
import coil.size.Size;

public final class PreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final tla<View> resolver;
    public final ViewTreeObserver viewTreeObserver;
    public final CancellableContinuation<Size> continuation;
    public boolean isResumed;

    public PreDrawOnce(tla<View> resolver, ViewTreeObserver viewTreeObserver, CancellableContinuationImpl continuation) {
        this.resolver = resolver;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // A null size keeps the listener attached for the next pass.
        Size it = tla.b(this.resolver);
        if (it != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            // A dead observer cannot be edited, so removal goes through the view's current
            // observer instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.resolver.getView().getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Guards against a second resume if another pre-draw fires before the removal takes
            // effect.
            if (!this.isResumed) {
                this.isResumed = true;
                this.continuation.resumeWith(it);
            }
        }
        // Returns true in every case, so the pending draw always goes ahead.
        return true;
    }
}
