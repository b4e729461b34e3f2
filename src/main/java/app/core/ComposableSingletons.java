/*
 * Keeps one shared ComposableLambda around LambdaSingleton.INSTANCE, created with a fixed key and
 * with tracking off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda lambdaSingleton = ComposableLambdaKt.composableLambdaInstance(-1759434350, false, ComposableSingletons$LambdaSingleton.INSTANCE);
}
