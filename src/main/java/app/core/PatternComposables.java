/*
 * Holds two process-wide ComposableLambda singletons, created once when the class loads. They wrap
 * PrimaryButtonContent and PermissionDialogContent with fixed integer keys and tracking turned
 * off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PatternComposables {
    public static final PatternComposables instance = new PatternComposables();
    public static final ComposableLambda primaryButtonLabel = ComposableLambdaKt.composableLambdaInstance(304366963, false, PrimaryButtonContent.INSTANCE);
    public static final ComposableLambda permissionStep = ComposableLambdaKt.composableLambdaInstance(-1295532597, false, PermissionDialogContent.INSTANCE);
}
