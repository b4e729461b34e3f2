package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Supplies the account navigation fragment id as a boxed Integer.
 */
public final class AccountNavFragmentIdProvider implements Provider2 {

    public static final class Holder {
        static {
            new AccountNavFragmentIdProvider();
        }
    }

    @Override
    public final Object get() {
        ProviderHolder4.HOLDER.getClass();
        return R.id.eos_mob_customer__nav_fragment_account;
    }
}
