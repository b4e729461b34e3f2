/*
 * Builds the composable lambda once in the static initializer from CloseButtonContent's shared
 * instance, and exposes it through a static field for reuse.
 */
package app.core;

/**
 * Holds the composable content of the close button.
 */
public final class CloseIconComposables {
    public static final CloseIconComposables INSTANCE = new CloseIconComposables();

    public static final androidx.compose.runtime.internal.ComposableLambda closeButtonContent;

    static {
        closeButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(663534306, false, CloseButtonContent.INSTANCE);
    }

}
