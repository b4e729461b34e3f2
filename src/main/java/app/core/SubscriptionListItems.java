/*
 * LazyColumn content builder. It takes active and past card items and a callback that receives a
 * Long id. It adds a header row and a counted block of rows to the LazyListScope for each list.
 * Each block's rows come from a ListItemsContent built with that block's list and the same click
 * callback.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubscriptionListItems extends Lambda implements Function1 {
    public final List<SubscriptionListCardItem> active;
    public final List<SubscriptionListCardItem> past;
    public final Function1<? super Long, Unit> onClick;
    public final int changed;

    SubscriptionListItems(List<SubscriptionListCardItem> active, List<SubscriptionListCardItem> past, Function1<? super Long, Unit> onClick, int changed) {
        super(1);
        this.active = active;
        this.past = past;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Each non-empty list gets its status header followed by one card per item, active first.
     */
    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        // The receiver is the LazyColumn scope. A null receiver fails here, reported under its
        // Kotlin receiver name.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        if (!active.isEmpty()) {
            scope.item(null, null, (Function3) TicketListComposables.activeStatusSection);
            // Rows get no keys, so identity is by position within the block, and the content type
            // is always null. The int is the composable lambda's key, and true marks it as
            // tracked.
            scope.items(active.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1510224417, true, new ListItemsContent(active, onClick)));
        }
        // When both lists are empty, the scope gets no rows at all.
        if (!past.isEmpty()) {
            scope.item(null, null, (Function3) TicketListComposables.pastStatusSection);
            scope.items(past.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1087392342, true, new ListItemsContent(past, onClick)));
        }
        return Unit.INSTANCE;
    }
}
