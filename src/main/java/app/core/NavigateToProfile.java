package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Account's action to profile; the target id is the id the profile destination is registered
 * under.
 */
final class NavigateToProfile extends i05 implements pm3 {
    public static final NavigateToProfile INSTANCE = new NavigateToProfile();

    public NavigateToProfile() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_profile;
        return rba.a;
    }
}
