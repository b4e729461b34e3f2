package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Action from delete profile to its success screen; it also passes DeleteProfileSuccessNavOptions,
 * whose settings are defined there.
 */
final class NavigateToDeleteProfileSuccess extends i05 implements pm3 {
    public static final NavigateToDeleteProfileSuccess INSTANCE = new NavigateToDeleteProfileSuccess();

    public NavigateToDeleteProfileSuccess() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_delete_profile_success;
        optionsBuilder.a(DeleteProfileSuccessNavOptions.INSTANCE);
        return rba.a;
    }
}
