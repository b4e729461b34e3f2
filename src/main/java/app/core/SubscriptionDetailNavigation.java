/*
 * Click handler for a subscription list. Given a subscription id, it opens the detail screen from
 * the list fragment, passes the id in a bundle under the view model's key, and sets the default
 * enter, exit and pop animations.
 */
package app.core;

import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Lambda;

final class SubscriptionDetailNavigation extends Lambda implements Function1 {
    public final SubscriptionListFragment fragment;

    public SubscriptionDetailNavigation(SubscriptionListFragment subscriptionFragment) {
        super(1);
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException; an Integer id is
        // widened to long.
        long j = ((Number) obj).longValue();
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        NavController navController = FragmentKt.findNavController(this.fragment);
        Bundle bundle = new Bundle();
        SubscriptionViewModel.Companion.getClass();
        // The detail screen must read the id with this same key.
        bundle.putLong(SubscriptionViewModel.Companion.getSUBSCRIPTION_ID_KEY(), j);
        Unit unit = Unit.INSTANCE;
        navController.navigate(R.id.eos_mob_subscription__nav_action_fragment_subscription_list_to_fragment_subscription_detail, bundle, navOptions);
        // Returns Unit because Function1 needs a value.
        return Unit.INSTANCE;
    }
}
