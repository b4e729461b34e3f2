package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Action from password reset to its success screen; it also passes PasswordResetNavOptions, whose
 * settings are defined there.
 */
final class NavigateToPasswordResetSuccess extends i05 implements pm3 {
    public static final NavigateToPasswordResetSuccess INSTANCE = new NavigateToPasswordResetSuccess();

    public NavigateToPasswordResetSuccess() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_passwordreset_success;
        optionsBuilder.a(PasswordResetNavOptions.INSTANCE);
        return rba.a;
    }
}
