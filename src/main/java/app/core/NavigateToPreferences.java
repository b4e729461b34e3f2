package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Profile's action to preferences; the target must match that destination's registered id.
 */
final class NavigateToPreferences extends i05 implements pm3 {
    public static final NavigateToPreferences INSTANCE = new NavigateToPreferences();

    public NavigateToPreferences() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_fragment_preferences;
        return rba.a;
    }
}
