/*
 * Measures and places the parts of a scaffold layout inside one placement scope. Each slot (top
 * bar, snackbar, FAB, bottom bar, main content) is subcomposed through `subcomposer` and measured
 * against `constraints`. The largest height or width in each slot drives the positioning.
 * Measuring follows a fixed order because later results depend on earlier ones: the FAB placement
 * feeds the bottom-bar content, the FAB offset feeds the snackbar offset, and the top-bar height
 * bounds the main content. Pieces are then placed from the bottom layer up, and nothing is kept
 * between calls.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function1;

public final class ScaffoldMeasurePolicy2 extends Lambda implements Function1 {
  public final ComposableContentProvider subcomposer;
  public final kotlin.jvm.functions.Function2 <Composer, Integer, Unit> topBarContent;
  public final kotlin.jvm.functions.Function2 <Composer, Integer, Unit> snackbarContent;
  public final kotlin.jvm.functions.Function2 <Composer, Integer, Unit> fabContent;
  /**
   * The value 1 puts the FAB at the end side; any other value centers it horizontally.
   */
  public final int fabPlacement;
  public final int layoutWidth;
  public final boolean fabDocked;
  public final int layoutHeight;
  /**
   * Packed constraints, used unchanged for every slot except the main content.
   */
  public final long constraints;
  public final kotlin.jvm.functions.Function2 <Composer, Integer, Unit> bottomBarContent;
  public final int contentColor;
  public final Function3 <PaddingValues, Composer, Integer, Unit> mainContent;

  public ScaffoldMeasurePolicy2(ComposableContentProvider subcomposer,
    kotlin.jvm.functions.Function2 <? super Composer, ? super Integer, Unit> topBarContent,
    kotlin.jvm.functions.Function2 <? super Composer, ? super Integer, Unit> snackbarContent,
    kotlin.jvm.functions.Function2 <? super Composer, ? super Integer, Unit> fabContent,
    int fabPlacement, int layoutWidth, boolean fabDocked, int layoutHeight, long constraints,
    kotlin.jvm.functions.Function2 <? super Composer, ? super Integer, Unit> bottomBarContent,
    int contentColor, Function3 <? super PaddingValues, ? super Composer, ? super Integer, Unit> mainContent) {
    super(1);
    this.subcomposer = subcomposer;
    this.topBarContent = (kotlin.jvm.functions.Function2 <Composer, Integer, Unit>) topBarContent;
    this.snackbarContent = (kotlin.jvm.functions.Function2 <Composer, Integer, Unit>) snackbarContent;
    this.fabContent = (kotlin.jvm.functions.Function2 <Composer, Integer, Unit>) fabContent;
    this.fabPlacement = fabPlacement;
    this.layoutWidth = layoutWidth;
    this.fabDocked = fabDocked;
    this.layoutHeight = layoutHeight;
    this.constraints = constraints;
    this.bottomBarContent = (kotlin.jvm.functions.Function2 <Composer, Integer, Unit>) bottomBarContent;
    this.contentColor = contentColor;
    this.mainContent = (Function3 <PaddingValues, Composer, Integer, Unit>) mainContent;
  }

  @Override
  public final Object invoke(Object receiver) {
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) receiver;

    List <TimetableSource> topBarPlaceables = subcomposer.composeContents(ScaffoldSlot.TopBar, topBarContent);
    ArrayList topBarMeasurables = new ArrayList(topBarPlaceables.size());
    int topBarMeasurablesSize = topBarPlaceables.size();
    for (int index = 0; index < topBarMeasurablesSize; index++) {
      TimetableSource measurable = topBarPlaceables.get(index);
      topBarMeasurables.add(measurable.fetchAt(constraints));
    }
    // tallest top bar
    Placeable tallestTopBar = null;
    if (!topBarMeasurables.isEmpty()) {
      tallestTopBar = (Placeable) topBarMeasurables.get(0);
      int maxHeight = tallestTopBar.getHeight();
      int lastIndex = ListUtils.lastIndex(topBarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        Placeable candidate = (Placeable) topBarMeasurables.get(index);
        if (maxHeight < candidate.getHeight()) {
          tallestTopBar = candidate;
          maxHeight = candidate.getHeight();
        }
      }
    }
    int topBarHeight = tallestTopBar != null ? tallestTopBar.getHeight() : 0;

    List <TimetableSource> snackbarPlaceables = this.subcomposer.composeContents(ScaffoldSlot.Snackbar, this.snackbarContent);
    ArrayList snackbarMeasurables = new ArrayList(snackbarPlaceables.size());
    int snackbarMeasurablesSize = snackbarPlaceables.size();
    for (int index = 0; index < snackbarMeasurablesSize; index++) {
      TimetableSource measurable2 = snackbarPlaceables.get(index);
      snackbarMeasurables.add(measurable2.fetchAt(constraints));
    }
    // tallest snackbar
    Placeable tallestSnackbar = null;
    if (!snackbarMeasurables.isEmpty()) {
      tallestSnackbar = (Placeable) snackbarMeasurables.get(0);
      int maxHeight = tallestSnackbar.getHeight();
      int lastIndex = ListUtils.lastIndex(snackbarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        Placeable candidate = (Placeable) snackbarMeasurables.get(index);
        if (maxHeight < candidate.getHeight()) {
          maxHeight = candidate.getHeight();
          tallestSnackbar = candidate;
        }
      }
    }
    int snackbarHeight = tallestSnackbar != null ? tallestSnackbar.getHeight() : 0;

    List <TimetableSource> fabPlaceables = this.subcomposer.composeContents(ScaffoldSlot.Fab, this.fabContent);
    ArrayList fabMeasurables = new ArrayList(fabPlaceables.size());
    // Despite its name, `fabPlacementValue` holds the number of FAB measurables.
    int fabPlacementValue = fabPlaceables.size();
    for (int index = 0; index < fabPlacementValue; index++) {
      TimetableSource measurable3 = fabPlaceables.get(index);
      fabMeasurables.add(measurable3.fetchAt(constraints));
    }
    PlacementInfo fabPlacementInfo;
    if (!fabMeasurables.isEmpty()) {
      // widest FAB
      Placeable widestFab = null;
      if (!fabMeasurables.isEmpty()) {
        widestFab = (Placeable) fabMeasurables.get(0);
        int maxWidth = widestFab.getWidth();
        int lastIndex = ListUtils.lastIndex(fabMeasurables);
        for (int index = 1; index <= lastIndex; index++) {
          Placeable candidate = (Placeable) fabMeasurables.get(index);
          if (maxWidth < candidate.getWidth()) {
            maxWidth = candidate.getWidth();
            widestFab = candidate;
          }
        }
      }
      int fabWidth = widestFab != null ? widestFab.getWidth() : 0;
      // tallest FAB
      Placeable tallestFab = null;
      if (!fabMeasurables.isEmpty()) {
        tallestFab = (Placeable) fabMeasurables.get(0);
        int maxHeight = tallestFab.getHeight();
        int lastIndex = ListUtils.lastIndex(fabMeasurables);
        for (int index = 1; index <= lastIndex; index++) {
          Placeable candidate = (Placeable) fabMeasurables.get(index);
          if (maxHeight < candidate.getHeight()) {
            maxHeight = candidate.getHeight();
            tallestFab = candidate;
          }
        }
      }
      int fabHeight = tallestFab != null ? tallestFab.getHeight() : 0;
      // A FAB with zero width or zero height gets no placement info. It is still placed later, at
      // x 0 and a y of `height`.
      if (fabWidth != 0 && fabHeight != 0) {
        // placement 1 puts the FAB at the end side, otherwise it is centered
        int fabLeft = fabPlacement == 1
          ? subcomposer.getLayoutDirection() == Direction.Ltr
            ? layoutWidth - subcomposer.toPixels(ComposeHelpers2.FAB_SPACING) - fabWidth
            : subcomposer.toPixels(ComposeHelpers2.FAB_SPACING)
          : (layoutWidth - fabWidth) / 2;
        fabPlacementInfo = new PlacementInfo(fabLeft, fabHeight);
      } else {
        fabPlacementInfo = null;
      }
    } else {
      fabPlacementInfo = null;
    }

    // The bottom bar is composed after the FAB is measured so that `fabPlacementInfo`, or null,
    // can be passed into its content.
    List <TimetableSource> bottomBarPlaceables = this.subcomposer.composeContents(ScaffoldSlot.BottomBar,
      ComposableLambdaKt.composableLambdaInstance(1529070963, true, new ComposableContent2(fabPlacementInfo, this.bottomBarContent, this.contentColor)));
    ArrayList bottomBarMeasurables = new ArrayList(bottomBarPlaceables.size());
    int bottomBarMeasurablesSize = bottomBarPlaceables.size();
    for (int index = 0; index < bottomBarMeasurablesSize; index++) {
      TimetableSource measurable5 = bottomBarPlaceables.get(index);
      bottomBarMeasurables.add(measurable5.fetchAt(constraints));
    }
    // tallest bottom bar
    Placeable tallestBottomBar = null;
    if (!bottomBarMeasurables.isEmpty()) {
      tallestBottomBar = (Placeable) bottomBarMeasurables.get(0);
      int maxHeight = tallestBottomBar.getHeight();
      int lastIndex = ListUtils.lastIndex(bottomBarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        Placeable candidate = (Placeable) bottomBarMeasurables.get(index);
        if (maxHeight < candidate.getHeight()) {
          maxHeight = candidate.getHeight();
          tallestBottomBar = candidate;
        }
      }
    }
    int bottomBarHeight = tallestBottomBar != null ? tallestBottomBar.getHeight() : 0;

    Integer fabOffsetFromBottom;
    if (fabPlacementInfo != null) {
      int fabInfoHeight = fabPlacementInfo.height;
      int offset;
      // The FAB offset is measured up from the bottom edge. Example with a 168 px FAB and 48 px
      // spacing: with no bottom bar, 48+168=216. With a 168 px bar and a docked FAB, 84+168=252,
      // so half the FAB overlaps the bar. With the same bar and an undocked FAB, 48+168+168=384.
      if (bottomBarHeight == 0) {
        offset = subcomposer.toPixels(ComposeHelpers2.FAB_SPACING) + fabInfoHeight;
      } else if (this.fabDocked) {
        offset = fabInfoHeight / 2 + bottomBarHeight;
      } else {
        fabInfoHeight += bottomBarHeight;
        offset = subcomposer.toPixels(ComposeHelpers2.FAB_SPACING) + fabInfoHeight;
      }
      fabOffsetFromBottom = offset;
    } else {
      fabOffsetFromBottom = null;
    }
    // The snackbar sits above the FAB when there is one, otherwise above the bottom bar. Example:
    // a 150 px snackbar over a 252 px FAB offset gives 402, placed at `height`-402. With no
    // snackbar the offset is 0.
    int snackbarOffsetFromBottom = snackbarHeight != 0
      ? snackbarHeight + (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : bottomBarHeight)
      : 0;
    int height = this.layoutHeight;
    // Only the top bar is subtracted here. The bottom-bar height is passed to the content lambda
    // instead of shrinking the available space.
    int bodyContentHeight = height - topBarHeight;

    List <TimetableSource> contentPlaceables = this.subcomposer.composeContents(ScaffoldSlot.MainContent,
      ComposableLambdaKt.composableLambdaInstance(-1132241596, true, new ComposableContent(this.subcomposer, bottomBarHeight, this.mainContent, this.contentColor)));
    // The content is measured against constraints derived from `constraints` with
    // `bodyContentHeight` passed in, so the space for the body excludes the top bar.
    long contentConstraints = ConstraintUtils.copy(this.constraints, 0, 0, 0, bodyContentHeight, 7);
    ArrayList contentMeasurables = new ArrayList(contentPlaceables.size());
    int contentMeasurablesSize = contentPlaceables.size();
    for (int index = 0; index < contentMeasurablesSize; index++) {
      TimetableSource measurable7 = contentPlaceables.get(index);
      contentMeasurables.add(measurable7.fetchAt(contentConstraints));
    }

    int contentMeasurablesSizeupdatedMeasurablesSize = contentMeasurables.size();
    for (int index = 0; index < contentMeasurablesSizeupdatedMeasurablesSize; index++) {
      Placeable placeable = (Placeable) contentMeasurables.get(index);
      // Placement order sets drawing order at equal z-index: content first, then the top bar,
      // snackbar, bottom bar and FAB, each drawn over the earlier ones.
      Placeable.PlacementScope.c(placementScope, placeable, 0, topBarHeight);
    }
    int topBarMeasurablesSizeupdatedMeasurablesSize = topBarMeasurables.size();
    for (int index = 0; index < topBarMeasurablesSizeupdatedMeasurablesSize; index++) {
      Placeable placeable2 = (Placeable) topBarMeasurables.get(index);
      Placeable.PlacementScope.c(placementScope, placeable2, 0, 0);
    }
    int snackPlaceablesSizeupdatedMeasurablesSize = snackbarMeasurables.size();
    for (int index = 0; index < snackPlaceablesSizeupdatedMeasurablesSize; index++) {
      Placeable placeable3 = (Placeable) snackbarMeasurables.get(index);
      Placeable.PlacementScope.c(placementScope, placeable3, 0, height - snackbarOffsetFromBottom);
    }
    int bottomMeasurableSizeupdatedMeasurablesSize = bottomBarMeasurables.size();
    for (int index = 0; index < bottomMeasurableSizeupdatedMeasurablesSize; index++) {
      Placeable placeable4 = (Placeable) bottomBarMeasurables.get(index);
      Placeable.PlacementScope.c(placementScope, placeable4, 0, height - bottomBarHeight);
    }
    int fabPlaceablesSizeupdatedMeasurablesSize = fabMeasurables.size();
    for (int index = 0; index < fabPlaceablesSizeupdatedMeasurablesSize; index++) {
      Placeable placeable5 = (Placeable) fabMeasurables.get(index);
      // Every FAB measurable shares one position. Without placement info it falls back to x 0 and
      // a y of `height`.
      Placeable.PlacementScope.c(placementScope, placeable5, fabPlacementInfo != null ? fabPlacementInfo.left : 0,
        height - (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : 0));
    }
    // The work is done through the placement scope; the lambda's return value is only `Unit`.
    return Unit.INSTANCE;
  }
}
