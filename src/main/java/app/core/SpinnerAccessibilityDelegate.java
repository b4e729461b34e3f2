/*
 * Touch listener for a spinner. It hands the popup to the forwarding base class and, on a long
 * press, opens the spinner's internal popup at the spinner's computed horizontal and vertical
 * offsets.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

public final class SpinnerAccessibilityDelegate extends PopupForwardingTouchListener {
    public final SpinnerView owner;
    public final SpinnerView.Popup delegate;

    public SpinnerAccessibilityDelegate(SpinnerView owner, View view, SpinnerView.Popup delegate) {
        super(view);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final PopupHost getPopup() {
        return this.delegate;
    }

    @Override
    @SuppressLint("SyntheticAccessor")
    public final boolean onLongPressStart() {
        SpinnerView owner = this.owner;
        // The popup is shown only when it is not already showing; true is returned either way,
        // marking the long press as handled.
        if (!owner.getInternalPopup().isShowing()) {
            int horizontal = SpinnerView.Geometry.horizontal(owner);
            int vertical = SpinnerView.Geometry.vertical(owner);
            owner.getInternalPopup().show(horizontal, vertical);
        }

        return true;
    }
}
