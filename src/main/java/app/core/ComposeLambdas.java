package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambdas {
    /**
     * Each wrapper captures the modifier in its own content class. The numeric first arguments
     * differ between the two wrappers.
     */
    public static final ComposableLambda wrapWithPrimaryContent(androidx.compose.ui.Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        return ComposeLambdaKt.composableLambda(-55743822, new ModifierInjector(modifier), true);
    }

    public static final ComposableLambda wrapWithSecondaryContent(androidx.compose.ui.Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        return ComposeLambdaKt.composableLambda(-1586257396, new ComposableLambda2(modifier), true);
    }
}
