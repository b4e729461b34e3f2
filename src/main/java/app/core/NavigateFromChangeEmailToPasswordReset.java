package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Change email's action to password reset; NavigateFromChangePasswordToPasswordReset sets the same
 * target from the nested graph.
 */
final class NavigateFromChangeEmailToPasswordReset extends i05 implements pm3 {
    public static final NavigateFromChangeEmailToPasswordReset INSTANCE = new NavigateFromChangeEmailToPasswordReset();

    public NavigateFromChangeEmailToPasswordReset() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_passwordreset;
        return rba.a;
    }
}
