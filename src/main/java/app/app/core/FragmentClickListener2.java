package app.core;

import androidx.lifecycle.LifecycleOwnerKt;
import android.view.View;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final int action;
    public final AccountMenuFragment fragment;

    public FragmentClickListener2(AccountMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 0 launches UserMenuIntentLauncher in the fragment's scope. Any other value opens the
     * LEGAL target.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        AccountMenuFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    KProperty<Object>[] properties = AccountMenuFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The trailing 3 marks the two null arguments as taking their defaults.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AccountMenuFragment.UserMenuIntentLauncher(fragment, null));
                    return;
                }
            default:
                {
                    KProperty<Object>[] properties = AccountMenuFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.startActivity(AccountDestinations.NavigationTarget.LEGAL.createIntent(fragment.requireContext()));
                    return;
                }
        }
    }
}
