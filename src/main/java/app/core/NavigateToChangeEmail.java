package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to change email; the target must match that destination's registered id.
 */
final class NavigateToChangeEmail extends i05 implements pm3 {
    public static final NavigateToChangeEmail INSTANCE = new NavigateToChangeEmail();

    public NavigateToChangeEmail() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_change_email;
        return rba.a;
    }
}
