package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Action from change email to its initiated screen; it also passes ChangeEmailNavOptions, whose
 * settings are defined there.
 */
final class NavigateToChangeEmailInitiated extends i05 implements pm3 {
    public static final NavigateToChangeEmailInitiated INSTANCE = new NavigateToChangeEmailInitiated();

    public NavigateToChangeEmailInitiated() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_change_email_initiated;
        optionsBuilder.a(ChangeEmailNavOptions.INSTANCE);
        return rba.a;
    }
}
