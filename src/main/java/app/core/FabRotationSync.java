/*
 * Pre-draw listener that, before each frame, reads the rotation of fab.q, stores it in fab.j and
 * calls fab.m(), but only when that rotation differs from the stored one.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class FabRotationSync implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d fab;

    public FabRotationSync(com.google.android.material.floatingactionbutton.d dVar) {
        this.fab = dVar;
    }

    @Override
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d dVar = this.fab;
        float rotation = dVar.q.getRotation();
        if (dVar.j != rotation) {
            dVar.j = rotation;
            dVar.m();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
