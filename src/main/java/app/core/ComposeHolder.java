/*
 * Holds a singleton and a composable lambda that wraps the preview body, both created once when
 * the class loads.
 */
package app.core;

public final class ComposeHolder {
    public static final ComposeHolder instance = new ComposeHolder();

    public static final androidx.compose.runtime.internal.ComposableLambda content =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-492697364, false, ComposeContentLambda.instance);
}
