/*
 * Builds composable lambdas that capture a Modifier, one wrapping ModifierInjector and one
 * wrapping ComposableLambda2; each call creates a new instance under its own fixed key.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambdas {
    public static final ComposableLambda wrapWithPrimaryContent(androidx.compose.ui.Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // The second argument turns on Compose's change tracking for this lambda instance.
        return ComposableLambdaKt.composableLambdaInstance(-55743822, true, new ModifierInjector(modifier));
    }

    public static final ComposableLambda wrapWithSecondaryContent(androidx.compose.ui.Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        return ComposableLambdaKt.composableLambdaInstance(-1586257396, true, new ComposableLambda2(modifier));
    }
}
