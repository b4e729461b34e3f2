/*
 * Keeps one label per form field in insertion order; hasError turns true once any enabled label is
 * put and is never cleared here.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ErrorCollector {
    public final LinkedHashMap<FormField, LabelProvider> results = new LinkedHashMap<>();
    public boolean hasError;

    public final void put(FormField field, LabelProvider label) {
        results.put(field, label);
        if (label.isEnabled()) {
            hasError = true;
        }
    }
}
