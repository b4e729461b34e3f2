/*
 * Holds one ComposableLambda per button content block. Each is built once at class load with
 * composableLambdaInstance, from a fixed key, with tracking off, and around one of the content
 * lambda singletons. The toggle and row lambdas read these fields while composing and pass them to
 * the button composables as content, so the wrappers are shared rather than rebuilt on each
 * composition.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EosButtons {

    public static final EosButtons INSTANCE = new EosButtons();

    public static final ComposableLambda primaryNormalButton = ComposableLambdaKt.composableLambdaInstance(1655251328, false, PrimaryNormalLabel.INSTANCE);

    public static final ComposableLambda primaryLoadingButton = ComposableLambdaKt.composableLambdaInstance(796090295, false, PrimaryLoadingLabel.INSTANCE);

    public static final ComposableLambda primaryDisabledButton = ComposableLambdaKt.composableLambdaInstance(-1209400584, false, PrimaryDisabledLabel.INSTANCE);

    public static final ComposableLambda primaryToggleButton = ComposableLambdaKt.composableLambdaInstance(-864200582, false, PrimaryToggleContent.INSTANCE);

    public static final ComposableLambda secondaryNormalButton = ComposableLambdaKt.composableLambdaInstance(-1114345052, false, SecondaryNormalLabel.INSTANCE);

    public static final ComposableLambda secondaryLoadingButton = ComposableLambdaKt.composableLambdaInstance(1934457243, false, SecondaryLoadingLabel.INSTANCE);

    public static final ComposableLambda secondaryDisabledButton = ComposableLambdaKt.composableLambdaInstance(-1196928868, false, SecondaryDisabledLabel.INSTANCE);

    public static final ComposableLambda secondaryToggleButton = ComposableLambdaKt.composableLambdaInstance(-437971732, false, SecondaryToggleContent.INSTANCE);

    public static final ComposableLambda secondaryCartIcon = ComposableLambdaKt.composableLambdaInstance(442714009, false, SecondaryCartIcon.INSTANCE);

    public static final ComposableLambda primaryBuyTicketLabel = ComposableLambdaKt.composableLambdaInstance(373471627, false, PrimaryBuyTicketLabel.INSTANCE);

    /**
     * The row lambda reads secondaryCartIcon and primaryBuyTicketLabel from this class only when
     * it runs, not at construction, so the field order here does not affect it.
     */
    public static final ComposableLambda buttonRowContent = ComposableLambdaKt.composableLambdaInstance(586770175, false, ButtonRowContent.INSTANCE);
}
