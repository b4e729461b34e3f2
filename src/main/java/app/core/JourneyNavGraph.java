package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public interface JourneyNavGraph {

    JourneyNavGraphs INSTANCE = JourneyNavGraphs.INSTANCE;

    static final class JourneyNavGraphs {
        public static final JourneyNavGraphs INSTANCE = new JourneyNavGraphs();

        /**
         * The listener adds both destinations only when fired. The two titles are read from the
         * context at that moment, not when this method runs.
         */
        public static Listener11 createNavGraph(Context context) {
            return new Listener11() {
                @Override
                public final void onEvent(w46 navGraphBuilder) {
                    addDestinations(navGraphBuilder);
                }

                // Adds the journey list and journey detail fragment destinations.
                public final void addDestinations(w46 navGraphBuilder) {
                    y56 provider = navGraphBuilder.h;
                    provider.getClass();
                    wk3 listNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 listFragmentClass = kr7.a(JourneyListFragment2.class);
                    xk3 destinationBuilder = new xk3(listNavigator, -1, "fragment_journey_list");
                    destinationBuilder.h = (gv4<? extends androidx.fragment.app.f>) (gv4) listFragmentClass;
                    destinationBuilder.d = context.getText(R.string.eos_mob_journey__title_my_journey);
                    ArrayList nodes = navGraphBuilder.k;
                    // The list destination is added first and the detail destination after it, in
                    // that order.
                    nodes.add(destinationBuilder.c());

                    wk3 detailNavigator = (wk3) provider.b(y56.a.a(wk3.class));
                    n21 detailFragmentClass = kr7.a(JourneyDetailFragment.class);
                    // The {journeyId} placeholder must match the argument name registered on the
                    // next lines. Renaming one without the other breaks the route.
                    xk3 destinationBuilder2 = new xk3(detailNavigator, -1, "fragment_journey_detail/{journeyId}");
                    destinationBuilder2.h = (gv4<? extends androidx.fragment.app.f>) (gv4) detailFragmentClass;
                    destinationBuilder2.d = context.getText(R.string.eos_mob_journey__title_journey_detail);
                    destinationBuilder2.b("journeyId", JourneyDetailArgument.INSTANCE);
                    nodes.add(destinationBuilder2.c());
                }
            };
        }
    }
}
