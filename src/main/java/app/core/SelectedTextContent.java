package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class SelectedTextContent extends Lambda implements Function2 {
    public static final SelectedTextContent INSTANCE = new SelectedTextContent();

    public SelectedTextContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            Composer.Companion composeKeys = Composer.Companion;
            // The 131070 (0x1FFFE) here and the 65534 (0xFFFE) used where a style is passed differ
            // only in bit 16.
            kh9.b("Selected!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
