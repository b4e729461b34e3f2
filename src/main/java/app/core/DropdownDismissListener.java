/*
 * When the dropdown closes, sets a pending click on the delegate, stamps the wall-clock time of
 * the dismissal and records the dropdown as closed, in that order.
 */
package app.core;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate owner;

    public DropdownDismissListener(DropdownMenuEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.clickPending = true;
        owner.lastTouchTime = System.currentTimeMillis();
        owner.setDropdownOpen(false);
    }
}
