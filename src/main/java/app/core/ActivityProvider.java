/*
 * A no-argument Kotlin function that, each time it is invoked, returns the held fragment's view
 * lifecycle owner; JourneyDetailFragment passes one to its view binding delegate.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.getViewLifecycleOwner();
    }
}
