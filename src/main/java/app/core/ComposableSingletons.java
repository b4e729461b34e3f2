package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    /**
     * This one shared instance is built at class load and wraps the singleton lambda.
     */
    public static final ComposableLambda lambdaSingleton = ComposeLambdaKt.composableLambda(-1759434350, ComposableSingletons$LambdaSingleton.INSTANCE, false);
}
