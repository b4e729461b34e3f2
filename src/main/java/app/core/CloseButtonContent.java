/*
 * Composable body for the close button: unless Compose can skip it, it draws the close drawable as
 * a white-tinted icon with the content description "Close Button".
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class CloseButtonContent extends Lambda implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    public CloseButtonContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        // The second argument is the changed-bits mask; when its masked value is 2 and the
        // composer reports skipping, nothing is emitted and the group is skipped.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composable.getSkipping()) {
            composable.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            long White = Color2.White;
            long value = White;
            ComposeInterop.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.drawable.eos_ui_ic_close, composable, 0), "Close Button", null, value, composable, 0xc38, 0x4);
        }
        return Unit.INSTANCE;
    }
}
