/*
 * Base class for suspend lambdas that records their arity and renders them readably when printed.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class RenderableLambda extends RestrictedCoroutine implements ArityFunction<Object> {
    public final int arity;

    public RenderableLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * An instance without a completion is the lambda object itself, so it is rendered as a lambda.
     * A running instance with a completion uses the coroutine's own toString.
     */
    @Override
    public final String toString() {
        String obj;
        if (getCompletion() == null) {
            ReflectionSupport.factory.getClass();
            obj = LambdaRenderer.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(obj, "renderLambdaToString(this)");
        } else {
            obj = super.toString();
        }
        return obj;
    }
}
