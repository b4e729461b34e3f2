/*
 * Compose content lambda for the subscription list screen, built with the fragment and three State
 * holders: the active items, the cancelled items and a loading flag. Each composition reads all
 * three values, passes them to SubscriptionList, and turns an item click into navigation to the
 * detail screen. The clicked id goes along in a Bundle. When the inputs are unchanged and the
 * composer can skip, the whole group is skipped instead.
 */
package app.core;

import android.os.Bundle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.fragment.FragmentKt;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SubscriptionListContent extends Lambda implements Function2 {
    public final State activeItems;
    public final State cancelledItems;
    public final SubscriptionListFragment fragment;
    public final State isLoading;

    SubscriptionListContent(State activeItems, State cancelledItems, SubscriptionListFragment fragment, State isLoading) {
        super(2);
        this.activeItems = activeItems;
        this.cancelledItems = cancelledItems;
        this.fragment = fragment;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Recomposes unless the changed flags masked with 11 equal 2 and the composer allows
        // skipping. Only that combination means nothing changed.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            final class ItemClick extends Lambda implements Function1 {
                ItemClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object id) {
                    Bundle bundle = new Bundle();
                    // The id is stored as a long under SubscriptionViewModel's
                    // SUBSCRIPTION_ID_KEY. A click on id 42 puts 42L under that key.
                    bundle.putLong(SubscriptionViewModel.Companion.getSUBSCRIPTION_ID_KEY(), ((Number) id).longValue());
                    FragmentKt.findNavController(fragment).navigate(R.id.eos_mob_subscription__nav_action_fragment_subscription_list_to_fragment_subscription_detail, bundle);
                    return Unit.INSTANCE;
                }
            }
            // The State values are read during composition, so a change to any of the three
            // recomposes this lambda. The default mask 16 (1 << 4) marks the fifth argument,
            // passed as null, as taking its default.
            SubscriptionListKt.SubscriptionList((List) activeItems.getValue(), (List) cancelledItems.getValue(), new ItemClick(),
                    ((Boolean) isLoading.getValue()).booleanValue(), null, composer, 0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
