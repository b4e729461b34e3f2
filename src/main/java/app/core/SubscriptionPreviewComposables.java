/*
 * Holds two composable lambdas created once when the class loads: one wraps the button label
 * content and the other wraps the price card preview. Each gets a fixed key and is created
 * untracked by passing false.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SubscriptionPreviewComposables {
    public static final SubscriptionPreviewComposables INSTANCE = new SubscriptionPreviewComposables();
    public static final ComposableLambda primaryButtonLambda;
    public static final ComposableLambda priceCardLambda;

    static {
        SubscriptionButtonContent primaryButtonContent = SubscriptionButtonContent.INSTANCE;
        primaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1101084225, false, primaryButtonContent);
        PriceCardContent priceCardContent = PriceCardContent.INSTANCE;
        priceCardLambda = ComposableLambdaKt.composableLambdaInstance(-1681919291, false, priceCardContent);
    }
}
