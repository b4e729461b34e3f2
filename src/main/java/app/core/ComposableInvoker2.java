/*
 * Restart callback that calls the TicketWebView composable again with the captured ticket UI,
 * action, modifier and defaults mask. Compose invokes it with a Composer and a changed mask; that
 * mask is read but not used, and the stored changed flags are passed on instead.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComposableInvoker2 extends Lambda implements Function2 {
    public final WebViewTicketUi ticketUi;
    public final Function0<Unit> action;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposableInvoker2(WebViewTicketUi webViewTicketUi, Function0<Unit> function0, Modifier modifier, int changed, int defaults) {
        super(2);
        this.ticketUi = webViewTicketUi;
        this.action = function0;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, which marks this call as
        // forced so the composable body runs again rather than being skipped.
        TicketWebViewKt.TicketWebView(this.ticketUi, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
