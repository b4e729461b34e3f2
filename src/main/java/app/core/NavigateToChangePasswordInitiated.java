package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Action inside the nested change password graph to its second destination; it also passes
 * ChangePasswordInitiatedNavOptions, defined there.
 */
final class NavigateToChangePasswordInitiated extends i05 implements pm3 {
    public static final NavigateToChangePasswordInitiated INSTANCE = new NavigateToChangePasswordInitiated();

    public NavigateToChangePasswordInitiated() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_change_password_initiated;
        optionsBuilder.a(ChangePasswordInitiatedNavOptions.INSTANCE);
        return rba.a;
    }
}
