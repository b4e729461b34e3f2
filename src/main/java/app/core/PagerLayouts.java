/*
 * Defines HorizontalPager as a Compose-style restartable function. It folds per-parameter change
 * information into dirty masks, then either skips or resolves defaults and forwards everything to
 * PagerKt2.Pager with a fixed horizontal axis. Last, it registers a restart block that calls
 * itself with the resolved values. The default fling behavior is remembered across compositions
 * and rebuilt only when its inputs change, and the default nested-scroll handler is one static
 * instance.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Horizontally scrolling pager composable together with its default arguments.
 */
public final class PagerLayouts {
    /**
     * Shared default nested-scroll handler for the horizontal axis, used whenever the caller
     * leaves that parameter out.
     */
    public static final OrientationNestedScroll horizontalArrangement;

    /**
     * defaults has one bit per parameter in declaration order, from 0x1 for state to 0x1000 for
     * pageContent, and a set bit means the caller left that argument out. changed covers state
     * through reverseLayout in 3-bit slots starting at bit 1, and changed1 covers pageKey,
     * nestedScrollHandler and pageContent the same way.
     */
    public static final void HorizontalPager(final OnboardingViewModel state, androidx.compose.ui.Modifier modifier,
            ContentInsets contentPadding, PageSizing pageSize, int offscreenPageCount, float pageSpacing,
            Alignment2.VerticalAlignment verticalAlignment, PagerFlingBehavior flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout,
            OneArgFunction<? super Integer, ? extends Object> pageKey, NestedScrollHandler nestedScrollHandler,
            final FourArgFunction<? super PageContentScope, ? super Integer, ? super ComposerApi, ? super Integer, Unit> pageContent,
            ComposerApi composer, final int changed, final int changed1, final int defaults) {
        int $dirty = changed;
        int $dirty1 = changed1;
        ComposerApiImpl $composer = composer.startRestartGroup(1491175841);
        // Each parameter owns a group of bits in the dirty masks: default used, changed or unchanged.
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // Asks the composer only when the caller left the slot at 0: a changed state writes 4,
            // an unchanged one 2 and an omitted one 6, so the slot never stays 0.
            $dirty = ($composer.changed(state) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // Same scheme in the next slot: modifier writes 32 when changed, 16 when unchanged and
            // 0x30 when omitted.
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        if (paddingDefault != 0) {
            $dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            $dirty |= $composer.changed(contentPadding) ? 256 : 128;
        }
        int pageSizeDefault = defaults & 8;
        if (pageSizeDefault != 0) {
            $dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            $dirty |= $composer.changed(pageSize) ? 2048 : 1024;
        }
        int offscreenDefault = defaults & 0x10;
        if (offscreenDefault != 0) {
            $dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            $dirty |= $composer.changedInt(offscreenPageCount) ? 16384 : 8192;
        }
        int spacingDefault = defaults & 0x20;
        if (spacingDefault != 0) {
            $dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            $dirty |= $composer.changedFloat(pageSpacing) ? 131072 : 65536;
        }
        int alignmentDefault = defaults & 0x40;
        if (alignmentDefault != 0) {
            $dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            $dirty |= $composer.changed(verticalAlignment) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            // The fling slot has no separate omitted code: an omitted or unchanged fling behavior
            // both write 4194304, and only a supplied, changed one writes 8388608.
            $dirty |= (defaults & 0x80) == 0 && $composer.changed(flingBehavior) ? 8388608 : 4194304;
        }
        int userScrollDefault = defaults & 0x100;
        if (userScrollDefault != 0) {
            $dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            $dirty |= $composer.changedBoolean(userScrollEnabled) ? 67108864 : 33554432;
        }
        int reverseDefault = defaults & 0x200;
        if (reverseDefault != 0) {
            $dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            $dirty |= $composer.changedBoolean(reverseLayout) ? 536870912 : 268435456;
        }
        int keyDefault = defaults & 0x400;
        if (keyDefault != 0) {
            $dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            $dirty1 = changed1 | ($composer.changedInstance(pageKey) ? 4 : 2);
        }
        int scrollHandlerDefault = defaults & 0x800;
        // An omitted nested-scroll handler writes 0x10 into its slot; a supplied one is never
        // compared and keeps whatever the caller passed.
        int $dirty2 = scrollHandlerDefault != 0 ? $dirty1 | 0x10 : $dirty1;
        if ((defaults & 0x1000) != 0) {
            $dirty2 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            $dirty2 |= $composer.changedInstance(pageContent) ? 256 : 128;
        }

        androidx.compose.ui.Modifier modifierValue;
        ContentInsets contentPaddingValue;
        PageSizing pageSizeValue;
        Alignment2.VerticalAlignment verticalAlignmentValue;
        PagerFlingBehavior flingBehaviorValue;
        OneArgFunction pageKeyValue;
        NestedScrollHandler nestedScrollValue;
        // Skips only when the nested-scroll handler is omitted, the composer is skipping, and
        // every masked slot holds its unchanged code (2, 16, 128, …) or its omitted code (6, 0x30,
        // 0x180, …). A changed code such as 4 or 32 fails the mask test, and bit 0 of changed must
        // also be clear.
        if (scrollHandlerDefault == 2048 && (0x5b6db6db & $dirty) == 306783378 && ($dirty2 & 0x2db) == 146 && $composer.getSkipping()) {
            // The previous composition's output stays in place, and the incoming arguments are
            // kept only for the restart block.
            $composer.skipToGroupEnd();
            modifierValue = modifier;
            contentPaddingValue = contentPadding;
            pageSizeValue = pageSize;
            verticalAlignmentValue = verticalAlignment;
            flingBehaviorValue = flingBehavior;
            pageKeyValue = pageKey;
            nestedScrollValue = nestedScrollHandler;
        } else {
            $composer.startDefaults();
            // Bit 0 of changed is set by the restart block below; while the defaults are still
            // valid they were resolved in an earlier pass, so the passed values are reused as they
            // are.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 0x80) != 0) {
                    // Clears the fling slot bits (0x1c00000) when the fling behavior was omitted,
                    // as the default branch below also does.
                    $dirty &= 0xfe3fffff;
                }

                if (scrollHandlerDefault != 0) {
                    // Likewise clears the nested-scroll slot when that argument was omitted.
                    $dirty2 &= ~0x70;
                }

                modifierValue = modifier;
                contentPaddingValue = contentPadding;
                pageSizeValue = pageSize;
                verticalAlignmentValue = verticalAlignment;
                flingBehaviorValue = flingBehavior;
                pageKeyValue = pageKey;
                nestedScrollValue = nestedScrollHandler;
            } else {
                // First pass, or defaults marked invalid: each omitted argument is replaced by its
                // default value.
                modifierValue = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;

                if (paddingDefault != 0) {
                    float zero = 0;
                    // An omitted padding becomes zero insets on all four sides.
                    contentPaddingValue = new FixedContentInsets(zero, zero, zero, zero);
                } else {
                    contentPaddingValue = contentPadding;
                }

                if (pageSizeDefault != 0) {
                    pageSizeValue = PageSizing.Default.INSTANCE;
                } else {
                    pageSizeValue = pageSize;
                }

                if (offscreenDefault != 0) {
                    offscreenPageCount = 0;
                }

                if (spacingDefault != 0) {
                    pageSpacing = 0;
                }

                verticalAlignmentValue = alignmentDefault != 0 ? ((Alignment2.Alignments) null).CenterVertically : verticalAlignment;

                boolean reverse;
                if ((defaults & 0x80) != 0) {
                    $composer.startReplaceableGroup(-705378306);
                    // These six values key the remembered fling behavior, and a change in any of
                    // them, for example a new density, builds a new one.
                    Object[] keys = new Object[6];
                    keys[0] = state;
                    ClampTolerance clampTolerance = new ClampTolerance();
                    TweenCurve tweenSpec = AnimationSpecs.tween(500, Easings.LINEAR, 2);
                    DecayCurve decayAnimation = DecayFactory.remember($composer);
                    SpringCurve springSpec = AnimationSpecs.spring(400.0F, null, 5);
                    float velocityThreshold = SnapMath.velocityThreshold;
                    GroupMarkers.Marker marker = GroupMarkers.MARKER;
                    DensityScope density = (DensityScope) $composer.consume(LocalValues.DENSITY);
                    keys[1] = tweenSpec;
                    keys[2] = decayAnimation;
                    keys[3] = springSpec;
                    keys[4] = clampTolerance;
                    keys[5] = density;
                    $composer.startReplaceableGroup(-568225417);
                    boolean anyChanged = false;

                    // Calls changed() for all six keys without stopping at the first hit, so each
                    // key is compared on every pass.
                    for (int index = 0; index < 6; index++) {
                        anyChanged |= $composer.changed(keys[index]);
                    }

                    Object remembered = $composer.rememberedValue();
                    // Also builds when nothing was remembered yet, as on the first composition.
                    if (anyChanged || remembered == ComposerApi.Companion.EMPTY) {
                        SnapFlingBehaviorImpl layoutInfo = new SnapFlingBehaviorImpl(0.5F, decayAnimation, clampTolerance, state);
                        PagerFlingBehavior fling = new PagerFlingBehavior(layoutInfo, tweenSpec, decayAnimation, springSpec, density, velocityThreshold);
                        $composer.updateRememberedValue(fling);
                        remembered = fling;
                    }

                    reverse = false;
                    $composer.endGroup(false);
                    flingBehaviorValue = (PagerFlingBehavior) remembered;
                    GroupMarkers.Marker endMarker = GroupMarkers.MARKER;
                    $composer.endGroup(false);
                    // Clears the fling slot after putting in the remembered default.
                    $dirty &= 0xfe3fffff;
                } else {
                    reverse = false;
                    flingBehaviorValue = flingBehavior;
                }

                if (userScrollDefault != 0) {
                    userScrollEnabled = true;
                }

                // reverse stays false unless the caller supplied reverseLayout.
                if (reverseDefault == 0) {
                    reverse = reverseLayout;
                }

                if (keyDefault != 0) {
                    pageKeyValue = null;
                } else {
                    pageKeyValue = pageKey;
                }

                // An omitted handler becomes the shared static horizontal instance, and its slot
                // bits are cleared as in the restart path.
                if (scrollHandlerDefault != 0) {
                    $dirty2 &= ~0x70;
                    nestedScrollValue = PagerLayouts.horizontalArrangement;
                    reverseLayout = reverse;
                } else {
                    nestedScrollValue = nestedScrollHandler;
                    reverseLayout = reverse;
                }
            }

            $composer.endDefaults();
            GroupMarkers.Marker groupMarker = GroupMarkers.MARKER;
            ScrollAxis orientation = ScrollAxis.Horizontal;
            // The orientation is fixed to horizontal, and content is always centred horizontally.
            AlignmentBias.Horizontal horizontalAlignment = ((Alignment2.Alignments) null).CenterHorizontally;
            int dirtyShiftedRight = $dirty >> 6;
            int dirtyShiftedLeft = $dirty << 9;
            // The dirty slots are rearranged into Pager's parameter order: $dirty >> 3 & 0xe moves
            // the modifier slot into Pager's first slot, $dirty << 3 & 0x70 moves state into its
            // second, and 0x6000 supplies a constant code for the fixed orientation.
            PagerKt2.Pager(modifierValue, state, contentPaddingValue, reverseLayout, orientation, flingBehaviorValue,
                    userScrollEnabled, offscreenPageCount, pageSpacing, pageSizeValue, nestedScrollValue, pageKeyValue,
                    horizontalAlignment, verticalAlignmentValue, pageContent, $composer,
                    $dirty >> 3 & 0xe | 0x6000 | $dirty << 3 & 0x70 | $dirty & 0x380 | $dirty >> 18 & 0x1c00
                    | dirtyShiftedRight & 0x70000 | dirtyShiftedRight & 0x380000 | dirtyShiftedLeft & 0x1c00000
                    | dirtyShiftedLeft & 0xe000000 | $dirty << 18 & 0x70000000,
                    $dirty >> 9 & 0x1c00 | ($dirty2 << 3 & 0x70 | 0x188) | $dirty2 << 6 & 0xe000, 0);
        }

