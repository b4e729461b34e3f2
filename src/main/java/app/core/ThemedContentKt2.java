package app.core;

import android.content.res.Configuration;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ThemedContentKt2 {

    public static final void ThemedContent(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl impl = composer.startRestartGroup(584567826);
        // Each parameter owns three bits of the flags, starting at bit 1. If the caller left the
        // content slot (bits 1-3) empty, compare content here: 4 means changed, 2 means same.
        if ((changed & 14) == 0) {
            dirty = (impl.changedInstance(content) ? 4 : 2) | changed;
        }
        // Mask 11 takes the same-bit, the different-bit and the forced-recompose bit 0. Skipping
        // happens only when content is the same, nothing forces a recompose, and the composer
        // allows skipping.
        if ((dirty & 11) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            Configuration configuration = (Configuration) impl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalConfiguration);
            // UI_MODE_NIGHT_YES
            boolean isDark = (configuration.uiMode & 48) == 32;
            ThemeColors colors;
            if (isDark) {
                DarkThemeColors palette = DarkThemeColors.INSTANCE;
                long color01 = DarkThemeColors.color01, color02 = DarkThemeColors.color02, color03 = DarkThemeColors.color03,
                     color04 = DarkThemeColors.color04, color05 = DarkThemeColors.color05, color06 = DarkThemeColors.color06,
                     color07 = DarkThemeColors.color07, color08 = DarkThemeColors.color08, color09 = DarkThemeColors.color09,
                     color10 = DarkThemeColors.color10, color11 = DarkThemeColors.color11, color12 = DarkThemeColors.color12,
                     color13 = DarkThemeColors.color13, color14 = DarkThemeColors.color14, color15 = DarkThemeColors.color15,
                     color16 = DarkThemeColors.color16, color17 = DarkThemeColors.color17, color18 = DarkThemeColors.color18,
                     color19 = DarkThemeColors.color19, color20 = DarkThemeColors.color20, color21 = DarkThemeColors.color21,
                     color22 = DarkThemeColors.color22, color23 = DarkThemeColors.color23, color24 = DarkThemeColors.color24,
                     color25 = DarkThemeColors.color25, color26 = DarkThemeColors.color26;

                long color27 = DarkThemeColors.color27, color28 = DarkThemeColors.color28, color29 = DarkThemeColors.color29;

                long color30 = DarkThemeColors.color30, color31 = DarkThemeColors.color31, color32 = DarkThemeColors.color32,
                     color33 = DarkThemeColors.color33, color34 = DarkThemeColors.color34, color35 = DarkThemeColors.color35;

                long color36 = DarkThemeColors.color36, color37 = DarkThemeColors.color37, color38 = DarkThemeColors.color38,
                     color39 = DarkThemeColors.color39, color40 = DarkThemeColors.color40, color41 = DarkThemeColors.color41;

                long color42 = DarkThemeColors.color42, color43 = DarkThemeColors.color43, color44 = DarkThemeColors.color44,
                     color45 = DarkThemeColors.color45, color46 = DarkThemeColors.color46, color47 = DarkThemeColors.color47;

                long color48 = DarkThemeColors.color48, color49 = DarkThemeColors.color49, color50 = DarkThemeColors.color50;
                // Arguments must stay in color01..color50 order, because ThemeColors takes them by
                // position.
                colors = new ThemeColors(color01, color02, color03, color04, color05, color06, color07, color08, color09,
                        color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, color20,
                        color21, color22, color23, color24, color25, color26, color27, color28, color29, color30, color31,
                        color32, color33, color34, color35, color36, color37, color38, color39, color40, color41, color42,
                        color43, color44, color45, color46, color47, color48, color49, color50);
            } else {
                colors = ThemeColorDefaults.light(0L, 0L, -1);
            }
            // The content slot moves from bits 1-3 to bits 13-15, the fifth slot of AppTheme: 0xe
            // << 12 = 0xe000. 0x180 writes value 3 into the typography slot (bits 7-9), so
            // AppTheme does not compare it. Defaults mask 8 leaves dimensions to its default.
            AppTheme(colors, !isDark, new ThemeTypography(0), null, content, impl, dirty << 12 & 0xe000 | 0x180, 8);
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // Restarts the group with the same arguments on recomposition.
            final class RestartGroup extends Lambda implements Function2 {
                public RestartGroup() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    // Bit 0 forces this restart to recompose and not skip.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ThemedContent(content, restartComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            scope.block = new RestartGroup();
        }
    }

    public static final void AppTheme(ThemeColors colors, boolean lightTheme, ThemeTypography typography, ThemeDimensions dimensions,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl impl = composer.startRestartGroup(2049623206);
        ThemeColors resolvedColors = colors;
        // Per parameter: 4 = changed, 2 = unchanged or defaulted
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && impl.changed(colors) ? 4 : 2) | changed;
        }
        // Bits of defaults, one per parameter: 1 colors, 2 lightTheme, 4 typography, 8 dimensions,
        // 0x10 content.
        int lightDefault = defaults & 2;
        if (lightDefault != 0) {
            // A defaulted parameter gets its slot filled (0x30 for lightTheme), so it is never
            // compared.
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
        // 0xb6db keeps bit 0 plus the low two bits of each of the five slots. 9362 (0x2492) is the
        // same-bit in every slot. So the body is skipped only when all five inputs report same and
        // no recompose is forced.
        if ((dirty & 0xb6db) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            impl.startDefaults();
            // On a forced restart with valid defaults, the values passed in were already resolved
            // on an earlier pass. Defaults are not evaluated again, and the defaulted slots are
            // cleared because those values did not come from the caller.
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
                    // Defaults that read from the composer can only run here, inside the defaults
                    // group.
                    resolvedColors = ThemeDefaults.colors(impl);
                    dirty &= ~0xe;
                }
                if (lightDefault != 0) {
                    lightTheme = true;
                }
                if ((defaults & 4) != 0) {
                    resolvedTypography = ThemeDefaults.typography(impl);
                    dirty &= ~0x380;
                }
                if (dimensionsDefault != 0) {
                    resolvedDimensions = new ThemeDimensions(0);
                }
            }
            impl.endDefaults();
            boolean marker = ComposerKt.isTraceInProgress();
            // A local class may capture only effectively final locals. lightTheme and dirty are
            // reassigned above, so they are copied first.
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
                    // This is the same skip test as the outer function, applied to the body's own
                    // flags.
                    if ((((Number) o1).intValue() & 11) == 2 && bodyComposer.getSkipping()) {
                        bodyComposer.skipToGroupEnd();
                    } else {
                        boolean innerMarker = ComposerKt.isTraceInProgress();
                        ColorScheme scheme;
                        if (light) {
                            scheme = ColorSchemeKt.lightColorScheme(0L, 536870911);
                        } else {
                            StaticProvidableCompositionLocal localScheme = ColorSchemeKt.LocalColorScheme;
                            long primary = ColorDarkTokens.Primary;
                            long onPrimary = ColorDarkTokens.OnPrimary;
                            long primaryContainer = ColorDarkTokens.PrimaryContainer;
                            long onPrimaryContainer = ColorDarkTokens.OnPrimaryContainer;
                            long inversePrimary = ColorDarkTokens.InversePrimary;
                            long secondary = ColorDarkTokens.Secondary;
                            long onSecondary = ColorDarkTokens.OnSecondary;
                            long secondaryContainer = ColorDarkTokens.SecondaryContainer;
                            long onSecondaryContainer = ColorDarkTokens.OnSecondaryContainer;
                            long tertiary = ColorDarkTokens.Tertiary;
                            long onTertiary = ColorDarkTokens.OnTertiary;
                            long tertiaryContainer = ColorDarkTokens.TertiaryContainer;
                            long onTertiaryContainer = ColorDarkTokens.OnTertiaryContainer;
                            long background = ColorDarkTokens.Background;
                            long onBackground = ColorDarkTokens.OnBackground;
                            long surface = ColorDarkTokens.Surface;
                            long onSurface = ColorDarkTokens.OnSurface;
                            long surfaceVariant = ColorDarkTokens.SurfaceVariant;
                            long onSurfaceVariant = ColorDarkTokens.OnSurfaceVariant;
                            long inverseSurface = ColorDarkTokens.InverseSurface;
                            long inverseOnSurface = ColorDarkTokens.InverseOnSurface;
                            long error = ColorDarkTokens.Error;
                            long onError = ColorDarkTokens.OnError;
                            long errorContainer = ColorDarkTokens.ErrorContainer;
                            long onErrorContainer = ColorDarkTokens.OnErrorContainer;
                            long outline = ColorDarkTokens.Outline;
                            long outlineVariant = ColorDarkTokens.OutlineVariant;
                            long scrim = ColorDarkTokens.Scrim;
                            // These are positional arguments. primary is passed a second time in
                            // the twentieth position.
                            scheme = new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                                    surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error,
                                    onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim);
                        }
                        ThemeColors palette = themeColors;
                        long themePrimary = palette.primary;
                        long themeOnPrimary = palette.onPrimary;
                        long themeSecondary = palette.secondary;
                        long themeOnSecondary = palette.onSecondary;
                        long themeBackground = palette.background;
                        long themeOnBackground = palette.onBackground;
                        // The palette overrides the base scheme. background and onBackground fill
                        // both the background and surface pairs, and primary is passed again.
                        // flags >> 3 moves content from bits 13-15 to bits 10-12, MaterialTheme's
                        // fourth slot: 0xe000 >> 3 = 0x1c00. Defaults mask 6 leaves its second and
                        // third parameters at their defaults.
                        MaterialThemeKt.MaterialTheme(ColorScheme.copy(scheme, themePrimary, themeOnPrimary, themeSecondary,
                                themeOnSecondary, themeBackground, themeOnBackground, themeBackground, themeOnBackground,
                                themePrimary, palette.error, palette.errorContainer, palette.onErrorContainer, 481697692),
                                null, null, content, bodyComposer, flags >> 3 & 0x1c00, 6);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The three locals are provided around the body, so anything inside the body reads the
            // resolved values, defaults included.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ThemeColorsKt.LocalThemeColors.provides(resolvedColors),
                    ThemeTypographyKt.LocalThemeTypography.provides(resolvedTypography),
                    ThemeDimensionsKt.LocalThemeDimensions.provides(resolvedDimensions)},
                    ComposableLambdaKt.composableLambda(impl, -1948665882, new ThemeBody()), impl, 56);
        }
        // Resolved values are captured for the restart. With changed | 1 they take the
        // skip-defaults branch above, so a restart reuses them and does not recompute defaults.
        ThemeDimensions finalDimensions = resolvedDimensions;
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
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
            scope.block = new RestartGroup();
        }
    }
}
