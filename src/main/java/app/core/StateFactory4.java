/*
 * Zero-argument function that, on each call, reads the current list content from stateFlow and the
 * current index range from the details source's config. It wraps both, together with the item
 * provider, in a new LazyItemProvider2.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class StateFactory4 extends Lambda implements Function0 {

    public final DetailsSource state;

    public final ItemProvider provider;

    public final State<ListContentBuilder> stateFlow;

    public StateFactory4(FlowSource stateFlow, DetailsSource state, ItemProvider provider) {
        super(0);
        this.stateFlow = stateFlow;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        ListContentBuilder value = this.stateFlow.getValue();
        DetailsSource detailsSource = this.state;
        // The raw flow value is cast to IntRange, so a value of another type throws
        // ClassCastException.
        return new LazyItemProvider2(detailsSource, value, this.provider, new ItemRangeState((kotlin.ranges.IntRange) detailsSource.config.valueFlow.getValue(), value));
    }
}
