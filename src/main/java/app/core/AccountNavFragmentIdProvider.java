/*
 * Returns the resource id R.id.eos_mob_customer__nav_fragment_account, boxed as an Integer, from
 * every get call of this javax.inject.Provider.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import javax.inject.Provider;

public final class AccountNavFragmentIdProvider implements Provider {

    public static final class Holder {
        static {
            new AccountNavFragmentIdProvider();
        }
    }

    @Override
    public final Object get() {
        ProviderHolder4.Companion.getClass();
        return R.id.eos_mob_customer__nav_fragment_account;
    }
}
