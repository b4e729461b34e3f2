/*
 * A zero-argument Kotlin function reference whose invoke returns getHttpClient from its bound
 * receiver.
 */
package app.core;

final class ValueAccessor2 extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0
{
    public ValueAccessor2(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // The receiver must be an ApiClient2; any other type throws ClassCastException here.
        return ((ApiClient2) this.receiver).getHttpClient();
    }
}
