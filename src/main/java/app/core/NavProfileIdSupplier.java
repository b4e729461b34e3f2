/*
 * Provider that returns the boxed resource id of the profile navigation fragment on each get.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import javax.inject.Provider;

public final class NavProfileIdSupplier implements Provider {
    @Override
    public final Object get() {
        // Throws NullPointerException here if DefaultsHolder.defaults is null.
        DefaultsHolder.defaults.getClass();

        return Integer.valueOf(R.id.eos_mob_customer__nav_fragment_profile);
    }

    public static final class Holder {

        static {
            new NavProfileIdSupplier();
        }
    }
}
