/*
 * Holds one ComposableLambda wrapping TicketCardPreview.INSTANCE, created once at class load under
 * a fixed key with tracking off.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();

    public static final ComposableLambda ticketCardLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(249506649, false, TicketCardPreview.INSTANCE);
}
