/*
 * Composable that draws a full-width horizontal line of a given thickness and color, using the
 * Compose compiler calling convention. changed carries three bits per parameter (modifier, width,
 * color), and defaultBits marks parameters left to defaults. The function folds both into dirty,
 * skips the body when nothing changed, and resolves defaults: plain Modifier,
 * DividerDefaults.thickness, OutlineVariant color. It then places a spacer and registers a
 * RestartBlock so the scope can rerun it with the same values.
 */
package app.core;

import androidx.compose.material3.DividerDefaults;
import androidx.compose.material3.tokens.DividerTokens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ThemedSpacer {
    public static final void ThemedSpacer(androidx.compose.ui.Modifier modifier, float width, long color, Composer composer, int changed, int defaultBits) {
        int dirty = changed;
        ComposerImpl composerImpl = composer.getItem(1562471785);
        // Bit 1 of defaultBits means the modifier was omitted; its slot in dirty is then set to 6
        // without any comparison.
        int modifierDefault = defaultBits & 1;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.isEnabled(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int widthDefault = defaultBits & 2;
        if (widthDefault != 0) {
            // The width slot uses mask 112; 48, 32 and 16 are the modifier values shifted left by
            // 3.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(width) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            int colorBits;
            // The color slot (mask 896) records 256 only for a caller-supplied color that changed.
            // A defaulted color is recorded as unchanged, 128.
            if ((defaultBits & 4) == 0 && composerImpl.changed(color)) {
                colorBits = 256;
            } else {
                colorBits = 128;
            }
            dirty |= colorBits;
        }
        // 731 masks bit 0 and two bits of each slot. The masked value equals 146 (2 + 16 + 128)
        // when every slot reports unchanged and bit 0 is clear. If composerImpl.isEmpty() also
        // returns true, the body is skipped.
        if ((dirty & 731) == 146 && composerImpl.isEmpty()) {
            composerImpl.stop();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed with valid defaults bypasses the default assignments below.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.stop();
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (widthDefault != 0) {
                    width = DividerDefaults.thickness;
                }
                // A defaulted color is read from the OutlineVariant token inside its own
                // replaceable group.
                if ((defaultBits & 4) != 0) {
                    float defaultThickness = DividerDefaults.thickness;
                    composerImpl.setIndex(77461041);
                    boolean defaultKeys = ComposerKt.isTraceInProgress();
                    float tokenThickness = DividerTokens.thickness;
                    color = ColorSchemes.resolveColor(ColorToken.OutlineVariant, composerImpl);
                    composerImpl.endReplaceableGroup(false);
                }
            }
            composerImpl.endDefaults();
            boolean keys = ComposerKt.isTraceInProgress();
            composerImpl.setIndex(1232935509);
            // A zero width means a hairline of one physical pixel.
            float thickness = Dp2.isEqual(width, 0.0f) ? 1.0f / ((DensityScope) composerImpl.resolve(CompositionLocals.localDensity)).getDensity() : width;
            composerImpl.endReplaceableGroup(false);
            // Example: width 0 at density 2.5 gives a height of 0.4 dp. The modifier chain fills
            // the full width, sets that height and paints color in a rectangle.
            SpacerLayout.place(ComposeInterop.modifierBackground(ComposeInterop.modifierHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(resolvedModifier, 1.0f), thickness), color, Shapes2.RectangleShape), composerImpl, 0);
        }
        long colorCopy = color;
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // width, color and resolvedModifier are reassigned above, and a local class can
            // capture only effectively final locals, hence these copies. widthCopy is the resolved
            // width rather than the computed thickness, so a rerun derives the hairline again.
            androidx.compose.ui.Modifier modifierCopy = resolvedModifier;
            float widthCopy = width;
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The rerun passes changed with bit 0 set through
                    // FareFormatter.updateChangedFlags, along with the same defaultBits.
                    ThemedSpacer.ThemedSpacer(modifierCopy, widthCopy, colorCopy, restartComposer, FareFormatter.updateChangedFlags(changed | 1), defaultBits);
                    return Unit.INSTANCE;
                }
            }
            // Storing the block on the scope lets a later restart of this scope invoke it.
            scope.block = new RestartBlock();
        }
    }
}
