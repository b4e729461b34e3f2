package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import javax.inject.Provider;

/**
 * Das Navigation Objekt für den Einstieg in die Subscription-Screens
 */
public final class NavSubscriptionGraphSupplier implements Provider {
    /**
     * Returns the boxed resource id of the subscription navigation graph, not an inflated graph.
     */
    @Override
    public Object get() {
        return R.id.eos_mob_subscription__nav_subscription_graph;
    }

    public static final class InstanceHolder {
        static {
            new NavSubscriptionGraphSupplier();
        }
    }
}
