package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Targets the nested change password graph id rather than a fragment; it must equal the id the
 * graph is built with.
 */
final class NavigateToChangePasswordGraph extends i05 implements pm3 {
    public static final NavigateToChangePasswordGraph INSTANCE = new NavigateToChangePasswordGraph();

    public NavigateToChangePasswordGraph() {
        super(1);
    }

    @Override
    public final Object L(Object obj) {
        d46 optionsBuilder = (d46) obj;
        vi4.f(optionsBuilder, "$this$action");
        optionsBuilder.a = R.id.eos_mob_customer__nav_graph_change_password;
        return rba.a;
    }
}
