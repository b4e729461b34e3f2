/*
 * Holds a single static composable lambda that wraps NextButtonLambda.INSTANCE, so every caller
 * shares one instance.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambda nextButtonLambda = ComposableLambdaKt.composableLambdaInstance(
        38142554,
        false,
        NextButtonLambda.INSTANCE
    );
}
