/*
 * Keeps a bottom sheet dialog's accessibility node in step with the dialog's j flag. When j is
 * true the node gets action 1048576 and is marked dismissable, and performing that action cancels
 * the dialog.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

// Exposes a dismiss action (1048576) while the sheet is cancelable.
public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public BottomSheetAccessibilityDelegate(com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The base setup runs first, so the action and the dismissable flag are added on top of
        // the default node state.
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.sheet.j) {
            info.addAction(1048576);
            info.a.setDismissable(true);
            return;
        }
        info.a.setDismissable(false);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // j is read again when the action runs rather than taken from when the node was built. If
        // j is false, or the action is any other, the call falls through to the default handling
        // below.
        if (action == 1048576) {
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.sheet;
            if (dialog.j) {
                dialog.cancel();
                return true;
            }
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
