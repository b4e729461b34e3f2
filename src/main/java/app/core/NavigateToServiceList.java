package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Account's action to the service list, a destination with no further actions of its own.
 */
final class NavigateToServiceList extends i05 implements pm3 {
    public static final NavigateToServiceList INSTANCE = new NavigateToServiceList();

    public NavigateToServiceList() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_service_list;
        return rba.a;
    }
}
