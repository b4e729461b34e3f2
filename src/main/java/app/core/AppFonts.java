/*
 * Builds app-wide text styling once, when the class loads. The typography composition local takes
 * its default from the factory function above. The default text style uses a font family made from
 * four bundled Open Sans weights.
 */
package app.core;

import eos.uptrade.ui_components.R;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;

public final class AppFonts {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal typography = CompositionHelpersKt.createDefaultFactory(AppFonts$typography$1.INSTANCE);
    public static final TextStyle defaultTextStyle;

    static {
        // Each font resource is paired with its weight, so the family can serve light, regular,
        // bold or extra-bold faces when text asks for that weight.
        Font[] fonts = {SetFactory.font(R.font.open_sans_light, FontWeight.Light), SetFactory.font(R.font.open_sans_regular, FontWeight.Normal), SetFactory.font(R.font.open_sans_bold, FontWeight.Bold), SetFactory.font(R.font.open_sans_extra_bold, FontWeight.ExtraBold)};
        androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.toList(fonts));

        defaultTextStyle = TextStyle.b(16777183, 0L, 0L, 0L, null, TextStyle.d, fontFamily, null);
    }
}
