/*
 * Describes one interval of lazy content: a function from index to key, a function from index to
 * content type, and a composable that renders an item from its interval index and position.
 * Callers reach key and type through the interval interface, and read the content field directly.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ContentSlotEntry implements IntervalContent.Interval {
    public final Function4<IntervalIndex, Integer, Composer, Integer, Unit> content;
    public final Function1<Integer, Object> key;
    public final Function1<Integer, Object> type;

    /**
     * The argument order is key, then type, then content, and all three are stored without null
     * checks.
     */
    public ContentSlotEntry(ConstantFunction constantFunction, Function1 function1, ComposableLambda composableLambda) {
        this.key = constantFunction;
        this.type = function1;
        this.content = composableLambda;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.type;
    }
}
