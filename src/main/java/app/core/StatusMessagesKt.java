/*
 * Compose components for status banners. IconMessage draws a row with a coloured background with
 * uniform corners, a 20-unit icon and the text. ErrorMessage, InfoMessage, SuccessMessage and
 * NoticeMessage each call it with a fixed icon and a colour pair from the theme. Every function
 * follows the Compose calling convention: changed carries each parameter's change state in 3-bit
 * slots after a force bit, defaultFlags marks parameters left at their default, and each call
 * opens a restart group whose lambda reruns the function with the same arguments.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class StatusMessagesKt {
    /**
     * text, iconRes, backgroundColor, contentColor and modifier use slots 0 to 4 of changed, at
     * masks 0xe, 0x70, 0x380, 0x1c00 and 0xe000, and bit 0 forces the body to run. Bits 1, 2, 4, 8
     * and 16 of defaultFlags mark the same parameters as defaulted.
     */
    public static final void IconMessage(String text, int iconRes, long backgroundColor, long contentColor, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int enableList = changed;
        // The key identifies this function's group in the composition; each function here uses its
        // own key.
        Composer composerImpl = composer.startRestartGroup(-617218251);
        // A defaulted parameter is marked static, meaning both low bits of its slot are set.
        // Otherwise, when the caller left the slot empty, the composer compares the value with the
        // last one and records 2 for same or 4 for different, scaled to the slot. Example: a
        // different iconRes gives 32, an unchanged one gives 16.
        if ((defaultFlags & 1) != 0) {
            enableList = changed | 6;
        } else if ((changed & 0xe) == 0) {
            enableList = (composerImpl.changed(text) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            enableList |= 0x30;
        } else if ((changed & 0x70) == 0) {
            enableList |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            enableList |= 0x180;
        } else if ((changed & 0x380) == 0) {
            enableList |= composerImpl.changed(backgroundColor) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            enableList |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            enableList |= composerImpl.changed(contentColor) ? 2048 : 1024;
        }
        int modifierDefault = defaultFlags & 0x10;
        androidx.compose.ui.Modifier currentModifier;
        // modifierDefault is kept because a defaulted modifier is swapped for the empty Modifier
        // only inside the branch that runs; a skipped call keeps what the caller passed.
        if (modifierDefault != 0) {
            enableList |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            currentModifier = modifier;
            enableList |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // 0xb6db picks the force bit and, in each of the five slots, the same bit and the top bit.
        // 9362 is 2 + 16 + 128 + 1024 + 8192, meaning all five slots report same and force is
        // clear. A static slot also passes because it includes the same bit, while any different
        // slot or the force bit makes the body run.
        if ((0xb6db & enableList) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                currentModifier = emptyModifier;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            // The background comes before the padding, so the padding of 12 and 16 sits inside the
            // coloured area.
            androidx.compose.ui.Modifier background = ComposeInterop.modifierBackground(currentModifier, backgroundColor, ShapeDefaults.uniformCorners(4));
            float spacing = 16;
            androidx.compose.ui.Modifier padded = ComposeInterop.modifierPadding(background, 12, spacing);
            // The same 16 is used as the gap between icon and text, and the children are centred
            // vertically.
            Arrangement.HorizontalOrVertical arrangement = ComposeInterop.arrangementSpacedBy(spacing);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // Group keys and the order of calls from here on must stay as they are, because the
            // composer matches groups and nodes by position and key across recompositions.
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rememberRowMeasurePolicy = RowMeasurePolicies.rememberRowMeasurePolicy(arrangement, vertical, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.wrapWithSecondaryContent(padded);
            // A composer without an Applier cannot build layout nodes, so this throws.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // The first composition creates the row node; later ones reuse the existing node and
            // only refresh its properties.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeInterop.set(composerImpl, rememberRowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // value, which avoids a node update on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                TextInputHelper.bindFragment(keyHash, composerImpl, keyHash, setKeyHash);
            }
            // Invokes the materializer built from the padded modifier before the row's children
            // are emitted.
            ComposeHelpers.invokeContent(0, materializer, new ComposerUpdater<>(composerImpl), composerImpl, 2058660585);
            androidx.compose.ui.Modifier size = ComposeInterop.modifierSize(emptyModifier, 20);
            // The icon has no content description, and its size of 20 is applied to an empty
            // Modifier rather than the caller's. Its flags keep contentColor's slot 3 from this
            // call (mask 0x1c00) and add 0x1b8 for the literal arguments.
            ComposeInterop.icon(PainterResources_androidKt.painterResource(iconRes, composerImpl, 0), null, size, contentColor, composerImpl, enableList & 0x1c00 | 0x1b8, 0);
            AppTheme.INSTANCE.getClass();
            // Text's flags keep text in slot 0 and shift contentColor from slot 3 (0x1c00) right
            // by 3 into slot 2 (0x380), which matches its third argument. Under the same defaults
            // convention, 65530 leaves bits 0 and 2 clear, so among the first sixteen arguments
            // only text and colour count as given; the body typography is passed at position 16.
            TextComposables2.Text(text, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composerImpl, 0).body, composerImpl,
                    enableList & 0xe | enableList >> 3 & 0x380, 0, 65530);
            HmacKeyManager.writeFlags(composerImpl, false, true, false, false);
        }
        // A null scope means there is nothing to restart; otherwise the lambda below is stored so
        // that this call can be rerun.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier capturedModifier = currentModifier;
            final class IconMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                public IconMessageRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Reruns with the captured arguments and the original defaultFlags. changed |
                    // 1 sets the force bit so the rerun doesn't skip, and the passed changedArg is
                    // ignored.
                    StatusMessagesKt.IconMessage(text, iconRes, backgroundColor, contentColor, capturedModifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new IconMessageRestart());
        }
    }

    /**
     * text uses slot 0 (mask 0xe) and modifier uses slot 1 (mask 0x70). Bit 2 of defaultFlags
     * marks the modifier as defaulted, and it then becomes the empty Modifier.
     */
    public static final void ErrorMessage(String text, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaultFlags) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(-1707918718);
        int enableList;
        if ((defaultFlags & 1) != 0) {
            enableList = changed | 6;
        } else if ((changed & 0xe) == 0) {
            enableList = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            enableList = changed;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            enableList |= 0x30;
        } else if ((changed & 0x70) == 0) {
            enableList |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // 0x5b checks the force bit plus the same bit and top bit of both slots. 18 is 2 + 16,
        // meaning both slots report same and force is clear.
        if ((enableList & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            AppTheme.INSTANCE.getClass();
            // IconMessage's flags keep text in slot 0 and move the modifier from slot 1 (0x70)
            // left by 9 into slot 4 (0xe000). The icon and colour slots stay 0, so IconMessage
            // compares those values itself, and its defaultFlags are 0 because the modifier is
            // already resolved.
            IconMessage(text, eos.uptrade.ui_components.R.drawable.eos_ui_ic_error_fill, AppTheme.INSTANCE.getColors(composerImpl, 0).errorBackground, AppTheme.INSTANCE.getColors(composerImpl, 0).errorContent, modifier, composerImpl,
                    enableList & 0xe | enableList << 9 & 0xe000, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier capturedModifier = modifier;
            final class ErrorMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                public ErrorMessageRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Uses the same rerun rule as IconMessage: the captured text and modifier,
                    // with the force bit added.
                    StatusMessagesKt.ErrorMessage(text, capturedModifier, nextComposer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ErrorMessageRestart());
        }
    }

    /**
     * Same flag handling and skip test as ErrorMessage, with the info icon and the info colour
     * pair.
     */
    public static final void InfoMessage(String text, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaultFlags) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(-1324870890);
        int enableList;
        if ((defaultFlags & 1) != 0) {
            enableList = changed | 6;
        } else if ((changed & 0xe) == 0) {
            enableList = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            enableList = changed;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            enableList |= 0x30;
        } else if ((changed & 0x70) == 0) {
            enableList |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((enableList & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            AppTheme.INSTANCE.getClass();
            IconMessage(text, eos.uptrade.ui_components.R.drawable.eos_ui_ic_info_fill, AppTheme.INSTANCE.getColors(composerImpl, 0).infoBackground, AppTheme.INSTANCE.getColors(composerImpl, 0).infoContent, modifier, composerImpl,
                    enableList & 0xe | enableList << 9 & 0xe000, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier capturedModifier = modifier;
            final class InfoMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                public InfoMessageRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    StatusMessagesKt.InfoMessage(text, capturedModifier, nextComposer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new InfoMessageRestart());
        }
    }

    /**
     * Same flag handling and skip test as ErrorMessage, with the checkmark icon and the success
     * colours.
     */
    public static final void SuccessMessage(String text, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaultFlags) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(-388076569);
        int enableList;
        if ((defaultFlags & 1) != 0) {
            enableList = changed | 6;
        } else if ((changed & 0xe) == 0) {
            enableList = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            enableList = changed;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            enableList |= 0x30;
        } else if ((changed & 0x70) == 0) {
            enableList |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((enableList & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            AppTheme.INSTANCE.getClass();
            IconMessage(text, eos.uptrade.ui_components.R.drawable.eos_ui_ic_checkmark_fill, AppTheme.INSTANCE.getColors(composerImpl, 0).successBackground, AppTheme.INSTANCE.getColors(composerImpl, 0).successContent, modifier, composerImpl,
                    enableList & 0xe | enableList << 9 & 0xe000, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier capturedModifier = modifier;
            final class SuccessMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                public SuccessMessageRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    StatusMessagesKt.SuccessMessage(text, capturedModifier, nextComposer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SuccessMessageRestart());
        }
    }

    /**
     * Same as InfoMessage, including its icon, but with the notice colour pair.
     */
    public static final void NoticeMessage(String text, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaultFlags) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.startRestartGroup(907609006);
        int enableList;
        if ((defaultFlags & 1) != 0) {
            enableList = changed | 6;
        } else if ((changed & 0xe) == 0) {
            enableList = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            enableList = changed;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            enableList |= 0x30;
        } else if ((changed & 0x70) == 0) {
            enableList |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((enableList & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            AppTheme.INSTANCE.getClass();
            IconMessage(text, eos.uptrade.ui_components.R.drawable.eos_ui_ic_info_fill, AppTheme.INSTANCE.getColors(composerImpl, 0).noticeBackground, AppTheme.INSTANCE.getColors(composerImpl, 0).noticeContent, modifier, composerImpl,
                    enableList & 0xe | enableList << 9 & 0xe000, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier capturedModifier = modifier;
            final class NoticeMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                public NoticeMessageRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    StatusMessagesKt.NoticeMessage(text, capturedModifier, nextComposer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new NoticeMessageRestart());
        }
    }
}
