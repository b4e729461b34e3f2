package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to the address list; the target must match that destination's registered id.
 */
final class NavigateToAddressList extends i05 implements pm3 {
    public static final NavigateToAddressList INSTANCE = new NavigateToAddressList();

    public NavigateToAddressList() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_address_list;
        return rba.a;
    }
}
