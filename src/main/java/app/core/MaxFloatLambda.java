/*
 * Folds the values of the map from source.b() into their maximum with Math.max after converting
 * each Number to float. Values 2, 7.5 and 3 give 7.5, and any NaN makes the result NaN.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Returns the largest value of the source's entries, or positive infinity if there are none. */
public final class MaxFloatLambda extends Lambda implements Function0 {
    public final ie<Object> source;

    public MaxFloatLambda(ie<Object> source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        Iterator iter = ((Iterable) source.b().entrySet()).iterator();
        Float max = null;
        if (iter.hasNext()) {
            float current = ((Number) ((Map.Entry) iter.next()).getValue()).floatValue();

            float next;
            for (; iter.hasNext(); current = Math.max(current, next)) {
                next = ((Number) ((Map.Entry) iter.next()).getValue()).floatValue();
            }

            max = current;
        }

        // max stays null only when the map is empty, which selects the infinity fallback.
        return max != null ? max : Float.POSITIVE_INFINITY;
    }
}
