/*
 * Compose buttons built on Material 3. ClickableButton draws a filled Button and
 * OutlinedClickableButton an OutlinedButton, each with a minimum size, rounded corners, zero
 * content padding and colors from LocalEosUiColors. Each one resolves its omitted arguments from
 * the defaults bit mask, remembers a click handler that ignores clicks while loading, and hands
 * its content to ContentBox. ContentBox centers a full-width row that holds the caller's content
 * and a remembered drawing modifier, and adds a progress indicator after the row while loading.
 * Every function packs three change bits per argument into its int flags, skips its body when all
 * of them report unchanged, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.datastore.preferences.protobuf.ExperimentalApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ButtonsKt {

    // Lays out the button content in a row and shows a progress indicator on top while loading.
    public static final void ContentBox(boolean loading, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        // A null content throws before any group is started, so the composer is never left with an
        // open group from this call.
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group lets the runtime re-run just this call; it is closed by
        // endRestartGroup at the end whichever branch runs.
        Composer composerImpl = composer.startRestartGroup(2143518125);
        int dirty;
        // Bits 1..3 (mask 0xe) hold the change state of loading and bits 4..6 (mask 0x70) hold
        // that of content. When the caller left a slot at 0, the composer compares the argument
        // with its stored value and records 4 or 32 for changed, or 2 or 16 for unchanged.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(loading) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // 18 is 2 | 16, meaning both arguments are unchanged. Mask 0x5b also covers bit 0, the
        // force bit, so a forced call never skips. Example: loading changed and content unchanged
        // gives 4 | 16 = 20, and 20 & 0x5b = 16, so the body runs.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            // The outer Box centers its children and passes propagateMinConstraints as false, so
            // the row and the progress indicator are each centered in the same area.
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.wrapWithSecondaryContent(modifierCompanion);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node is reused and only the properties set below are updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy and composition locals are set on every pass. The composite key
            // hash is rewritten only when inserting or when it differs from the remembered one.
            ComposeInterop.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                TextInputHelper.bindFragment(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeHelpers.invokeContent(0, materializer, new ComposerUpdater<>(composerImpl), composerImpl, 2058660585);
            // dirty is reassigned above, so the local class can capture only this effectively
            // final copy.
            int dirtyFlags = dirty;
            // Composable body that runs under the provided content color: it builds the row with
            // its drawing modifier and calls the caller's content with a RowScope receiver.
            final class RowContent extends Lambda implements Function2 {
                public RowContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer rowComposer = (Composer) o1;
                    // Mask 0xb covers bits 0, 1 and 3 of the lambda's flags. The value 2 means the
                    // input is unchanged and the call is not forced, so the body may skip when the
                    // composer allows it.
                    if ((((Number) o2).intValue() & 0xb) == 2 && rowComposer.getSkipping()) {
                        rowComposer.skipToGroupEnd();
                    } else {
                        boolean rowMarker = ComposerKt.isTraceInProgress();
                        // The overlay color is the background color from LocalEosUiColors, the
                        // same color that is provided as content color around this lambda.
                        long overlayColor = rowComposer.consume(ContentColor2.LocalEosUiColors).background;
                        androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion,
                                1.0F);
                        boolean isLoading = loading;
                        Boolean loadingKey = isLoading;
                        Long colorKey = overlayColor;
                        rowComposer.startReplaceableGroup(511388516);
                        // The bitwise | makes both changed() calls run every time.
                        // Short-circuiting would skip a slot read and shift the remembered values
                        // that follow.
                        boolean invalid = rowComposer.changed(loadingKey) | rowComposer.changed(colorKey);
                        Object drawer = rowComposer.rememberedValue();
                        // The OverlayDrawer is rebuilt only when loading or the overlay color
                        // changed, or when nothing is stored yet. Otherwise the same instance goes
                        // to drawWithContent.
                        if (invalid || drawer == Composer.Companion.getEmpty()) {
                            drawer = new OverlayDrawer(overlayColor, isLoading);
                            rowComposer.updateRememberedValue(drawer);
                        }
                        rowComposer.endReplaceableGroup();
                        androidx.compose.ui.Modifier rowModifier = ComposeInterop.modifierPadding(androidx.compose.ui.draw.DrawModifierKt.drawWithContent(fullWidth,
                                (Function1) drawer), 15);
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        // Moves the change bits of content from 0x70 in dirtyFlags to 0x1c00 and
                        // adds fixed flags. For content unchanged (16): 16 << 6 = 0x400, so
                        // rowFlags = 0x400 | 0x1b0 = 0x5b0.
                        int rowFlags = dirtyFlags << 6 & 0x1c00 | 0x1b0;
                        rowComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, rowComposer, 0);
                        rowComposer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = rowComposer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = rowComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 rowFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        ComposableLambda rowMaterializer = ComposeLambdas.wrapWithSecondaryContent(rowModifier);
                        // rowFlags << 3 & 0x70 would need bits 1..3 of rowFlags, and both 0x1b0
                        // and 0x1c00 leave those clear. So this is 6 for any dirtyFlags, and the
                        // flags passed to invokeContent below are 6 >> 3 & 0x70 = 0.
                        int materializerFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
                        if (!(rowComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        rowComposer.startReusableNode();
                        if (rowComposer.getInserting()) {
                            rowComposer.createNode(rowFactory);
                        } else {
                            rowComposer.useNode();
                        }
                        ComposeInterop.set(rowComposer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeInterop.set(rowComposer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 rowSetKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                            TextInputHelper.bindFragment(rowKeyHash, rowComposer, rowKeyHash, rowSetKeyHash);
                        }
                        ComposeHelpers.invokeContent(materializerFlags >> 3 & 0x70, rowMaterializer, new ComposerUpdater<>(rowComposer), rowComposer, 2058660585);
                        RowScope scope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        // Brings the content bits back: 0x5b0 >> 6 = 22, and 22 & 0x70 = 16. The |
                        // 6 then fills bits 1..3, the slot of the RowScope receiver, so content
                        // receives 22.
                        Integer contentFlags = rowFlags >> 6 & 0x70 | 6;
                        content.invoke(scope, rowComposer, contentFlags);
                        // These ends close the row's groups and node in the reverse order of their
                        // starts. Dropping or reordering one would unbalance the composer's group
                        // stack.
                        rowComposer.endReplaceableGroup();
                        rowComposer.endNode();
                        rowComposer.endReplaceableGroup();
                        rowComposer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }
            // The content color for everything inside the row is set to the background color from
            // LocalEosUiColors. The row lambda is remembered under its own key, so the same
            // instance is kept across recompositions.
            CompositionLocalKt.CompositionLocalProvider(ContentColor2.provideContentColor(composerImpl.consume(ContentColor2.LocalEosUiColors).background), (Function2) ComposableLambdaKt.rememberComposableLambda(400458006, true, new RowContent(), composerImpl, 54), composerImpl, 48);
            // The indicator sits in its own replaceable group after the row. The Box therefore
            // draws it over the row, and its appearing or vanishing with loading does not shift
            // the row's slots.
            composerImpl.startReplaceableGroup(1134456160);
            if (loading) {
                ButtonsInterop.circularProgressIndicator(ComposeInterop.modifierSize(modifierCompanion, 40), 4, composerImpl, 54);
            }
            ComposeGroups.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }
        // endRestartGroup returns null when the runtime keeps no restart scope; otherwise the
        // scope gets a lambda that repeats this call.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class ContentBoxRestart extends Lambda implements Function2 {
                public ContentBoxRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    // changed | 1 sets bit 0, the force bit, before updateChangedFlags adjusts the
                    // remaining flags for the repeated call.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ButtonsKt.ContentBox(loading, content, restartComposer, flags);
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new ContentBoxRestart());
        }
    }

    /**
     * Filled variant. The enabled container and content colors are primary and onPrimary from
     * LocalEosUiColors; the disabled ones are the color scheme's onSurface at alpha 0.12 and 0.38.
     * Bits of defaults mark omitted arguments: 1 for onClick, 2 for modifier, 4 for loading, 8 for
     * enabled and 0x10 for content. An omitted modifier, loading or enabled becomes Modifier,
     * false or true.
     */
    @ExperimentalApi
    public static final void ClickableButton(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean loading, boolean enabled,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = composer.startRestartGroup(316475611);
        // An omitted argument gets 6 in its slot without any comparison, and the skip test below
        // counts that as unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier currentModifier;
        // The default Modifier is substituted only inside the body, after the skip test. A skipped
        // pass keeps the passed value, and the restart lambda sends the same defaults mask, so the
        // rerun substitutes the default again.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int loadingDefault = defaults & 4;
        if (loadingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(loading) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is 2 | 16 | 128 | 1024 | 8192, the unchanged code for all five argument slots. If
        // loading changed, its slot holds 256 instead of 128, the masked value no longer matches,
        // and the body runs.
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            Boolean loadingKey = loading;
            composerImpl.startReplaceableGroup(511388516);
            // Keyed on loading and onClick: a new handler is built whenever either one changes, so
            // the loading value it captured matches the latest composition.
            boolean invalid = composerImpl.changed(loadingKey) | composerImpl.changed(onClick);
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid || clickHandler == Composer.Companion.getEmpty()) {
                boolean isLoading = loading;
                // Clicks are ignored while loading.
                final class ClickHandler extends Lambda implements Function0 {
                    public ClickHandler() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        if (!isLoading) {
                            onClick.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickHandler();
                composerImpl.updateRememberedValue(clickHandler);
            }
            composerImpl.endReplaceableGroup();
            Function0 handler = (Function0) clickHandler;
            // The caller's modifier gets a minimum width and height from ComposeInterop. Smaller
            // content still yields at least that size, and larger content can grow past it.
            androidx.compose.ui.Modifier buttonModifier = ComposeInterop.modifierDefaultMinSize(currentModifier, ComposeInterop.buttonMinWidth(), ComposeInterop.buttonMinHeight());
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(ComposeInterop.dpCornerSize(4));
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long containerColor = composerImpl.consume(ContentColor2.LocalEosUiColors).primary;
            long contentColor = composerImpl.consume(ContentColor2.LocalEosUiColors).onPrimary;
            long disabledContainer = Color2.copy(ComposeInterop.colorSchemeOnSurface(composerImpl, 0), 0.12F);
            long disabledContent = Color2.copy(ComposeInterop.colorSchemeOnSurface(composerImpl, 0), 0.38F);
            boolean isLoading = loading;
            ButtonColors colors = ButtonsInterop.buttonColors(containerColor, contentColor, disabledContainer, disabledContent, composerImpl, 0);
            float noPadding = 0;
            // dirty was reassigned, so ButtonContent can capture only this effectively final copy.
            int dirtyFlags = dirty;
            final class ButtonContent extends Lambda implements Function3 {
                public ButtonContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object o1, Object o2, Object o3) {
                    RowScope rowScope = (RowScope) o1;
                    Composer contentComposer = (Composer) o2;
                    int intValue = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // Under mask 0x51, the value 16 means the lambda's inputs are unchanged and
                    // the call is not forced, so it may skip.
                    if ((intValue & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        boolean contentMarker = ComposerKt.isTraceInProgress();
                        int flags = dirtyFlags;
                        // Repacks the flags for ContentBox. The content slot 0xe000 shifts right
                        // by 9 into 0x70, and the loading slot 0x380 shifts right by 6 into 0xe.
                        // With both unchanged, 8192 >> 9 = 16 and 128 >> 6 = 2, giving 18, exactly
                        // the value on which ContentBox skips.
                        ButtonsKt.ContentBox(isLoading, content, contentComposer, flags >> 9 & 0x70 | flags >> 6 & 0xe);
                    }
                    return Unit.INSTANCE;
                }
            }
            // dirty >> 3 & 0x380 moves the change slot of enabled (0x1c00) into the third argument
            // slot of Button. For enabled unchanged, 1024 >> 3 = 128.
            ButtonKt.Button(handler, buttonModifier, enabled, shape, colors, null, null, ComposeInterop.paddingValues(noPadding, noPadding, noPadding, noPadding), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(870884555, true, new ButtonContent(), composerImpl, 54), composerImpl,
                    dirty >> 3 & 0x380 | 0x30c00000, 352);
            loading = isLoading;
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved values. Because the defaults mask is sent
            // unchanged, the rerun resolves the defaults again in the same way.
            androidx.compose.ui.Modifier restartModifier = currentModifier;
            boolean restartLoading = loading;
            boolean restartEnabled = enabled;
            final class ClickableButtonRestart extends Lambda implements Function2 {
                public ClickableButtonRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    ButtonsKt.ClickableButton(onClick, restartModifier, restartLoading, restartEnabled, content, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new ClickableButtonRestart());
        }
    }

    /**
     * Outlined variant with the same flag masks and defaults as ClickableButton. Its colors come
     * from outlinedButtonColors, with primary as content and onSurface at 0.38 when disabled, and
     * its border color follows enabled.
     */
    @ExperimentalApi
    public static final void OutlinedClickableButton(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean loading, boolean enabled,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = composer.startRestartGroup(-579595159);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int loadingDefault = defaults & 4;
        if (loadingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(loading) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            boolean marker = ComposerKt.isTraceInProgress();
            Boolean loadingKey = loading;
            composerImpl.startReplaceableGroup(511388516);
            // Same keying as in ClickableButton: a new handler is built whenever loading or
            // onClick changes.
            boolean invalid = composerImpl.changed(loadingKey) | composerImpl.changed(onClick);
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid || clickHandler == Composer.Companion.getEmpty()) {
                boolean isLoading = loading;
                // Clicks are ignored while loading.
                final class OutlinedClickHandler extends Lambda implements Function0 {
                    public OutlinedClickHandler() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        if (!isLoading) {
                            onClick.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new OutlinedClickHandler();
                composerImpl.updateRememberedValue(clickHandler);
            }
            composerImpl.endReplaceableGroup();
            Function0 handler = (Function0) clickHandler;
            androidx.compose.ui.Modifier buttonModifier = ComposeInterop.modifierDefaultMinSize(currentModifier, ComposeInterop.buttonMinWidth(), ComposeInterop.buttonMinHeight());
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(ComposeInterop.dpCornerSize(4));
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = ButtonsInterop.outlinedButtonColors(composerImpl.consume(ContentColor2.LocalEosUiColors).primary,
                    Color2.copy(ComposeInterop.colorSchemeOnSurface(composerImpl, 0), 0.38F), composerImpl, 0);
            // The border width read in this group sets the stroke built below.
            composerImpl.startReplaceableGroup(-563957672);
            float borderWidth = ButtonsInterop.outlinedButtonBorderWidth(composerImpl, 0);
            long outlineColor = ButtonsInterop.colorSchemeOutline(composerImpl, 0);
            ButtonsInterop.solidColor(outlineColor);
            composerImpl.endReplaceableGroup();
            long borderColor;
            // Each branch has its own replaceable group key, so switching enabled replaces the
            // group instead of reading the other branch's slots. When enabled the border uses
            // primary from LocalEosUiColors; when disabled it uses onSurface at alpha 0.12.
            if (enabled) {
                composerImpl.startReplaceableGroup(1278395519);
                borderColor = composerImpl.consume(ContentColor2.LocalEosUiColors).primary;
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1278395620);
                borderColor = Color2.copy(ComposeInterop.colorSchemeOnSurface(composerImpl, 0), 0.12F);
                composerImpl.endReplaceableGroup();
            }
            SolidColor brush = ButtonsInterop.solidColor(borderColor);
            BorderStroke border = ButtonsInterop.borderStroke(borderWidth, brush);
            float noPadding = 0;
            PaddingValues padding = ComposeInterop.paddingValues(noPadding, noPadding, noPadding, noPadding);
            int dirtyFlags = dirty;
            boolean isLoading = loading;
            final class OutlinedButtonContent extends Lambda implements Function3 {
                public OutlinedButtonContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object o1, Object o2, Object o3) {
                    RowScope rowScope = (RowScope) o1;
                    Composer contentComposer = (Composer) o2;
                    int intValue = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                    if ((intValue & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        boolean contentMarker = ComposerKt.isTraceInProgress();
                        int flags = dirtyFlags;
                        // Same repacking as in ClickableButton: with loading and content unchanged
                        // the flags become 18, and ContentBox skips.
                        ButtonsKt.ContentBox(isLoading, content, contentComposer, flags >> 9 & 0x70 | flags >> 6 & 0xe);
                    }
                    return Unit.INSTANCE;
                }
            }
            // As in ClickableButton, dirty >> 3 & 0x380 forwards the change bits of enabled. Here
            // the border stroke and the zero padding are passed explicitly.
            ButtonKt.OutlinedButton(handler, buttonModifier, enabled, shape, colors, null, border, padding, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(988530907, true, new OutlinedButtonContent(), composerImpl, 54), composerImpl,
                    dirty >> 3 & 0x380 | 0x30c00000, 288);
        }
        // The restart lambda repeats the call with the resolved modifier, loading and enabled
        // values plus the original defaults mask.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.ui.Modifier restartModifier = currentModifier;
            boolean restartLoading = loading;
            boolean restartEnabled = enabled;
            final class OutlinedClickableButtonRestart extends Lambda implements Function2 {
                public OutlinedClickableButtonRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    ButtonsKt.OutlinedClickableButton(onClick, restartModifier, restartLoading, restartEnabled, content, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new OutlinedClickableButtonRestart());
        }
    }
}
