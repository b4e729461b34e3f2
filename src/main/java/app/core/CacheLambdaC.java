/*
 * Composable body that renders DateRangeContent for the DateRangeHolder it receives, using the
 * flag bits to decide whether that work can be passed over.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheLambdaC extends Lambda implements Function3 {
    public static final CacheLambdaC INSTANCE = new CacheLambdaC(3);

    public CacheLambdaC(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final DateRangeHolder dateRangeHolder = (DateRangeHolder) obj;
        final Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dateRangeHolder, "");
        // When the caller left the 0xe bits empty, the holder's state is folded in here:
        // composer.I(holder) true adds 4, false adds 2.
        if ((intValue & 0xe) == 0) {
            intValue |= composer.I(dateRangeHolder) ? 4 : 2;
        }
        if ((intValue & 0b1011011) == 18 && composer.u()) {
            composer.x();
        } else {
            TraceMarker marker = ComposeTrace.MARKER;
            // Only the holder's bits, intValue & 0xe, are forwarded with the call.
            DateRangeContent.render(dateRangeHolder, null, null, composer, intValue & 0xe, 6);
        }
        return Unit.a;
    }
}
