package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PatternComposables {
    public static final PatternComposables instance = new PatternComposables();
    public static final ComposableLambda primaryButtonLabel = ComposeLambdaKt.create(304366963, PrimaryButtonContent.INSTANCE, false);
    public static final ComposableLambda permissionStep = ComposeLambdaKt.create(-1295532597, PermissionDialogContent.INSTANCE, false);
}
