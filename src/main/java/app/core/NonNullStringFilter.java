/*
 * Function that maps a String to true when it is non-null and to false when it is null, and
 * AccountViewModel derives loggedInState with it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullStringFilter extends Lambda implements Function1 {
    public static final NonNullStringFilter INSTANCE = new NonNullStringFilter();

    public NonNullStringFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return (String) it != null;
    }
}
