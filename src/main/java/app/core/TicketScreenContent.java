/*
 * Composable restart body for the native ticket screen. On first composition it builds a
 * TicketViewModel with its presenter, mapper, repository and toast handler, and remembers it in
 * the composition. It then collects the view model's ticket flow as state, and once a
 * NativeTicketUi value is present it shows that value on an AppSurface. Nothing is drawn while the
 * value is null. Afterwards it stores a copy of itself with the updated changed flags so Compose
 * can restart it.
 */
package app.core;

import android.content.Context;

import java.time.ZoneId;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.internal.ComposableLambdaKt;

final class TicketScreenContent extends Lambda implements Function2 {
    public final int changed;

    public TicketScreenContent(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // OR-ing in bit 0 before updateChangedFlags forces this restarted body to run rather than
        // reuse its earlier result.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer impl = composer.startRestartGroup(-1462451639);
        // The whole body is skipped only when no change bits are set and the composer reports that
        // skipping is allowed.
        if (changedBits == 0 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            // The Android Context is read from LocalContext on every run and passed to the content
            // lambda, not remembered with the view model.
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            impl.startReplaceableGroup(-492369756);
            Object cached = impl.rememberedValue();
            // Builds the view model once and keeps it in the composition.
            if (cached == Composer.Companion.getEmpty()) {
                SecuredBarcodeFactory barcodeFactory = new SecuredBarcodeFactory();
                TicketActionToastHandler2 toastHandler = new TicketActionToastHandler2();
                TicketRepositoryImpl2 repository = new TicketRepositoryImpl2();
                // A single Default dispatcher is shared by both bitmap generators, the decoder,
                // the presenter and the view model.
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                EntitlementCodeBitmapGenerator bitmapGenerator = new EntitlementCodeBitmapGenerator(dispatcher);
                BitmapDecoder decoder = new BitmapDecoder(dispatcher);
                FunctionAdapter instantSource = new FunctionAdapter(CurrentInstantProvider2.INSTANCE, 1);
                NativeTicketPresenter presenter = new NativeTicketPresenter(bitmapGenerator, decoder, instantSource, barcodeFactory, dispatcher);
                FunctionAdapter nowSource = new FunctionAdapter(NowProvider2.INSTANCE, 1);
                // The mapper is given the fixed Europe/Berlin zone instead of the device's default
                // zone.
                ZoneId zone = ZoneId.of("Europe/Berlin");
                // The mapper gets its own EntitlementCodeBitmapGenerator, separate from the one
                // given to the presenter, though both use the same dispatcher.
                TicketMapper2 mapper = new TicketMapper2(nowSource, zone, barcodeFactory, new EntitlementCodeBitmapGenerator(dispatcher));
                // The SavedStateHandle is seeded with two entries, sourceKey and ticketId, and
                // each one's value is the same literal text as its key.
                cached = new TicketViewModel(toastHandler, repository, presenter, mapper, new androidx.lifecycle.SavedStateHandle(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("sourceKey", "sourceKey"), new kotlin.Pair("ticketId", "ticketId"))), dispatcher);
                impl.updateRememberedValue(cached);
            }
            impl.endReplaceableGroup();
            TicketViewModel viewModel = (TicketViewModel) cached;
            DataFlowHolder ticketFlow = viewModel.ticketFlow;
            // The initial state value is null, so value stays null until the ticket flow emits its
            // first item.
            NativeTicketUi value = (NativeTicketUi) FlowStates.collectAsState(new TicketUiFlow(ticketFlow), null, null, impl, 2).getValue();
            if (value != null) {
                AppSurface.show(SurfaceColors.of(ColorKt.Color(4282157550L), 0L, -2), false, null, null, ComposableLambdaKt.composableLambda(impl, -660915330, true, new ComposeContentLambda4(value, context, viewModel)), impl, 24576, 14);
            }
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The stored copy carries changedBits, so a later restart begins from the adjusted
            // flags rather than the original mask.
            scope.updateScope(new TicketScreenContent(changedBits));
        }
        return Unit.INSTANCE;
    }
}
