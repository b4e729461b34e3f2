/*
 * Provides the billing entry of an option list. It reports itself available only when XiXo is
 * enabled app-wide and the backend config has either XiXo or XiXo best price. Only AUTHORIZATION
 * and TCONNECT users can click it. resolveStrings picks the label key before the base class
 * resolves it, and bindView starts the billing overview activity at once when payment or an active
 * XiXo is available.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import androidx.annotation.NonNull;

public final class BillingOption extends BaseOptionItem {
    @Override
    public boolean isAvailable(@NonNull BackendConfig backendConfig) {
        return (XiXoAccessor.INSTANCE.isXixoEnabled())
                && (backendConfig.hasXiXo() || backendConfig.hasXiXoBestprice());
    }

    @Override
    public boolean isClickableFor(@NonNull AuthType authType) {
        return authType == AuthType.AUTHORIZATION || authType == AuthType.TCONNECT;
    }

    @Override
    public void bindView(@NonNull InfoOptionFragment infoOptionFragment) {
        final Context context = infoOptionFragment.requireContext();

        final Intent activity;
        // With both flags false the intent stays null and nothing starts; if either is true, the
        // billing overview intent is built from the fragment's context.
        if (!XiXoAccessor.INSTANCE.isPaymentAvailable() && !XiXoAccessor.INSTANCE.isXiXoActive()) {
            activity = null;
        } else {
            activity = de.rendavia.cibo.hostactivity.HostActivity.Destination.BILLING_OVERVIEW.createIntent(context);
        }
        if (activity != null) {
            context.startActivity(activity);
        }
    }

    @Override
    public void resolveStrings(@NonNull Resources resources) {
        // Payment availability takes priority over an active XiXo; if neither holds, text keeps
        // whatever value it already had.
        if (XiXoAccessor.INSTANCE.isPaymentAvailable()) {
            text = "eos_ms_tickeos_option_xixo_billing";
        } else if (XiXoAccessor.INSTANCE.isXiXoActive()) {
            text = "eos_ms_tickeos_option_best_price_billing";
        }
        // The key must be set before this call, which resolves text against the resources.
        super.resolveStrings(resources);
    }
}
