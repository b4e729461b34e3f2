/*
 * Applies the app's theme to composable content, choosing dark or light colors from the current
 * system configuration. ThemedContent reads the configuration, builds a ThemeColors set, and calls
 * AppTheme with the light flag set to the opposite of night mode. AppTheme fills in any defaulted
 * arguments and publishes colors, typography and dimensions through composition locals. Inside
 * those locals it wraps the content in MaterialTheme with a scheme derived from the same colors.
 * Both methods track which arguments changed, skip work when nothing did, and register a restart
 * lambda that calls them again with the same arguments.
 */
package app.core;

import android.content.res.Configuration;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ThemedContentKt2 {

    public static final void ThemedContent(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer impl = composer.startRestartGroup(584567826);
        // Mask 14 covers content's change bits (bits 1 to 3). If the caller supplied none, the
        // instance is compared: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 14) == 0) {
            dirty = (impl.changedInstance(content) ? 4 : 2) | changed;
        }
        // The value 2 here means content is known unchanged with bits 0 and 3 clear; only then,
        // and while the composer is skipping, is the body skipped.
        if ((dirty & 11) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            Configuration configuration = impl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode falls through to
            // the light colors.
            boolean isDark = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            ThemeColors colors;
            if (isDark) {
                colors = new ThemeColors(
                        DarkThemeColors.primary, DarkThemeColors.onPrimary, DarkThemeColors.secondary, DarkThemeColors.onSecondary,
                        DarkThemeColors.background, DarkThemeColors.onBackground, DarkThemeColors.error, DarkThemeColors.errorContainer,
                        DarkThemeColors.onErrorContainer, DarkThemeColors.accent, DarkThemeColors.border, DarkThemeColors.track,
                        DarkThemeColors.textColor, DarkThemeColors.errorBackground, DarkThemeColors.errorContent, DarkThemeColors.infoBackground,
                        DarkThemeColors.infoContent, DarkThemeColors.successBackground, DarkThemeColors.successContent, DarkThemeColors.noticeBackground,
                        DarkThemeColors.noticeContent);
            } else {
                colors = ThemeColorDefaults.light(0L, 0L, -1);
            }
            // Shifting by 12 moves content's bits from slot 1 to bits 13 to 15, its slot in
            // AppTheme; a changed value 4 becomes 0x4000 (16384). 0x180 fills the typography slot
            // so AppTheme does no compare of the fresh ThemeTypography. Defaults 8 marks
            // dimensions as defaulted, so the null is replaced.
            AppTheme(colors, !isDark, new ThemeTypography(), null, content, impl, dirty << 12 & 0xe000 | 0x180, 8);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Restarts the group with the same arguments on recomposition.
            final class RestartGroup extends Lambda implements Function2 {
                public RestartGroup() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    // Setting bit 0 before updateChangedFlags makes the restarted call recompose
                    // instead of skipping.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ThemedContent(content, restartComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    public static final void AppTheme(ThemeColors colors, boolean lightTheme, ThemeTypography typography, ThemeDimensions dimensions,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer impl = composer.startRestartGroup(2049623206);
        ThemeColors resolvedColors = colors;
        // Per parameter: 4 = changed, 2 = unchanged or defaulted
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && impl.changed(colors) ? 4 : 2) | changed;
        }
        // The defaults bits map to parameters: 1 colors, 2 lightTheme, 4 typography, 8 dimensions,
        // 0x10 content.
        int lightDefault = defaults & 2;
        if (lightDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.changed(lightTheme) ? 32 : 16;
        }
        ThemeTypography resolvedTypography = typography;
        if ((changed & 0x380) == 0) {
            dirty |= ((defaults & 4) == 0 && impl.changed(typography)) ? 256 : 128;
        }
        int dimensionsDefault = defaults & 8;
        ThemeDimensions resolvedDimensions = dimensions;
        if (dimensionsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= impl.changed(dimensions) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, meaning every one of the five slots reports unchanged. Mask
        // 0xb6db keeps only the bits this test reads in each slot.
        if ((dirty & 0xb6db) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Defaults are resolved inside this group so that a restart can skip recomputing them.
            impl.startDefaults();
            // Bit 0 is set on restarts, so those calls keep the already-resolved arguments passed
            // back in. Dropping the change bits of colors and typography leaves those slots
            // undecided.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if ((defaults & 1) != 0) {
                    // Defaulted colors and typography come from AppTheme.INSTANCE through the
                    // current composer, so they follow whatever theme is already in scope.
                    resolvedColors = AppTheme.INSTANCE.getColors(impl, 0);
                    dirty &= ~0xe;
                }
                if (lightDefault != 0) {
                    lightTheme = true;
                }
                if ((defaults & 4) != 0) {
                    resolvedTypography = AppTheme.INSTANCE.getTypography(impl, 0);
                    dirty &= ~0x380;
                }
                if (dimensionsDefault != 0) {
                    resolvedDimensions = new ThemeDimensions();
                }
            }
            impl.endDefaults();
            boolean marker = ComposerKt.isTraceInProgress();
            // These effectively final copies let the inner lambda capture the resolved values.
            boolean light = lightTheme;
            ThemeColors themeColors = resolvedColors;
            int flags = dirty;
            final class ThemeBody extends Lambda implements Function2 {
                public ThemeBody() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer bodyComposer = (Composer) o;
                    if ((((Number) o1).intValue() & 11) == 2 && bodyComposer.getSkipping()) {
                        bodyComposer.skipToGroupEnd();
                    } else {
                        boolean innerMarker = ComposerKt.isTraceInProgress();
                        // Shifting by 3 moves content's bits from 13 to 15 down to 10 to 12, its
                        // slot in this call. Defaults 6 lets the second and third parameters,
                        // passed as null, take MaterialTheme's own defaults.
                        MaterialThemeKt.MaterialTheme(AppThemeKt.materialColorScheme(themeColors, light),
                                null, null, content, bodyComposer, flags >> 3 & 0x1c00, 6);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The locals are provided around ThemeBody, so both MaterialTheme and the content can
            // read the resolved colors, typography and dimensions.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ThemeColorsKt.LocalThemeColors.provides(resolvedColors),
                    ThemeTypographyKt.LocalThemeTypography.provides(resolvedTypography),
                    ThemeDimensionsKt.LocalThemeDimensions.provides(resolvedDimensions)},
                    (Function2) ComposableLambdaKt.composableLambda(impl, -1948665882, true, new ThemeBody()), impl, 56);
        }
        ThemeDimensions finalDimensions = resolvedDimensions;
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved values, not the caller's originals.
            // Together with bit 0, this keeps the defaults from being evaluated again.
            ThemeColors finalColors = resolvedColors;
            boolean finalLight = lightTheme;
            ThemeTypography finalTypography = resolvedTypography;
            // Restarts the group with the same arguments on recomposition.
            final class RestartGroup extends Lambda implements Function2 {
                public RestartGroup() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    AppTheme(finalColors, finalLight, finalTypography, finalDimensions, content, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }
}
