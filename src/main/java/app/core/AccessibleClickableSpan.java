/*
 * Clickable span that routes clicks to an accessibility node: onClick performs the stored action
 * on the host node and passes this span's virtual view id in the argument bundle.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int virtualViewId;
    public final AccessibilityNodeInfoCompat host;
    public final int action;

    public AccessibleClickableSpan(int virtualViewId, AccessibilityNodeInfoCompat host, int action) {
        this.virtualViewId = virtualViewId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The key carries the span's id with the action, so the host node can tell which of its
        // spans was clicked.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.virtualViewId);
        this.host.performAction(this.action, bundle);
    }
}
