/*
 * Runs the placement step of a scaffold layout. Given a placement scope, it composes each slot
 * through the shared measure scope, measures what that returns, and then places every placeable.
 * The top bar, bottom bar and main content are measured against the scaffold's own constraints.
 * The snackbar and FAB are measured against constraints shifted by the insets. The FAB's x
 * position and height are measured first and handed into the bottom bar's content. The bottom
 * bar's height and the FAB's offset then fix the snackbar's height above the bottom edge. The top
 * and bottom bar placeables and their heights are passed into the main content's lambda. No slot
 * is placed until every slot has been measured.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Layout lambda for the scaffold layout.
 * Measures the top bar, snackbar, FAB, bottom bar and main content slots
 * and places them at their positions.
 */
public final class ScaffoldMeasurePolicy extends Lambda implements Function1 {
    /**
     * Composes each slot into measurables. It also gives the layout direction and converts the
     * default elevation to whole pixels.
     */
    public final ComposableContentProvider measureScope;

    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> topBarContent;

    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> snackbarContent;

    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> fabContent;

    /** 1 puts the FAB at the end of the layout, any other value centres it. */
    public final int fabPlacement;

    /** Scaffold width in pixels. */
    public final int width;

    /**
     * Its measureHeight and measureWidth results are subtracted together from the horizontal
     * constraint of the snackbar and FAB, and its getMinHeight from their vertical one.
     * measureHeight also shifts the snackbar's x position, and getMinHeight serves as bottom
     * spacing when there is no bottom bar.
     */
    public final LayoutMeasurer insets;

    /**
     * Packed constraints passed unchanged to the top bar, bottom bar and main content, and used as
     * the base for the inset-shifted snackbar and FAB constraints.
     */
    public final long constraints;

    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> bottomBarContent;

    /**
     * The configured bottom bar height. It is handed to both the bottom bar and main content
     * lambdas, and it differs from the measured bottomBarHeight local inside invoke.
     */
    public final int bottomBarHeight;

    public final Function3<ColumnScope, Composer, Integer, Unit> mainContent;

    /** Scaffold height in pixels. */
    public final int height;

    /**
     * Only stores its arguments. The casts narrow the wildcard-typed lambdas to the field types.
     */
    public ScaffoldMeasurePolicy(ComposableContentProvider measureScope,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> topBarContent,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> snackbarContent,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> fabContent, int fabPlacement, int width,
            LayoutMeasurer insets, long constraints,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> bottomBarContent, int bottomBarHeight,
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> mainContent,
            int height) {
        // Arity 1, because the lambda's single argument is the placement scope.
        super(1);
        this.measureScope = measureScope;
        this.topBarContent = (Function2) topBarContent;
        this.snackbarContent = (Function2) snackbarContent;
        this.fabContent = (Function2) fabContent;
        this.fabPlacement = fabPlacement;
        this.width = width;
        this.insets = insets;
        this.constraints = constraints;
        this.bottomBarContent = (Function2) bottomBarContent;
        this.bottomBarHeight = bottomBarHeight;
        this.mainContent = (Function3) mainContent;
        this.height = height;
    }

