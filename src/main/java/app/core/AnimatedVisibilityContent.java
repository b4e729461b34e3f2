/*
 * Compose content lambda for an AnimatedVisibility block. When invoked with the visibility scope,
 * a composer and a change mask, it draws the owner item's action button with the item's price text
 * and the stored visible flag. The button's action is a LongCallbackAction built from the stored
 * callback and the item.
 */
package app.core;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimatedVisibilityContent extends Lambda implements Function3 {
    public final SubscriptionDetailItem owner;
    public final boolean visible;
    public final Function1<Long, Unit> onChange;
    public final int flags;

    /**
     * The constructor takes flags before onChange, which is the reverse of the field order.
     */
    public AnimatedVisibilityContent(SubscriptionDetailItem owner, boolean visible, int flags, Function1<? super Long, Unit> onChange) {
        super(3);
        this.owner = owner;
        this.visible = visible;
        this.onChange = (Function1<Long, Unit>)onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $this$AnimatedVisibility, Object composer, Object p3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope)$this$AnimatedVisibility;
        Composer paramComposer = (Composer)composer;
        ((Number)p3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Composer.Companion companion = Composer.Companion;
        SubscriptionDetailItem item = this.owner;
        // Only bits 7 to 9 of the caller's flags reach the button, moved down into bits 4 to 6;
        // for example flags 0x380 gives 0x380 >> 3 = 0x70, and 0x70 & 0x70 = 0x70.
        DetailItemScreen.showActionButton(item.priceText, this.visible, new LongCallbackAction(this.onChange, item), paramComposer, this.flags >> 3 & 0x70, 0);
        return Unit.INSTANCE;
    }
}
