/*
 * Supplies the composable body that renders the native ticket screen. Each invocation either skips
 * the group or remembers one coroutine scope for the composition and calls NativeTicketScreen with
 * the ticket, layout, title, subtitle, state and options from the captured NativeTicketUi. It also
 * passes a clock adapter and three callbacks built from the captured Context and TicketViewModel.
 * The remembered scope goes to TicketActions, so work it launches is tied to this composition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ComposeContentLambda4 extends Lambda implements Function2 {
    public final NativeTicketUi params;
    public final Context context;
    public final TicketViewModel contentState;

    public ComposeContentLambda4(NativeTicketUi nativeTicketUi, Context context, TicketViewModel newTicketViewModel) {
        super(2);
        this.params = nativeTicketUi;
        this.context = context;
        this.contentState = newTicketViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the flags under mask 11 equal 2 and the composer allows skipping; flags
        // 2 give 2 & 11 = 2 and can skip, while flags 3 give 3 and force a full run.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            // Remember one coroutine scope tied to this composition.
            if (remembered == Composer.Companion.getEmpty()) {
                CompositionCoroutineScope compositionScope = CompositionEffects.createCompositionCoroutineScope(composer);
                ScopeHolder holder = new ScopeHolder(compositionScope);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            composer.endReplaceableGroup();
            CoroutineScopeHolder coroutineScope = ((ScopeHolder) remembered).scope;
            composer.endReplaceableGroup();

            NativeTicketUi nativeTicketUi = this.params;
            Context context = this.context;

            NativeTicketScreenKt.NativeTicketScreen(
                    nativeTicketUi.ticket,
                    nativeTicketUi.layout,
                    nativeTicketUi.title,
                    nativeTicketUi.subtitle,
                    new CurrentTimeAdapter(CurrentTimeSource.INSTANCE, 1),
                    nativeTicketUi.state,
                    nativeTicketUi.options,
                    new ShowBrightnessToast(context),
                    new CloseToastAction(context),
                    new TicketActions(coroutineScope, contentState, context),
                    composer,
                    2129928
            );
        }
        return Unit.INSTANCE;
    }
}
