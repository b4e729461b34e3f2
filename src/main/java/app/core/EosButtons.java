package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds each button's composable content as a shared static lambda, so every screen reuses one
 * instance instead of creating a new one per composition.
 */
public final class EosButtons {

    public static final EosButtons INSTANCE = new EosButtons();

    /**
     * The integer passed with each content object is its key. Keep each one unchanged and distinct
     * from the others declared here.
     */
    public static final ComposableLambda primaryNormalButton = ComposeLambdaKt.lambdaInstance(1655251328, PrimaryNormalLabel.INSTANCE, false);

    public static final ComposableLambda primaryLoadingButton = ComposeLambdaKt.lambdaInstance(796090295, PrimaryLoadingLabel.INSTANCE, false);

    public static final ComposableLambda primaryDisabledButton = ComposeLambdaKt.lambdaInstance(-1209400584, PrimaryDisabledLabel.INSTANCE, false);

    public static final ComposableLambda primaryToggleButton = ComposeLambdaKt.lambdaInstance(-864200582, PrimaryToggleContent.INSTANCE, false);

    public static final ComposableLambda secondaryNormalButton = ComposeLambdaKt.lambdaInstance(-1114345052, SecondaryNormalLabel.INSTANCE, false);

    public static final ComposableLambda secondaryLoadingButton = ComposeLambdaKt.lambdaInstance(1934457243, SecondaryLoadingLabel.INSTANCE, false);

    public static final ComposableLambda secondaryDisabledButton = ComposeLambdaKt.lambdaInstance(-1196928868, SecondaryDisabledLabel.INSTANCE, false);

    public static final ComposableLambda secondaryToggleButton = ComposeLambdaKt.lambdaInstance(-437971732, SecondaryToggleContent.INSTANCE, false);

    public static final ComposableLambda secondaryCartIcon = ComposeLambdaKt.lambdaInstance(442714009, SecondaryCartIcon.INSTANCE, false);

    public static final ComposableLambda primaryBuyTicketLabel = ComposeLambdaKt.lambdaInstance(373471627, PrimaryBuyTicketLabel.INSTANCE, false);

    public static final ComposableLambda buttonRowContent = ComposeLambdaKt.lambdaInstance(586770175, ButtonRowContent.INSTANCE, false);
}
