/*
 * Implements two composables in the calling convention of the Compose compiler: each takes a
 * Composer plus packed change flags, and ScheduleScaffold also takes a mask of omitted parameters.
 * ClickableList caches a SubcomposeContentFrame built from all its arguments and hands it to
 * ScaffoldHelper.Scaffold. ScheduleScaffold fills omitted parameters with remembered state and
 * theme values, wraps the caller's content in a Surface, and nests that Surface inside ModalDrawer
 * only when drawer content is present. Each function stores a restart block that calls it again
 * with the arguments it resolved, so recomposing that scope reuses them.
 */
package app.core;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposeHelpers2 {
    public static final float defaultElevation;
    public static final RememberedState nullValueProvider;

    /**
     * Packs a change flag for each of its seven arguments and skips when none changed. Otherwise
     * it rebuilds its content frame only when one of the remembered keys differs from the last
     * composition.
     */
    public static final void ClickableList(boolean enabled, int fabPosition, Function2 topSlot, Function3 contentSlot,
            Function2 snackbarSlot, Function2 actionSlot, Function2 bottomSlot, Composer composer, int changed) {
        // The restart group opened here is closed by endRestartGroup below on both the skip path
        // and the compose path, so the two calls must stay paired.
        ComposerImpl activeComposer = composer.startRestartGroup(-1401632215);
        int dirty;
        // Each argument owns a three-bit slot of the flags, in argument order starting at bit 1. A
        // slot the caller already filled is kept. An empty one is filled by comparing with the
        // last composition, 4 for changed and 2 for unchanged, shifted into place: for example, an
        // unchanged fabPosition contributes 16 and a changed one 32.
        if ((changed & 0xe) == 0) {
            dirty = (activeComposer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= activeComposer.changed(fabPosition) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= activeComposer.changedInstance(topSlot) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= activeComposer.changedInstance(contentSlot) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= activeComposer.changedInstance(snackbarSlot) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= activeComposer.changedInstance(actionSlot) ? 131072 : 65536;
        }
        int dirtyAll = (0x380000 & changed) == 0
                ? dirty | (activeComposer.changedInstance(bottomSlot) ? 1048576 : 524288)
                : dirty;
        // Skipping needs every slot to read as unchanged after masking. For example, if only
        // topSlot changed, its slot holds 256 rather than 128, so the masked value differs from
        // 599186 and the body recomposes.
        if ((dirtyAll & 0x2db6db) == 599186 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
        } else {
            ComposeTracing.Marker marker = ComposeTracing.MARKER;
            // Every argument is a key; the int fabPosition is wrapped in FabPosition2 so it can
            // sit in the Object array.
            Object[] keys = {topSlot, snackbarSlot, actionSlot, new FabPosition2(fabPosition), Boolean.valueOf(enabled), bottomSlot, contentSlot};
            activeComposer.startReplaceableGroup(-568225417);
            boolean invalid = false;
            // The |= calls changed on all seven keys even after one differs, so the same number of
            // comparisons is made on every pass.
            for (int index = 0; index < 7; index++) {
                invalid |= activeComposer.changed(keys[index]);
            }
            Object rememberedValue = activeComposer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, so the first composition always
            // builds a frame; later ones reuse the cached frame until a key changes.
            if (invalid || rememberedValue == Composer.Companion.EMPTY) {
                SubcomposeContentFrame frame = new SubcomposeContentFrame(fabPosition, dirtyAll, topSlot, snackbarSlot, actionSlot, bottomSlot, contentSlot, enabled);
                activeComposer.updateRememberedValue(frame);
                rememberedValue = frame;
            }
            activeComposer.end(false);
            ScaffoldHelper.Scaffold(null, (Function2) rememberedValue, activeComposer, 0, 1);
            ComposeTracing.Marker endMarker = ComposeTracing.MARKER;
        }
        // Null when the composer needs no restart block. Otherwise the block is a
        // ComposableInvoker holding the same arguments and the caller's original flags, not the
        // computed ones.
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableInvoker(fabPosition, changed, topSlot, snackbarSlot, actionSlot, bottomSlot, contentSlot, enabled);
        }
    }

    /**
     * Parameters are numbered 0 to 17 in declaration order. Flags for 0 to 9 live in changed/dirty
     * and flags for 10 to 17 in changed1/dirty1, and bit i of defaults marks parameter i as
     * omitted, for example 0x20000 for content at 17.
     */
    public static final void ScheduleScaffold(androidx.compose.ui.Modifier modifier, ScaffoldState scaffoldState,
            Function2<? super Composer, ? super Integer, Unit> topSlot,
            Function2<? super Composer, ? super Integer, Unit> bottomSlot,
            Function3<? super DateRangeHolder, ? super Composer, ? super Integer, Unit> snackbarSlot,
            Function2<? super Composer, ? super Integer, Unit> actionSlot, int actionPosition, boolean actionDocked,
            Function3<? super DrawerColumnScope, ? super Composer, ? super Integer, Unit> drawerContent,
            boolean drawerEnabled, ColorScheme2 drawerShape, float drawerElevation, long drawerColor,
            long drawerContentColor, long scrimColor, long surfaceColor, long surfaceContentColor,
            Function3<? super ContentPadding, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // Only content is checked for null; drawerContent may be null and then selects the layout
        // without a drawer.
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl activeComposer = composer.startRestartGroup(1037492569);
        int defaultModifier = defaults & 1;
        // An omitted parameter gets slot value 6 instead of a comparison, and the skip test below
        // reads that as unchanged.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (activeComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            // Parameters whose default is computed during composition are marked 16 (unchanged)
            // here. Once the default is actually computed, the slot is cleared again.
            dirty |= (defaults & 2) == 0 && activeComposer.changed(scaffoldState) ? 32 : 16;
        }
        int defaultTop = defaults & 4;
        if (defaultTop != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= activeComposer.changedInstance(topSlot) ? 256 : 128;
        }
        int defaultBottom = defaults & 8;
        int bit2048 = 2048;
        if (defaultBottom != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= activeComposer.changedInstance(bottomSlot) ? 2048 : 1024;
        }
        int defaultSnackbar = defaults & 0x10;
        int bit16384 = 16384;
        if (defaultSnackbar != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= activeComposer.changedInstance(snackbarSlot) ? 16384 : 8192;
        }
        int defaultAction = defaults & 0x20;
        Function2 action;
        if (defaultAction != 0) {
            dirty |= 0x30000;
            action = actionSlot;
        } else {
            action = actionSlot;
            if ((changed & 0x70000) == 0) {
                dirty |= activeComposer.changedInstance(actionSlot) ? 131072 : 65536;
            }
        }
        int defaultPosition = defaults & 0x40;
        int bit524288 = 524288;
        if (defaultPosition != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= activeComposer.changed(actionPosition) ? 1048576 : 524288;
        }
        int defaultDocked = defaults & 0x80;
        int bit8388608 = 8388608;
        if (defaultDocked != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= activeComposer.changed(actionDocked) ? 8388608 : 4194304;
        }
        int defaultDrawer = defaults & 0x100;
        if (defaultDrawer != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= activeComposer.changedInstance(drawerContent) ? 67108864 : 33554432;
        }
        int defaultGestures = defaults & 0x200;
        if (defaultGestures != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= activeComposer.changed(drawerEnabled) ? 536870912 : 268435456;
        }
        // dirty1 restarts slot numbering at drawerShape, parameter 10, so its slot sits at 0xe.
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | ((defaults & 0x400) == 0 && activeComposer.changed(drawerShape) ? 4 : 2);
        }
        int defaultElevationFlag = defaults & 0x800;
        if (defaultElevationFlag != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= activeComposer.changed(drawerElevation) ? 32 : 16;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= (defaults & 0x1000) == 0 && activeComposer.changed(drawerColor) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            // This is the same test as its neighbours, written the other way round: omitted or
            // unchanged gives 1024, changed gives 2048.
            dirty1 |= (defaults & 0x2000) != 0 || !activeComposer.changed(drawerContentColor) ? 1024 : bit2048;
        }
        if ((changed1 & 0xe000) == 0) {
            dirty1 |= (defaults & 0x4000) != 0 || !activeComposer.changed(scrimColor) ? 8192 : bit16384;
        }
        if ((changed1 & 0x70000) == 0) {
            dirty1 |= (defaults & 0x8000) == 0 && activeComposer.changed(surfaceColor) ? 131072 : 65536;
        }
        if ((changed1 & 0x380000) == 0) {
            dirty1 |= (defaults & 0x10000) == 0 && activeComposer.changed(surfaceContentColor) ? 1048576 : bit524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= !activeComposer.changedInstance(content) ? 4194304 : bit8388608;
        }
        androidx.compose.ui.Modifier modifierValue;
        ScaffoldState stateValue;
        Function2 topValue;
        Function2 bottomValue;
        Function3 snackbarValue;
        Function3 drawerValue;
        ColorScheme2 shapeValue;
        // Skips only when both flag words show every slot as unchanged and the composer allows
        // skipping. The local values then keep the arguments as passed, for use by the restart
        // block.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x16db6db) == 4793490 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
            modifierValue = modifier;
            stateValue = scaffoldState;
            topValue = topSlot;
            bottomValue = bottomSlot;
            snackbarValue = snackbarSlot;
            drawerValue = drawerContent;
            shapeValue = drawerShape;
        } else {
            // startDefaults and endDefaults bracket default resolution so the composer can skip it
            // on a restart.
            activeComposer.startDefaults();
            boolean gesturesValue;
            // Bit 0 of changed is set by the restart block below. When it is set and the defaults
            // are still valid, the passed arguments already hold resolved defaults, so they are
            // reused and only the slots of composition-computed defaults are cleared.
            if ((changed & 1) != 0 && !activeComposer.getDefaultsInvalid()) {
                activeComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                int maskedDirty1 = (defaults & 0x400) != 0 ? dirty1 & ~0xe : dirty1;
                if ((defaults & 0x1000) != 0) {
                    maskedDirty1 &= ~0x380;
                }
                if ((defaults & 0x2000) != 0) {
                    maskedDirty1 &= ~0x1c00;
                }
                if ((defaults & 0x4000) != 0) {
                    maskedDirty1 &= ~0xe000;
                }
                if ((defaults & 0x8000) != 0) {
                    maskedDirty1 &= ~0x70000;
                }
                dirty1 = (defaults & 0x10000) != 0 ? maskedDirty1 & ~0x380000 : maskedDirty1;
                stateValue = scaffoldState;
                topValue = topSlot;
                bottomValue = bottomSlot;
                drawerValue = drawerContent;
                gesturesValue = drawerEnabled;
                shapeValue = drawerShape;
                modifierValue = modifier;
                snackbarValue = snackbarSlot;
            } else {
                // Apply default values for the parameters flagged in defaults
                if (defaultModifier != 0) {
                    modifierValue = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifierValue = modifier;
                }
                // The default scaffold state is remembered: the drawer state, a DateRangeHolder
                // and the ScaffoldState built from them are created only when their slots are
                // empty, so later compositions at this position get the same objects.
                if ((defaults & 2) != 0) {
                    activeComposer.startReplaceableGroup(1569641925);
                    DrawerState rememberedDrawer = DrawerKt.rememberDrawerState(activeComposer);
                    Composer.Companion.Empty empty = Composer.Companion.EMPTY;
                    activeComposer.startReplaceableGroup(-492369756);
                    Object rememberedHolder = activeComposer.rememberedValue();
                    if (rememberedHolder == empty) {
                        rememberedHolder = new DateRangeHolder();
                        activeComposer.updateRememberedValue(rememberedHolder);
                    }
                    activeComposer.end(false);
                    DateRangeHolder rangeHolder = (DateRangeHolder) rememberedHolder;
                    ComposeTracing.Marker marker = ComposeTracing.MARKER;
                    activeComposer.startReplaceableGroup(-492369756);
                    Object rememberedState = activeComposer.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = new ScaffoldState(rememberedDrawer, rangeHolder);
                        activeComposer.updateRememberedValue(rememberedState);
                    }
                    activeComposer.end(false);
                    stateValue = (ScaffoldState) rememberedState;
                    activeComposer.end(false);
                    // Clearing the slot removes the unchanged mark set earlier, since this state
                    // object came from composition rather than from the caller.
                    dirty &= ~0x70;
                } else {
                    stateValue = scaffoldState;
                }
                topValue = defaultTop != 0 ? ScaffoldSingletons.topLambda : topSlot;
                if (defaultBottom != 0) {
                    bottomValue = ScaffoldSingletons.bottomLambda;
                } else {
                    bottomValue = bottomSlot;
                }
                if (defaultSnackbar != 0) {
                    snackbarValue = ScaffoldSingletons.snackbarLambda;
                } else {
                    snackbarValue = snackbarSlot;
                }
                if (defaultAction != 0) {
                    action = ScaffoldSingletons.actionLambda;
                } else {
                    action = actionSlot;
                }
                // Gestures default to on, position to 1 and docked to false.
                gesturesValue = true;
                if (defaultPosition != 0) {
                    actionPosition = 1;
                }
                if (defaultDocked != 0) {
                    actionDocked = false;
                }
                // No drawer by default, which routes the content through the branch without
                // ModalDrawer.
                drawerValue = defaultDrawer != 0 ? null : drawerContent;
                if (defaultGestures == 0) {
                    gesturesValue = drawerEnabled;
                }
                if ((defaults & 0x400) != 0) {
                    ComposeTracing.Marker marker = ComposeTracing.MARKER;
                    // Theme lookups read composition locals, so they happen only on this
                    // non-restart path, and their slots are cleared afterwards.
                    shapeValue = ((MaterialThemeState) activeComposer.consume(MaterialThemeLocal.CURRENT)).shape;
                    dirty1 &= ~0xe;
                } else {
                    shapeValue = drawerShape;
                }
                drawerElevation = defaultElevationFlag != 0 ? ColorTokens.defaultCornerRadius : drawerElevation;
                if ((defaults & 0x1000) != 0) {
                    ComposeTracing.Marker marker = ComposeTracing.MARKER;
                    drawerColor = ((TypographyState) activeComposer.consume(ColorsKt.LOCAL_COLORS)).getSurface();
                    dirty1 &= ~0x380;
                }
                if ((defaults & 0x2000) != 0) {
                    // Content colours are derived after their backgrounds: drawerContentColor from
                    // drawerColor as resolved just above, and surfaceContentColor from
                    // surfaceColor. Reordering these blocks would derive them from the unresolved
                    // arguments instead.
                    drawerContentColor = ColorsKt.contentColorFor(drawerColor, activeComposer);
                    dirty1 &= ~0x1c00;
                }
                if ((defaults & 0x4000) != 0) {
                    scrimColor = ColorTokens.disabledContentColor(activeComposer);
                    dirty1 &= ~0xe000;
                }
                if ((defaults & 0x8000) != 0) {
                    ComposeTracing.Marker marker = ComposeTracing.MARKER;
                    surfaceColor = ((Color2) ((TypographyState) activeComposer.consume(ColorsKt.LOCAL_COLORS)).backgroundState.getValue()).value;
                    dirty1 &= ~0x70000;
                }
                if ((defaults & 0x10000) != 0) {
                    surfaceContentColor = ColorsKt.contentColorFor(surfaceColor, activeComposer);
                    dirty1 &= ~0x380000;
                }
            }
            activeComposer.endDefaults();
            ComposeTracing.Marker marker = ComposeTracing.MARKER;
            // Copies captured by the local classes below
            long surface = surfaceColor;
            long surfaceContent = surfaceContentColor;
            int dirty1Copy = dirty1;
            boolean docked = actionDocked;
            int position = actionPosition;
            Function2 top = topValue;
            Function2 actionCopy = action;
            Function2 bottom = bottomValue;
            int dirtyCopy = dirty;
            Function3 snackbar = snackbarValue;
            ScaffoldState state = stateValue;
            // Content body, wrapped in contentLambda and either invoked by the drawer or called
            // directly. It receives a modifier, a composer and flags, and draws a Surface whose
            // content is ScaffoldContent.
            final class ScaffoldBody extends Lambda implements Function3 {
                public ScaffoldBody() {
                    super(3);
                }

                @Override
                public final Object invoke(Object first, Object second, Object third) {
                    androidx.compose.ui.Modifier childModifier = (androidx.compose.ui.Modifier) first;
                    Composer innerComposer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    Intrinsics.checkNotNullParameter(childModifier, "childModifier");
                    // Slot 0 describes the modifier argument; it is compared only if the caller
                    // left it empty.
                    if ((intValue & 0xe) == 0) {
                        intValue |= innerComposer.changed(childModifier) ? 4 : 2;
                    }
                    if ((intValue & 0x5b) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        ComposeTracing.Marker innerMarker = ComposeTracing.MARKER;
                        long color = surface;
                        long colorContent = surfaceContent;
                        ScaffoldContent body;
                        body = new ScaffoldContent(docked, position, top, content, actionCopy, bottom, dirtyCopy, dirty1Copy, snackbar, state);
                        // The key ties the remembered lambda to this call site, so recompositions
                        // reuse one lambda instance with the latest ScaffoldContent.
                        ComposableLambda bodyLambda = ComposableLambdaKt.rememberComposableLambda(innerComposer, -1128984656, body);
                        // Shifting dirty1 right by 9 moves each slot three places down:
                        // surfaceColor's 0x70000 becomes 0x380 and surfaceContentColor's 0x380000
                        // becomes 0x1c00, the slots of Surface's third and fourth arguments.
                        int shifted = dirty1Copy >> 9;
                        // The defaults mask 50 sets bits 1, 4 and 5, so Surface fills in its own
                        // values for the two null arguments and the 0.0F.
                        SurfaceKt.Surface(childModifier, null, color, colorContent, null, 0.0F, bodyLambda, innerComposer,
                                0x180000 | intValue & 0xe | shifted & 0x380 | shifted & 0x1c00, 50);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Remembered before the branch, so the same lambda serves both with and without a
            // drawer.
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(activeComposer, 1823402604, new ScaffoldBody());
            if (drawerValue != null) {
                // The two branches open groups with different keys, so adding or removing drawer
                // content replaces this part of the composition rather than reusing its slots.
                activeComposer.startReplaceableGroup(-1013848234);
                DrawerState drawer = stateValue.drawerState;
                final class DrawerBody extends Lambda implements Function2 {
                    public DrawerBody() {
                        super(2);
                    }

                    @Override
                    public final Object invoke(Object first, Object second) {
                        Composer innerComposer = (Composer) first;
                        if ((((Number) second).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                        } else {
                            ComposeTracing.Marker innerMarker = ComposeTracing.MARKER;
                            // Inside the drawer the content gets a plain Modifier, because the
                            // caller's modifier is already passed to ModalDrawer.
                            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                            Integer flags = 54;
                            ((Function3) contentLambda).invoke(companion, innerComposer, flags);
                        }
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda drawerLambda = ComposableLambdaKt.rememberComposableLambda(activeComposer, 100842932, new DrawerBody());
                // The flags are repacked into ModalDrawer's argument order. drawerContent's slot
                // 0xe000000 shifted right by 24 lands on 0xe (argument 0), modifier's 0xe shifted
                // left by 3 on 0x70 (argument 1), and drawerEnabled's 0x70000000 shifted right by
                // 18 on 0x1c00 (argument 3). Shifting dirty1 left by 12 moves shape through scrim
                // colour onto arguments 4 to 8.
                int flagsShifted = dirty1 << 12;
                DrawerKt.ModalDrawer(drawerValue, modifierValue, drawer, gesturesValue, shapeValue, drawerElevation, drawerColor,
                        drawerContentColor, scrimColor, drawerLambda, activeComposer,
                        dirty >> 24 & 0xe | 0x30000000 | dirty << 3 & 0x70 | dirty >> 18 & 0x1c00 | flagsShifted & 0xe000
                        | flagsShifted & 0x70000 | flagsShifted & 0x380000 | flagsShifted & 0x1c00000
                        | flagsShifted & 0xe000000, 0);
                activeComposer.end(false);
            } else {
                activeComposer.startReplaceableGroup(-1013847725);
                // Without a drawer the caller's modifier goes straight to the content, with its
                // flags passed as slot 0.
                contentLambda.invoke(modifierValue, activeComposer, dirty & 0xe | 0x30);
                activeComposer.end(false);
            }
            // Keeps the resolved gesture flag in drawerEnabled, which the restart block captures.
            drawerEnabled = gesturesValue;
        }
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved values, not the raw arguments, together with
            // the original defaults mask.
            androidx.compose.ui.Modifier restartModifier = modifierValue;
            ScaffoldState restartState = stateValue;
            Function2 restartTop = topValue;
            Function2 restartBottom = bottomValue;
            Function3 restartSnackbar = snackbarValue;
            Function2 restartAction = action;
            int restartPosition = actionPosition;
            boolean restartDocked = actionDocked;
            Function3 restartDrawer = drawerValue;
            boolean restartGestures = drawerEnabled;
            ColorScheme2 restartShape = shapeValue;
            float restartElevation = drawerElevation;
            long restartDrawerColor = drawerColor;
            long restartDrawerContentColor = drawerContentColor;
            long restartScrimColor = scrimColor;
            long restartSurfaceColor = surfaceColor;
            long restartSurfaceContentColor = surfaceContentColor;
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object first, Object second) {
                    Composer innerComposer = (Composer) first;
                    ((Number) second).intValue();
                    // Setting bit 0 of changed makes the next run take the reuse path of the
                    // defaults group, so remembered and theme-derived values are not resolved
                    // again.
                    ComposeHelpers2.ScheduleScaffold(restartModifier, restartState, restartTop, restartBottom, restartSnackbar,
                            restartAction, restartPosition, restartDocked, restartDrawer, restartGestures, restartShape,
                            restartElevation, restartDrawerColor, restartDrawerContentColor, restartScrimColor,
                            restartSurfaceColor, restartSurfaceContentColor, content, innerComposer,
                            FareFormatter.updateChangedFlags(changed | 1), FareFormatter.updateChangedFlags(changed1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.block = new RestartBlock();
        }
    }

    static {
        defaultElevation = 16;
        nullValueProvider = CompositionHelpersKt.createDefaultFactory(NullProvider.INSTANCE);
    }
}
