/*
 * Compose-compiled composable that wraps content in a theme chosen by the global ThemeStateHolder.
 * It tracks which parameters changed in a bitmask so unchanged calls can be skipped. When
 * darkTheme is left to its default, it is resolved from the configuration's night-mode bits. The
 * compat state delegates to EosUiThemedContent, color values go to AppTheme with the inverted
 * flag, and any other state renders nothing. A restart lambda re-invokes the function with the
 * resolved darkTheme when the scope is invalidated.
 */
package app.core;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentKt {
    public static final void ThemedContent(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restart = composer.startRestartGroup(-741579284);
        // Bits 1 to 3 hold darkTheme's change state: 4 means changed, 2 means the same. A
        // defaulted darkTheme counts as the same, because its real value is only computed below.
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && restart.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 to 6 hold content's change state: 48 when content is defaulted, otherwise 32 if
        // changed and 16 if the same.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restart.changed(content) ? (char) 32 : (char) 16;
        }
        // 91 masks the force bit plus the significant bits of both parameters, and 18 is "same"
        // for both. For example, dirty = 2|16 = 18 gives 18 & 91 = 18, so the body is skipped only
        // if the composer is also skipping.
        if ((dirty & 91) != 18 || !restart.getSkipping()) {
            restart.startDefaults();
            // Bit 0 of changed means defaults were already resolved on an earlier pass. Resolution
            // is then skipped, and darkTheme's change bits are cleared with -15, the complement of
            // 14.
            if ((changed & 1) != 0 && !restart.getDefaultsInvalid()) {
                restart.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                boolean composeKeys = ComposerKt.isTraceInProgress();
                // dark theme defaults to the system night mode
                int nightMode = restart.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    darkTheme = true;
                } else {
                    darkTheme = false;
                }
                // The computed default is new for this pass, so darkTheme's bits from the caller
                // no longer describe it and are cleared.
                dirty &= -15;
            }
            restart.endDefaults();
            boolean composeKeys2 = ComposerKt.isTraceInProgress();
            ThemeState themeState = ThemeStateHolder.current;
            if (Intrinsics.areEqual(themeState, ThemeState.Compat.INSTANCE)) {
                restart.startReplaceableGroup(-524181865);
                // The first argument is passed as null with defaults flag 1, so that theme fills
                // it itself. Content sits in the same bit slot there, so dirty & 112 is passed
                // unchanged.
                EosUiThemedContent.ThemedContent(null, content, restart, dirty & 112, 1);
                restart.endReplaceableGroup();
            } else if (themeState instanceof ThemeState.ColorValues) {
                // Each branch uses its own group key, so switching theme state replaces the
                // previous branch's slots instead of reusing them.
                restart.startReplaceableGroup(-524181771);
                boolean lightTheme = !darkTheme;
                if (darkTheme) {
                    ((ThemeState.ColorValues) themeState).getClass();
                } else {
                    ((ThemeState.ColorValues) themeState).getClass();
                }
                ((ThemeState.ColorValues) themeState).getClass();
                // Moves content's bits 4-6 to bits 13-15, the slot of AppTheme's fifth
                // parameter. 112 << 9 = 57344.
                ThemedContentKt2.AppTheme(null, lightTheme, null, null, content, restart, (dirty << 9) & 57344, 4);
                restart.endReplaceableGroup();
            } else {
                // An unrecognised theme state produces an empty group, and content is not composed
                // at all.
                restart.startReplaceableGroup(-524181394);
                restart.endReplaceableGroup();
            }
        } else {
            restart.skipToGroupEnd();
        }
        // A null scope means nothing read in this call can invalidate it, so no restart lambda is
        // registered.
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            // Captures darkTheme after default resolution. Together with the force bit from
            // changed | 1, the restart skips recomputing the default unless the composer reports
            // defaults invalid.
            final boolean capturedDarkTheme = darkTheme;
            class ThemedContentLambda extends Lambda implements Function2 {
                public ThemedContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer nextComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    Integer valueOf = Integer.valueOf(RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    Integer valueOf2 = Integer.valueOf(defaults);
                    ThemedContentKt.ThemedContent(capturedDarkTheme, content, nextComposer, valueOf.intValue(), valueOf2.intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ThemedContentLambda());
        }
    }
}
