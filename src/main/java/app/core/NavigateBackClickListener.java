/*
 * Dialog button listener that asks its CustomerDataFragment to navigate back on any click,
 * whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateBackClickListener implements DialogInterface.OnClickListener {
    public final CustomerDataFragment fragment;

    public NavigateBackClickListener(CustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseFragment fragment = this.fragment;
        // The fragment reference is checked non-null before navigateBack is called on it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CustomerDataFragment.Companion.getClass();
        fragment.navigateBack();
    }
}
