/*
 * Composable lambda that shows a label using the captured scanner state's text resource and color
 * resource, both resolved through the composer on each run.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class LabelContentLambda extends Lambda implements Function2 {
    public final BleTicketScanner state;

    public LabelContentLambda(BleTicketScanner ticketScannerState) {
        super(2);
        this.state = ticketScannerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // Skips when the changed flags masked with 11 equal 2 and the composer allows skipping,
        // which leaves the earlier label in place.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionTracing.Marker marker = CompositionTracing.MARKER;
            Labels.show(
                    Strings.stringResource(state.labelRes, composer),
                    FloatPacker.colorOf(state.colorRes, composer),
                    null, 0L, composer, 8, 12
            );
        }
        return Unit.INSTANCE;
    }
}
