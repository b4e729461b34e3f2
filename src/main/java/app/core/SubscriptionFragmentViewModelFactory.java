/*
 * Zero-argument function that builds the view model factory for a SubscriptionListFragment, scoped
 * to the subscription nav graph's back stack entry. It reads the fragment's injected
 * viewModelFactoryFactory at call time, so it must run after injection.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionFragmentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final SubscriptionListFragment owner;

    public SubscriptionFragmentViewModelFactory(Fragment fragment, SubscriptionListFragment subscriptionListFragment) {
        super(0);
        this.fragment = fragment;
        this.owner = subscriptionListFragment;
    }

    @Override
    public final Object invoke() {
        SubscriptionListFragment subscriptionListFragment = this.owner;
        ViewModelFactory.Factory factory = subscriptionListFragment.viewModelFactoryFactory;
        if (factory != null) {
            // Navigation throws IllegalArgumentException if the subscription graph is not on the
            // back stack when this runs.
            return factory.create(NavHostFragment.findNavController(this.fragment).getBackStackEntry(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_subscription__nav_subscription_graph), null);
        }
        // Fails with UninitializedPropertyAccessException before injection; the following throw
        // null is never reached and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactoryFactory");
        throw null;
    }
}
