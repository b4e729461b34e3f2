package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to delete profile; the target must match the id that destination is registered
 * under.
 */
final class NavigateToDeleteProfile extends i05 implements pm3 {
    public static final NavigateToDeleteProfile INSTANCE = new NavigateToDeleteProfile();

    public NavigateToDeleteProfile() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_delete_profile;
        return rba.a;
    }
}
