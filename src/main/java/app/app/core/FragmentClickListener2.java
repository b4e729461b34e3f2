/*
 * Routes clicks in AccountMenuFragment by an action code fixed at construction. One branch gets
 * its Intent from a suspending call and starts it later. The other builds its Intent synchronously
 * from the fragment's context and starts it at once.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int action;
    public final AccountMenuFragment fragment;

    public FragmentClickListener2(AccountMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 0 opens the payment methods overview in the fragment's scope. Any other value opens the
     * LEGAL target.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        AccountMenuFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The Intent is computed in the view lifecycle's scope, so the work is
                    // cancelled when the fragment's view is destroyed. getViewLifecycleOwner
                    // throws if no view exists yet.
                    kotlinx.coroutines.Deferred<android.content.Intent> intent = kotlinx.coroutines.BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> fragment.getCommonIntents().getPaymentMethodsOverviewIntent(ActivationType.USER_MENU, continuation));
                    intent.invokeOnCompletion(cause -> {
                        // The activity starts only after normal completion, because a failed or
                        // cancelled Deferred passes a non-null cause. getCompleted is reached only
                        // in the successful case.
                        if (cause == null) fragment.startActivity(intent.getCompleted());
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    fragment.startActivity(de.rendavia.cibo.hostactivity.HostActivity.Destination.LEGAL.createIntent(fragment.requireContext()));
                    return;
                }
        }
    }
}
