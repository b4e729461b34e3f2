/*
 * Sets a result code on the fragment's host activity and finishes it, doing nothing once the
 * parent fragment manager has saved its state.
 */
package app.core;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultKt {
    public static final void finishWithResult(int resultCode, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (fragment.getParentFragmentManager().isStateSaved()) {
            return;
        }
        fragment.requireActivity().setResult(resultCode);
        fragment.requireActivity().finish();
    }
}
