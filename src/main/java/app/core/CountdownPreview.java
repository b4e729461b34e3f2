/*
 * Composable lambda that renders a barcode countdown preview with a deadline one minute ahead, a
 * total of 120 seconds, a callback and a full-width padded modifier. After drawing, it registers a
 * new instance of itself as the restart block, so recomposition repeats the same call.
 */
package app.core;

import java.time.Instant;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.time.DurationUnit;
import androidx.compose.runtime.ComposerKt;

final class CountdownPreview extends Lambda implements Function2 {
    public final int $$changed;

    public CountdownPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags are ORed with 1 before updateChangedFlags, and the result drives both
        // the skip test and the restart block.
        int changed = FareFormatter.updateChangedFlags(this.$$changed | 1);
        ComposerImpl item = composer.getItem(-1528783733);
        // Drawing is skipped only when no change flags remain and the composer also reports that
        // it may skip.
        if (changed == 0 && item.getSkipping()) {
            item.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            Instant plusSeconds = Instant.now().plusSeconds(60L);
            Intrinsics.checkNotNullExpressionValue(plusSeconds, "plusSeconds(...)");
            int durationFlag = DurationSupport.flag;
            NativeTicketScreenKt.BarcodeCountdown(plusSeconds, KotlinHelpers.toDuration(120, DurationUnit.SECONDS), new IndexedCallback(CountdownPreviewCallback.INSTANCE, 1), ComposeInterop.modifierPadding(androidx.compose.foundation.layout.b.a(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), false), 16), item, 3592, 0);
        }
        RecomposeScope endRestartGroup = item.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CountdownPreview(changed);
        }
        return Unit.INSTANCE;
    }
}
