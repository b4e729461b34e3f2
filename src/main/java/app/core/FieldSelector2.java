/*
 * Function that casts its argument to NavDestination and returns that destination's value field,
 * and the shared INSTANCE is built with arity 1.
 */
package app.core;

import androidx.navigation.NavDestination;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldSelector2 extends Lambda implements Function1 {
    public static final FieldSelector2 INSTANCE = new FieldSelector2(1);

    public FieldSelector2(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object destination) {
        return ((NavDestination) destination).value;
    }
}
