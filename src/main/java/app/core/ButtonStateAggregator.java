/*
 * Builds a FormValidationResult from a map of LabelProviders, with a flag that is true when at
 * least one provider is enabled and false for an empty map; the map itself is passed on unchanged,
 * together with 4.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ButtonStateAggregator {
    public static final FormValidationResult allComplete(LinkedHashMap this_mapValues) {
        boolean z;
        Iterable<LabelProvider> $this$any$iv = this_mapValues.values();
        // An empty collection short-circuits to false without creating an iterator.
        if ($this$any$iv instanceof Collection) {
            Collection collection = (Collection) $this$any$iv;
            if (collection.isEmpty()) {
                z = false;
                return new FormValidationResult(z, this_mapValues, 4);
            }
        }
        Iterator<LabelProvider> it = $this$any$iv.iterator();
        // Stops at the first enabled provider; for example values [disabled, enabled, disabled]
        // yield true after two checks.
        while (true) {
            if (it.hasNext()) {
                if (it.next().isEnabled()) {
                    z = true;
                    break;
                }
            } else {
                z = false;
                break;
            }
        }
        return new FormValidationResult(z, this_mapValues, 4);
    }
}
