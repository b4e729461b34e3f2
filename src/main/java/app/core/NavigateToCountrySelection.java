package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Address edit's action to country selection; the target must match that destination's registered
 * id.
 */
final class NavigateToCountrySelection extends i05 implements pm3 {
    public static final NavigateToCountrySelection INSTANCE = new NavigateToCountrySelection();

    public NavigateToCountrySelection() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_country_selection;
        return rba.a;
    }
}
