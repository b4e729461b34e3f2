package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to personal data; the target id must match the id that destination is
 * registered under.
 */
final class NavigateToPersonalData extends i05 implements pm3 {
    public static final NavigateToPersonalData INSTANCE = new NavigateToPersonalData();

    public NavigateToPersonalData() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_personal_data;
        return rba.a;
    }
}
