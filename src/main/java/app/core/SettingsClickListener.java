/*
 * Handles clicks for two entries of the account menu, chosen by tag. Tag 0 asks the fragment's
 * view model which account result to post, and any other tag opens the settings screen over the
 * current fragment.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * The value 0 selects the account entry, and any other value selects settings.
     */
    public final int tag;
    public final AccountMenuFragment owner;

    public SettingsClickListener(AccountMenuFragment accountMenuFragment, int tag) {
        this.tag = tag;
        this.owner = accountMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tag;
        AccountMenuFragment accountMenuFragment = this.owner;
        switch (i) {
            case 0 : {
                KProperty<Object>[] properties = AccountMenuFragment.properties;
                Intrinsics.checkNotNullParameter(accountMenuFragment, "this$0");
                AccountViewModel accountViewModel = (AccountViewModel) accountMenuFragment.viewModel.getValue();
                // The login state is read at click time, and the result is posted to
                // pendingResults, so observers receive it asynchronously.
                if (accountViewModel.loginManager.isLoggedIn()) {
                    LiveDataExtensions.postValue(accountViewModel.pendingResults, AccountMenuEvent.LoggedIn.INSTANCE);
                } else {
                    LiveDataExtensions.postValue(accountViewModel.pendingResults, AccountMenuEvent.LoggedOut.INSTANCE);
                }
                return;
            }
            default : {
                KProperty<Object>[] properties = AccountMenuFragment.properties;
                Intrinsics.checkNotNullParameter(accountMenuFragment, "this$0");
                // The settings screen is added through the fragment's fragment manager, with
                // animations and a null argument.
                FragmentTransitions.addFragmentWithAnimations(
                        accountMenuFragment.requireFragmentManager(),
                        Navigation.NavigationTarget.SETTINGS,
                        null
                );
                return;
            }
        }
    }
}