    @Override
    public final Object invoke(Object v1) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) v1;
        // Throws if the scope is null, before any slot is composed.
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        ScaffoldSlot topBarSlot = ScaffoldSlot.TopBar;
        kotlin.jvm.functions.Function2<Composer, Integer, Unit> topBarLambda = this.topBarContent;
        ComposableContentProvider scope = this.measureScope;
        Iterable<TimetableSource> topComposeContentList = (Iterable) scope.composeContents(topBarSlot, topBarLambda);
        // The capacity hint comes from the iterable's size, with 10 passed as the fallback.
        ArrayList<Placeable> topBarPlaceables = new ArrayList<>(IterablesKt.sizeOrDefault(topComposeContentList, 10));
        long constraints = this.constraints;
        for (TimetableSource measurable : topComposeContentList) {
            topBarPlaceables.add(measurable.fetchAt(constraints));
        }

        // Keeps the tallest top bar. Only a strictly greater height replaces the current pick, so
        // ties keep the earlier one; heights 56, 64, 64 select the second and give topBarHeight
        // 64.
        Iterator<Placeable> topBarIterator = topBarPlaceables.iterator();
        Placeable tallestTopBar;
        if (!topBarIterator.hasNext()) {
            tallestTopBar = null;
        } else {
            tallestTopBar = topBarIterator.next();
            if (topBarIterator.hasNext()) {
                int maxHeight = tallestTopBar.getHeight();
                do {
                    Placeable candidate = topBarIterator.next();
                    int candidateHeight = candidate.getHeight();
                    if (maxHeight < candidateHeight) {
                        tallestTopBar = candidate;
                        maxHeight = candidateHeight;
                    }
                } while (topBarIterator.hasNext());
            }
        }
        // Top bar content that yields nothing gives a height of 0, which is what the main content
        // receives.
        int topBarHeight = tallestTopBar != null ? tallestTopBar.getHeight() : 0;

        LayoutMeasurer insets = this.insets;
        Iterable<TimetableSource> snackbarMeasurableList = (Iterable) scope.composeContents(ScaffoldSlot.Snackbar,
                this.snackbarContent);
        ArrayList<Placeable> snackbarPlaceables = new ArrayList<>(IterablesKt.sizeOrDefault(snackbarMeasurableList, 10));
        for (TimetableSource measurable : snackbarMeasurableList) {
            // The horizontal offset is minus the sum of both inset values for the current layout
            // direction, and the vertical offset is minus getMinHeight.
            snackbarPlaceables.add(measurable.fetchAt(ConstraintsHelper.offset(constraints,
                    -insets.measureHeight(scope, scope.getLayoutDirection())
                            - insets.measureWidth(scope, scope.getLayoutDirection()),
                    -insets.getMinHeight(scope))));
        }

        // The tallest snackbar sets snackbarHeight, which decides how far above the bottom edge
        // every snackbar is placed.
        Iterator<Placeable> snackbarIterator = snackbarPlaceables.iterator();
        Placeable tallestSnackbar;
        if (!snackbarIterator.hasNext()) {
            tallestSnackbar = null;
        } else {
            tallestSnackbar = snackbarIterator.next();
            if (snackbarIterator.hasNext()) {
                int maxHeight = tallestSnackbar.getHeight();
                do {
                    Placeable candidate = snackbarIterator.next();
                    int candidateHeight = candidate.getHeight();
                    if (maxHeight < candidateHeight) {
                        maxHeight = candidateHeight;
                        tallestSnackbar = candidate;
                    }
                } while (snackbarIterator.hasNext());
            }
        }
        int snackbarHeight = tallestSnackbar != null ? tallestSnackbar.getHeight() : 0;

        // A second pass over the same list finds the widest snackbar, whose width is used to
        // centre all snackbars.
        snackbarIterator = snackbarPlaceables.iterator();
        Placeable widestSnackbar;
        if (!snackbarIterator.hasNext()) {
            widestSnackbar = null;
        } else {
            widestSnackbar = snackbarIterator.next();
            if (snackbarIterator.hasNext()) {
                int maxWidth = widestSnackbar.getWidth();
                do {
                    Placeable candidate = snackbarIterator.next();
                    int candidateWidth = candidate.getWidth();
                    if (maxWidth < candidateWidth) {
                        widestSnackbar = candidate;
                        maxWidth = candidateWidth;
                    }
                } while (snackbarIterator.hasNext());
            }
        }
        int snackbarWidth = widestSnackbar != null ? widestSnackbar.getWidth() : 0;

        Iterable<TimetableSource> fabMeasurableList = (Iterable) scope.composeContents(ScaffoldSlot.Fab, this.fabContent);
        ArrayList<Placeable> fabList = new ArrayList<>();
        for (TimetableSource measurable : fabMeasurableList) {
            // Measured with the same inset-shifted constraints as the snackbar.
            Placeable fabPlaceable = measurable.fetchAt(ConstraintsHelper.offset(constraints,
                    -insets.measureHeight(scope, scope.getLayoutDirection())
                            - insets.measureWidth(scope, scope.getLayoutDirection()),
                    -insets.getMinHeight(scope)));
            // Empty FABs are left out.
            if (fabPlaceable.getHeight() == 0 || fabPlaceable.getWidth() == 0) {
                fabPlaceable = null;
            }
            if (fabPlaceable != null) {
                fabList.add(fabPlaceable);
            }
        }

        // True only when at least one FAB had a non-zero width and height.
        boolean hasFab = !fabList.isEmpty();
        int width = this.width;
        IntPair2 fabOffset;
        if (hasFab) {
            Iterator<Placeable> fabIterator = fabList.iterator();
            Placeable widestFab;
            if (!fabIterator.hasNext()) {
                widestFab = null;
            } else {
                widestFab = fabIterator.next();
                if (fabIterator.hasNext()) {
                    int maxWidth = widestFab.getWidth();
                    do {
                        Placeable candidate = fabIterator.next();
                        int candidateWidth = candidate.getWidth();
                        if (maxWidth < candidateWidth) {
                            maxWidth = candidateWidth;
                            widestFab = candidate;
                        }
                    } while (fabIterator.hasNext());
                }
            }
            // Cannot fail, because this branch runs only when fabList is non-empty.
            Intrinsics.checkNotNull(widestFab);
            int fabWidth = widestFab.getWidth();

            fabIterator = fabList.iterator();
            Placeable tallestFab;
            if (!fabIterator.hasNext()) {
                tallestFab = null;
            } else {
                tallestFab = fabIterator.next();
                if (fabIterator.hasNext()) {
                    int maxHeight = tallestFab.getHeight();
                    do {
                        Placeable candidate = fabIterator.next();
                        int candidateHeight = candidate.getHeight();
                        if (maxHeight < candidateHeight) {
                            maxHeight = candidateHeight;
                            tallestFab = candidate;
                        }
                    } while (fabIterator.hasNext());
                }
            }
            Intrinsics.checkNotNull(tallestFab);
            int fabHeight = tallestFab.getHeight();

            // With fabPlacement 1 in a left-to-right layout, the FAB's right edge sits one
            // elevation (in pixels) from the right edge; in a right-to-left layout its left edge
            // sits that distance from the left. Any other value centres it; width 1080 with
            // fabWidth 168 gives (1080 - 168) / 2 = 456.
            int fabLeft = this.fabPlacement == 1
                    ? scope.getLayoutDirection() == LayoutDirection.Ltr
                            ? width - scope.roundToPx(SurfaceKt.DefaultElevation) - fabWidth
                            : scope.roundToPx(SurfaceKt.DefaultElevation)
                    : (width - fabWidth) / 2;
            // Pairs the FAB's x position with the tallest FAB height. It stays null when there is
            // no FAB, and the bottom bar lambda receives it either way.
            fabOffset = new IntPair2(fabLeft, fabHeight);
        } else {
            fabOffset = null;
        }

        // The bottom bar is composed only after the FAB is measured, so its wrapper lambda can
        // receive fabOffset together with the configured bottom bar height.
        Iterable<TimetableSource> bottomBarMeasureable = (Iterable) scope.composeContents(ScaffoldSlot.BottomBar,
                ComposableLambdaKt.composableLambdaInstance(-1455477816, true, new ThemedContentLambda(fabOffset, this.bottomBarContent, this.bottomBarHeight)));
        ArrayList<Placeable> bottomBarMeasurables = new ArrayList<>(IterablesKt.sizeOrDefault(bottomBarMeasureable, 10));
        for (TimetableSource bottomBarObject : bottomBarMeasureable) {
            bottomBarMeasurables.add(bottomBarObject.fetchAt(constraints));
        }

        Iterator<Placeable> bottomBarIterator = bottomBarMeasurables.iterator();
        Placeable bottomBarPlaceable;
        if (!bottomBarIterator.hasNext()) {
            bottomBarPlaceable = null;
        } else {
            bottomBarPlaceable = bottomBarIterator.next();
            if (bottomBarIterator.hasNext()) {
                int maxHeight = bottomBarPlaceable.getHeight();
                do {
                    Placeable candidate = bottomBarIterator.next();
                    int candidateHeight = candidate.getHeight();
                    if (maxHeight < candidateHeight) {
                        maxHeight = candidateHeight;
                        bottomBarPlaceable = candidate;
                    }
                } while (bottomBarIterator.hasNext());
            }
        }
        // Null rather than 0 when the slot yields nothing. The FAB and snackbar steps test for
        // null to choose the inset fallback.
        Integer bottomBarHeight;
        if (bottomBarPlaceable != null) {
            bottomBarHeight = bottomBarPlaceable.getHeight();
        } else {
            bottomBarHeight = null;
        }

        // Distance of the FAB's top edge from the bottom of the layout.
        Integer fabOffsetFromBottom;
        // With a bottom bar, the distance is bottomBarHeight + fabHeight + elevation pixels.
        // Without one, it is elevation pixels + fabHeight + getMinHeight. For example, a bar of
        // 56, a FAB of 56 and an elevation of 16 px give 128, so the FAB's top is at height - 128.
        if (fabOffset != null) {
            int fabHeight = fabOffset.height;
            int offset;
            int spacing;
            if (bottomBarHeight == null) {
                offset = scope.roundToPx(SurfaceKt.DefaultElevation) + fabHeight;
                spacing = insets.getMinHeight(scope);
            } else {
                offset = bottomBarHeight.intValue() + fabHeight;
                spacing = scope.roundToPx(SurfaceKt.DefaultElevation);
            }
            fabOffsetFromBottom = spacing + offset;
        } else {
            fabOffsetFromBottom = null;
        }

        // The snackbar's bottom clears the FAB if there is one, otherwise the bottom bar,
        // otherwise getMinHeight, and then the snackbar's own height is added. For example,
        // fabOffsetFromBottom 128 and snackbarHeight 48 give 176. No snackbar content gives 0.
        int snackbarWithPaddingHeight = snackbarHeight != 0
                ? (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue()
                        : bottomBarHeight != null ? bottomBarHeight.intValue() : insets.getMinHeight(scope))
                        + snackbarHeight
                : 0;

        ComposableContentProvider mainScope = this.measureScope;
        // The main content's wrapper receives the insets, the top and bottom bar placeables with
        // their measured heights, and the configured bottom bar height. That is why it is composed
        // after all other slots are measured.
        Iterable<TimetableSource> mainMeasurableList = (Iterable) mainScope.composeContents(ScaffoldSlot.MainContent,
                ComposableLambdaKt.composableLambdaInstance(1643221465, true, new PaddedContentLambda(this.insets, mainScope, topBarPlaceables, topBarHeight,
                                bottomBarMeasurables, bottomBarHeight, this.mainContent, this.bottomBarHeight)));
        ArrayList<Placeable> measurables = new ArrayList<>(IterablesKt.sizeOrDefault(mainMeasurableList, 10));
        for (TimetableSource measurable : mainMeasurableList) {
            measurables.add(measurable.fetchAt(constraints));
        }

        // Main content and top bar are both placed at the origin.
        for (Placeable placeable : measurables) {
            Placeable.PlacementScope.place$default(placementScope, placeable, 0, 0, 0.0f, 4, null);
        }
        for (Placeable placeable : topBarPlaceables) {
            Placeable.PlacementScope.place$default(placementScope, placeable, 0, 0, 0.0f, 4, null);
        }

        int height = this.height;
        for (Placeable placeable : snackbarPlaceables) {
            // Centres each snackbar on the widest one, then adds insets.measureHeight. For
            // example, width 1080 and snackbarWidth 600 give 240 plus that inset.
            int snackbarX = (width - snackbarWidth) / 2;
            Placeable.PlacementScope.place(placementScope, placeable,
                    insets.measureHeight(scope, scope.getLayoutDirection()) + snackbarX,
                    height - snackbarWithPaddingHeight);
        }
        for (Placeable placeable : bottomBarMeasurables) {
            // Every bottom bar shares one top edge at height minus the tallest bar's height.
            Placeable.PlacementScope.place$default(placementScope, placeable, 0,
                    height - (bottomBarHeight != null ? bottomBarHeight.intValue() : 0), 0.0f, 4, null);
        }
        if (fabOffset != null) {
            for (Placeable placeable : fabList) {
                // Cannot fail, because fabOffsetFromBottom is set whenever fabOffset is non-null.
                Intrinsics.checkNotNull(fabOffsetFromBottom);
                int fabY = height - fabOffsetFromBottom.intValue();
                Placeable.PlacementScope.place$default(placementScope, placeable, fabOffset.left, fabY, 0.0f, 4, null);
            }
        }
        // The layout lambda's result is only Unit; all output happens through the placement scope.
        return Unit.INSTANCE;
    }
}
