/*
 * Two-argument callback that launches a ScrollGestureCoroutine in the captured scope and returns
 * true at once, without waiting for the coroutine.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollGestureFunction extends Lambda implements Function2 {
    public final boolean $isVertical;
    public final CoroutineScope $scope;
    public final ScrollState $state;

    public ScrollGestureFunction(CoroutineScope coroutineScope, boolean z, ScrollState scrollState) {
        super(2);
        this.$scope = coroutineScope;
        this.$isVertical = z;
        this.$state = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        // The second argument is passed before the first to the coroutine's constructor, together
        // with the orientation flag and scroll state.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollGestureCoroutine(this.$isVertical, this.$state, ((Number) obj2).floatValue(), floatValue, null));
        return Boolean.TRUE;
    }
}
