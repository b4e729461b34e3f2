/*
 * Adapts a compat touch-exploration listener to the platform listener interface. Equality and
 * hashing delegate to the wrapped listener, so two wrappers around equal listeners compare equal
 * and hash alike. On a state change it reaches the z71 listener's qk2 delegate and, only when that
 * delegate's TextView exists and has input type 0, passes 2 when exploration is enabled and 1 when
 * disabled to gja.d.s together with delegate.d_3.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

public final class TouchExplorationStateChangeListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener mListener;

    public TouchExplorationStateChangeListenerWrapper(AccessibilityManagerCompat.TouchExplorationStateChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TouchExplorationStateChangeListenerWrapper)) {
            return false;
        } else {
            return this.mListener.equals(((TouchExplorationStateChangeListenerWrapper) obj).mListener);
        }
    }

    @Override
    public final int hashCode() {
        return this.mListener.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // This cast assumes every wrapped listener is a z71 whose b_3 is a qk2; any other listener
        // type throws ClassCastException here.
        qk2 delegate = (qk2) ((z71) this.mListener).b_3;
        TextView textView = delegate.h;
        if (textView != null && textView.getInputType() == 0) {
            int importantForAccessibility = enabled ? 2 : 1;
            WeakHashMap<View, nla> viewProperties = gja.a_4;
            gja.d.s(delegate.d_3, importantForAccessibility);
        }
    }
}
