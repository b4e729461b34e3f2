/*
 * Injection provider that returns a fixed navigation fragment view id from the app's R class as a
 * boxed Integer. Holder creates one instance in its static initializer but keeps no reference to
 * it.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import javax.inject.Provider;

public final class ResourceIdProvider implements Provider {

    public static final class Holder {
        static {
            new ResourceIdProvider();
        }
    }

    @Override
    public final Object get() {
        DefaultsHolder.defaults.getClass();
        return Integer.valueOf(R.id.eos_mob_customer__nav_fragment_address_list);
    }
}
