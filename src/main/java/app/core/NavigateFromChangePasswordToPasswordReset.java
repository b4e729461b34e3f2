package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Action from the nested change password graph to password reset, a destination registered in the
 * outer list.
 */
final class NavigateFromChangePasswordToPasswordReset extends i05 implements pm3 {
    public static final NavigateFromChangePasswordToPasswordReset INSTANCE = new NavigateFromChangePasswordToPasswordReset();

    public NavigateFromChangePasswordToPasswordReset() {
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
