/*
 * Single-argument Kotlin function object, shared through the instance field, that casts its
 * argument to PlaceholderTarget and returns PlaceholderSelection.DEFAULT for every target.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SelectPlaceholderFunction extends Lambda implements Function1 {

    public static final SelectPlaceholderFunction instance = new SelectPlaceholderFunction(1);

    public SelectPlaceholderFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object target) {

        // An argument that is not a PlaceholderTarget throws ClassCastException.
        PlaceholderTarget placeholderTarget = (PlaceholderTarget) target;

        int index = placeholderTarget.index;

        return PlaceholderSelection.DEFAULT;
    }
}
