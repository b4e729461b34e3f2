/*
 * Result of validating a form: an error flag, a label per field and a list of global errors. The
 * apply methods copy the per-field labels into a FieldStateMap and return the negation of
 * hasError. They differ only in whether fields without a current value are written.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FormValidationResult implements FieldValidator.Validation {
    public static final Companion Companion = new Companion();
    /**
     * Flags 7 give an empty error list, an empty map and hasError false; the no-argument
     * constructor builds an equal value.
     */
    public static final FormValidationResult DEFAULT = new FormValidationResult(false, null, 7);
    public final List<LabelProvider> globalErrors;

    public final boolean hasError;
    public final Map<FormField, LabelProvider> results;

    public static final class Companion {
    }

    /**
     * Without bit 4 the list, and without bit 2 a null map, reach the main constructor, whose null
     * checks then throw.
     */
    public FormValidationResult(boolean z, LinkedHashMap linkedHashMap, int i) {
        // Bit 1 forces hasError to false, and bit 2 replaces the results with
        // EmptyMap.INSTANCE. Without bit 4, globalErrors is passed as null. For example,
        // flags 6 keeps z.
        this((i & 4) != 0 ? kotlin.collections.EmptyList.INSTANCE : null, (i & 2) != 0 ? kotlin.collections.MapsKt.emptyMap() : linkedHashMap, (i & 1) != 0 ? false : z);
    }

    /**
     * Writes labels only into fields that already hold a value, then returns true when there was
     * no error.
     */
    public final boolean applyIfPresent(FieldStateMap fieldStateMap) {
        applyResults(this, fieldStateMap, false);
        return !this.hasError;
    }

    /** Writes the results into the map; unless forced, only for fields that already hold a value. */
    public static void applyResults(FormValidationResult formValidationResult, FieldStateMap fieldStateMap, boolean z) {
        // When not forced, a field is skipped if the map has no entry for it or its entry holds a
        // null value. Each written field gets a new TypedParcelable wrapping the label, which
        // replaces its old value.
        for (Map.Entry<FormField, LabelProvider> entry : formValidationResult.results.entrySet()) {
            FormField key = entry.getKey();
            LabelProvider value = entry.getValue();
            if (!z) {
                TypedParcelable typedParcelable = fieldStateMap.get(key);
                if (typedParcelable != null) {
                    if (typedParcelable.value == null) {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            fieldStateMap.put(key, new TypedParcelable(value));
        }
    }

    @Override
    public final boolean applyTo(FieldStateMap fieldStateMap) {
        applyResults(this, fieldStateMap, true);
        return !this.hasError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FormValidationResult) {
            FormValidationResult formValidationResult = (FormValidationResult) obj;
            return this.hasError == formValidationResult.hasError && kotlin.jvm.internal.Intrinsics.areEqual(this.results, formValidationResult.results) && kotlin.jvm.internal.Intrinsics.areEqual(this.globalErrors, formValidationResult.globalErrors);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: hasError false, empty results (hash 0) and an empty list (hash 1) give (0 * 31
        // + 0) * 31 + 1 = 1, the hash of DEFAULT.
        int hasErrorHash = this.hasError ? 1 : 0;
        int i = (hasErrorHash != 0 ? 1 : hasErrorHash) * 31;
        int i1 = (this.results.hashCode() + i) * 31;
        return this.globalErrors.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FormValidationResult(hasError=").append(this.hasError).append(", results=").append(this.results)
                .append(", globalErrors=").append(this.globalErrors).append(")").toString();
    }

    public FormValidationResult() {
        this(false, null, 7);
    }

    public FormValidationResult(List globalErrors, Map results, boolean hasError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(globalErrors, "globalErrors");
        this.hasError = hasError;
        this.results = results;
        this.globalErrors = globalErrors;
    }
}
