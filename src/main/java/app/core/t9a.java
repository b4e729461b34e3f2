package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class t9a {
    /**
     * The default value comes from t9a$a, which builds androidx.compose.material3.Typography(0).
     */
    public static final ProvidableCompositionLocal a_4 = CompositionLocalKt.staticCompositionLocalOf(t9a$a.a);

    /**
     * The mapping follows r9a ordinals, so reordering the r9a constants changes which style each
     * value picks. An ordinal outside 0 to 14 throws jt8.
     */
    public static final TextStyle a(androidx.compose.material3.Typography styles, androidx.compose.material3.tokens.TypographyKeyTokens value) {
        TextStyle style;
        switch (value.ordinal()) {
            case 0:
                style = styles.getBodyLarge();
                break;
            case 1:
                style = styles.getBodyMedium();
                break;
            case 2:
                style = styles.getBodySmall();
                break;
            case 3:
                style = styles.getDisplayLarge();
                break;
            case 4:
                style = styles.getDisplayMedium();
                break;
            case 5:
                style = styles.getDisplaySmall();
                break;
            case 6:
                style = styles.getHeadlineLarge();
                break;
            case 7:
                style = styles.getHeadlineMedium();
                break;
            case 8:
                style = styles.getHeadlineSmall();
                break;
            case 9:
                style = styles.getLabelLarge();
                break;
            case 10:
                style = styles.getLabelMedium();
                break;
            case 11:
                style = styles.getLabelSmall();
                break;
            case 12:
                style = styles.getTitleLarge();
                break;
            case 13:
                style = styles.getTitleMedium();
                break;
            case 14:
                style = styles.getTitleSmall();
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return style;
    }
}
