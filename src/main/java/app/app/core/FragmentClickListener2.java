package app.core;

import android.view.View;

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
                    hw4<Object>[] properties = AccountMenuFragment.delegatedProperties;
                    vi4.f(fragment, "this$0");
                    // The trailing 3 marks the two null arguments as taking their defaults.
                    f52.J(rg.D(fragment.r1()), null, null, new AccountMenuFragment.UserMenuIntentLauncher(fragment, null), 3);
                    return;
                }
            default:
                {
                    hw4<Object>[] properties = AccountMenuFragment.delegatedProperties;
                    vi4.f(fragment, "this$0");
                    fragment.l2(AccountDestinations.NavigationTarget.LEGAL.createIntent(fragment.c2()));
                    return;
                }
        }
    }
}