        RestartScope restartScope = $composer.endRestartGroup();
        // A null scope leaves nothing to attach the restart block to.
        if (restartScope != null) {
            // Captures the resolved values, not the raw arguments, so a restart reuses the
            // defaults chosen in this pass.
            final androidx.compose.ui.Modifier capturedModifier = modifierValue;
            final ContentInsets capturedContentPadding = contentPaddingValue;
            final PageSizing capturedPageSize = pageSizeValue;
            final int capturedOffscreenPageCount = offscreenPageCount;
            final float capturedPageSpacing = pageSpacing;
            final Alignment2.VerticalAlignment capturedVerticalAlignment = verticalAlignmentValue;
            final PagerFlingBehavior capturedFlingBehavior = flingBehaviorValue;
            final boolean capturedUserScroll = userScrollEnabled;
            final boolean capturedReverseLayout = reverseLayout;
            final OneArgFunction capturedPageKey = pageKeyValue;
            final NestedScrollHandler capturedNestedScroll = nestedScrollValue;
            final class RecomposeBlock extends Lambda implements TwoArgFunction {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    ComposerApi nextComposer = (ComposerApi) composerArg;
                    ((Number) changedArg).intValue();
                    // Passes changed | 1 so the rerun takes the keep-as-is path at the defaults
                    // check, and passes the original defaults mask so the dirty slots are rebuilt
                    // the same way.
                    PagerLayouts.HorizontalPager(state, capturedModifier, capturedContentPadding, capturedPageSize,
                            capturedOffscreenPageCount, capturedPageSpacing, capturedVerticalAlignment,
                            capturedFlingBehavior, capturedUserScroll, capturedReverseLayout, capturedPageKey,
                            capturedNestedScroll, pageContent, nextComposer,
                            FareFormatter.updateChangedFlags(changed | 1), FareFormatter.updateChangedFlags(changed1), defaults);
                    return Unit.INSTANCE;
                }
            }

            restartScope.updateBlock = new RecomposeBlock();
        }

    }

    static {
        // Built once when the class loads, before any pager call can read it.
        horizontalArrangement = new OrientationNestedScroll(ScrollAxis.Horizontal);
    }
}
