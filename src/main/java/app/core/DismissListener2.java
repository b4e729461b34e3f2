/*
 * Dialog dismiss listener that dispatches on an integer kind: kind 0 makes the owning summary
 * fragment refresh its cart, and any other kind only casts the owner to a ticket list fragment.
 */
package app.core;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;

    public final BaseFragment owner;

    public DismissListener2(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The owner is cast to the type matching the kind, so a kind paired with the wrong
                // owner throws ClassCastException.
                SummaryFragment summaryFragment = (SummaryFragment) this.owner;
                int defaultResult = SummaryFragment.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
                summaryFragment.refreshCart();
                return;
            default:
                ((TicketListFragment3) this.owner).getClass();
                return;
        }
    }
}
