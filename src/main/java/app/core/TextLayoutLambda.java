/*
 * Function1 singleton that maps an hb8 argument to field b of the object returned by its f method.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TextLayoutLambda extends Lambda implements Function1 {
    public static final TextLayoutLambda INSTANCE = new TextLayoutLambda(1);

    public TextLayoutLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        hb8 node = (hb8) o;
        return node.f().b;
    }
}
