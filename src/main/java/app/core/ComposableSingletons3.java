/*
 * Holds one composable lambda, created once at class load, that wraps
 * ComposableSingletonsLambda.INSTANCE so every caller reuses the same instance.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons3 {
    public static final ComposableSingletons3 INSTANCE = new ComposableSingletons3();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1240287485, false, ComposableSingletonsLambda.INSTANCE);

}
