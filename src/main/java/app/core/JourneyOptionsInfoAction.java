package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Single shared instance. It sets field a of the action builder to the journey options info
 * fragment id.
 */
final class JourneyOptionsInfoAction extends i05 implements pm3 {
    public static final JourneyOptionsInfoAction INSTANCE = new JourneyOptionsInfoAction();

    public JourneyOptionsInfoAction() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 actionBuilder = (d46) obj;
        vi4.f(actionBuilder, "$this$action");
        actionBuilder.a = R.id.eos_mob_journeyoptions__nav_fragment_journey_options_info;
        return rba.a;
    }
}
