/*
 * Holds a static composition local for a Material 3 Typography, whose default comes from
 * TypographyLocalFactory. fromToken maps a TypographyKeyTokens value to the matching TextStyle of
 * a given Typography. Because the local is static, reads are not tracked, and providing a new
 * value recomposes the whole provided subtree.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocal {
    /**
     * The default value comes from TypographyLocalFactory, which builds androidx.compose.material3.Typography().
     */
    public static final ProvidableCompositionLocal LocalTypography = CompositionLocalKt.staticCompositionLocalOf(TypographyLocalFactory.INSTANCE);

    /**
     * The mapping follows TypographyKeyTokens ordinals, so reordering its constants changes which style each
     * value picks. An ordinal outside 0 to 14 throws NoWhenBranchMatchedException.
     */
    public static final TextStyle fromToken(androidx.compose.material3.Typography styles, androidx.compose.material3.tokens.TypographyKeyTokens value) {
        TextStyle style;
        // The ordinals run in groups of three (large, medium, small) for body, display, headline,
        // label and title in that order. For example, ordinal 7 is the second member of the third
        // group, headlineMedium.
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
        // A branch either assigns a style or throws, so the returned style is never left
        // unassigned.
        return style;
    }
}
