/*
 * Content lambda for a secondary button that shows the cart-add drawable as an icon. EosButtons
 * wraps it as secondaryCartIcon for the row's narrow, weight-1 cart button.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class SecondaryCartIcon extends Lambda implements Function3 {

    public static final SecondaryCartIcon INSTANCE = new SecondaryCartIcon();

    public SecondaryCartIcon() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider eosUiSecondaryButton = (ModifierProvider) obj;
        Composer secondaryCartIcon = (Composer) obj2;
        int it = ((Number) obj3).intValue();
        // The button receiver must be non-null; a null receiver throws before the icon is
        // composed.
        Intrinsics.checkNotNullParameter(eosUiSecondaryButton, "$this$EosUiSecondaryButton");
        // When the masked flags equal 16 and the composer is skipping, the icon group is skipped
        // and the previous output kept.
        if ((it & 0x51) == 16 && secondaryCartIcon.getSkipping()) {
            secondaryCartIcon.skipToGroupEnd();
        } else {
            boolean iconKeys = ComposerKt.isTraceInProgress();
            // painterResource loads the drawable through this composer, and null is passed as the
            // icon's second argument.
            ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_cart_add, secondaryCartIcon, 0), null, null, 0L, secondaryCartIcon, 56, 12);
        }
        return Unit.INSTANCE;
    }
}
