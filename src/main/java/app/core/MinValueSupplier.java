/*
 * A zero-argument function that returns the smallest value in the state's map as a Float, or
 * negative infinity when the map is empty. The map is read on every call, so the result follows
 * the current contents of the state.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinValueSupplier extends Lambda implements Function0 {
    public final AnchorState<Object> state;

    public MinValueSupplier(AnchorState<Object> source) {
        super(0);
        this.state = source;
    }

    // Smallest value of the map, or negative infinity when it is empty
    @Override
    public final Object invoke() {
        Float min;
        // Each entry value must be a Number; any other value type causes a ClassCastException.
        Iterator iterator = ((Iterable) this.state.getValues().entrySet()).iterator();
        if (!iterator.hasNext()) {
            min = null;
        } else {
            // Seeds the minimum with the first value. Example: for {a=3, b=-1.5, c=7}, the minimum
            // goes 3, then -1.5, then stays -1.5.
            float minValue = ((Number) ((Map.Entry) iterator.next()).getValue()).floatValue();
            while (iterator.hasNext()) {
                float value = ((Number) ((Map.Entry) iterator.next()).getValue()).floatValue();
                // Math.min returns NaN if either value is NaN, so a single NaN value makes the
                // whole result NaN.
                minValue = Math.min(minValue, value);
            }
            min = Float.valueOf(minValue);
        }
        // With an empty map, negative infinity is returned as a lower bound that any real value
        // satisfies.
        return Float.valueOf(min != null ? min.floatValue() : Float.NEGATIVE_INFINITY);
    }
}
