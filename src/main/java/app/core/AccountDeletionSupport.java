/*
 * Offers an account-deletion entry in an info options list. It is available only when a stored
 * preference flag is set, is clickable only for two authentication types, and opens the deletion
 * screen when bound.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDeletionSupport extends BaseOptionItem {
    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Reads a boolean from the shared preferences supplied by the service locator; a missing
        // key counts as false, so the entry stays unavailable by default.
        return ServiceLocator.get(context).getSharedPreferences().getBoolean("tickeos_dela", false);
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        if (authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT) {
            return true;
        }
        return false;
    }

    @Override
    public final void bindView(InfoOptionFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.mActivity.getFragmentNavigator().showFragment(new AccountDeletionFragment(), null, true, "AccountDeletionFragment");
    }
}
