/*
 * Compose disposable-effect result that lowers the owner's counter s on dispose. When s reaches
 * zero, it passes the view with null to gja.i.u and gja.q and removes owner.t as the view's
 * attach-state listener.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import android.view.View;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsDisposer implements DisposableEffectResult {
    public final nta owner;
    public final View view;

    public WindowInsetsDisposer(nta owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void dispose() {
        nta owner = this.owner;
        owner.getClass();
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "view");
        // Each dispose lowers s by one. With s at 2, the first dispose leaves 1, and only the
        // second reaches 0 and runs the release below.
        int i = owner.s - 1;
        owner.s = i;
        // the last user of the holder releases the view's insets callbacks
        if (i == 0) {
            WeakHashMap<View, nla> weakHashMap = gja.a_4;
            gja.i.u(view, null);
            gja.q(view, null);
            view.removeOnAttachStateChangeListener(owner.t);
        }
    }
}
