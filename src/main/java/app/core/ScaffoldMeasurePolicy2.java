package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures and places the top bar, snackbar, FAB, bottom bar and main content inside layoutWidth
 * by layoutHeight. The FAB must be measured before the bottom bar, because its placement is passed
 * into the bottom bar content. The bottom bar height is needed for the FAB and snackbar offsets
 * and the content.
 */
public final class ScaffoldMeasurePolicy2 extends i05 implements pm3 {
  public final ComposableContentProvider subcomposer;
  public final dn3 <StateMachineApi, Integer, rba> topBarContent;
  public final dn3 <StateMachineApi, Integer, rba> snackbarContent;
  public final dn3 <StateMachineApi, Integer, rba> fabContent;
  public final int fabPlacement;
  public final int layoutWidth;
  public final boolean fabDocked;
  public final int layoutHeight;
  public final long constraints;
  public final dn3 <StateMachineApi, Integer, rba> bottomBarContent;
  public final int contentColor;
  public final fn3 <xo6, StateMachineApi, Integer, rba> mainContent;

  public ScaffoldMeasurePolicy2(ComposableContentProvider subcomposer,
    dn3 <? super StateMachineApi, ? super Integer, rba> topBarContent,
    dn3 <? super StateMachineApi, ? super Integer, rba> snackbarContent,
    dn3 <? super StateMachineApi, ? super Integer, rba> fabContent,
    int fabPlacement, int layoutWidth, boolean fabDocked, int layoutHeight, long constraints,
    dn3 <? super StateMachineApi, ? super Integer, rba> bottomBarContent,
    int contentColor, fn3 <? super xo6, ? super StateMachineApi, ? super Integer, rba> mainContent) {
    super(1);
    this.subcomposer = subcomposer;
    this.topBarContent = (dn3 <StateMachineApi, Integer, rba>) topBarContent;
    this.snackbarContent = (dn3 <StateMachineApi, Integer, rba>) snackbarContent;
    this.fabContent = (dn3 <StateMachineApi, Integer, rba>) fabContent;
    this.fabPlacement = fabPlacement;
    this.layoutWidth = layoutWidth;
    this.fabDocked = fabDocked;
    this.layoutHeight = layoutHeight;
    this.constraints = constraints;
    this.bottomBarContent = (dn3 <StateMachineApi, Integer, rba>) bottomBarContent;
    this.contentColor = contentColor;
    this.mainContent = (fn3 <xo6, StateMachineApi, Integer, rba>) mainContent;
  }

  @Override
  public final Object L(Object receiver) {
    d47.a placementScope = (d47.a) receiver;

    List <TimetableSource> topBarPlaceables = subcomposer.composeContents(ScaffoldSlot.TopBar, topBarContent);
    ArrayList topBarMeasurables = new ArrayList(topBarPlaceables.size());
    int topBarMeasurablesSize = topBarPlaceables.size();
    for (int index = 0; index < topBarMeasurablesSize; index++) {
      TimetableSource measurable = topBarPlaceables.get(index);
      topBarMeasurables.add(measurable.fetchAt(constraints));
    }
    // tallest top bar
    d47 tallestTopBar = null;
    if (!topBarMeasurables.isEmpty()) {
      tallestTopBar = (d47) topBarMeasurables.get(0);
      int maxHeight = tallestTopBar.b_3;
      int lastIndex = ListUtils.lastIndex(topBarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        d47 candidate = (d47) topBarMeasurables.get(index);
        if (maxHeight < candidate.b_3) {
          tallestTopBar = candidate;
          maxHeight = candidate.b_3;
        }
      }
    }
    // Only the tallest top bar counts; an empty slot gives 0, so the content starts at the top
    // edge.
    int topBarHeight = tallestTopBar != null ? tallestTopBar.b_3 : 0;

    List <TimetableSource> snackbarPlaceables = this.subcomposer.composeContents(ScaffoldSlot.Snackbar, this.snackbarContent);
    ArrayList snackbarMeasurables = new ArrayList(snackbarPlaceables.size());
    int snackbarMeasurablesSize = snackbarPlaceables.size();
    for (int index = 0; index < snackbarMeasurablesSize; index++) {
      TimetableSource measurable2 = snackbarPlaceables.get(index);
      snackbarMeasurables.add(measurable2.fetchAt(constraints));
    }
    // tallest snackbar
    d47 tallestSnackbar = null;
    if (!snackbarMeasurables.isEmpty()) {
      tallestSnackbar = (d47) snackbarMeasurables.get(0);
      int maxHeight = tallestSnackbar.b_3;
      int lastIndex = ListUtils.lastIndex(snackbarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        d47 candidate = (d47) snackbarMeasurables.get(index);
        if (maxHeight < candidate.b_3) {
          maxHeight = candidate.b_3;
          tallestSnackbar = candidate;
        }
      }
    }
    int snackbarHeight = tallestSnackbar != null ? tallestSnackbar.b_3 : 0;

    List <TimetableSource> fabPlaceables = this.subcomposer.composeContents(ScaffoldSlot.Fab, this.fabContent);
    ArrayList fabMeasurables = new ArrayList(fabPlaceables.size());
    int fabPlacementValue = fabPlaceables.size();
    for (int index = 0; index < fabPlacementValue; index++) {
      TimetableSource measurable3 = fabPlaceables.get(index);
      fabMeasurables.add(measurable3.fetchAt(constraints));
    }
    // Stays null when there is no FAB or when its widest or tallest measurement is 0. The bottom
    // bar then receives null, and no FAB offset is computed.
    PlacementInfo fabPlacementInfo;
    if (!fabMeasurables.isEmpty()) {
      // widest FAB
      d47 widestFab = null;
      if (!fabMeasurables.isEmpty()) {
        widestFab = (d47) fabMeasurables.get(0);
        int maxWidth = widestFab.a_4;
        int lastIndex = ListUtils.lastIndex(fabMeasurables);
        for (int index = 1; index <= lastIndex; index++) {
          d47 candidate = (d47) fabMeasurables.get(index);
          if (maxWidth < candidate.a_4) {
            maxWidth = candidate.a_4;
            widestFab = candidate;
          }
        }
      }
      int fabWidth = widestFab != null ? widestFab.a_4 : 0;
      // tallest FAB
      d47 tallestFab = null;
      if (!fabMeasurables.isEmpty()) {
        tallestFab = (d47) fabMeasurables.get(0);
        int maxHeight = tallestFab.b_3;
        int lastIndex = ListUtils.lastIndex(fabMeasurables);
        for (int index = 1; index <= lastIndex; index++) {
          d47 candidate = (d47) fabMeasurables.get(index);
          if (maxHeight < candidate.b_3) {
            maxHeight = candidate.b_3;
            tallestFab = candidate;
          }
        }
      }
      int fabHeight = tallestFab != null ? tallestFab.b_3 : 0;
      if (fabWidth != 0 && fabHeight != 0) {
        // placement 1 puts the FAB at the end side, otherwise it is centered
        int fabLeft = fabPlacement == 1
          ? subcomposer.getLayoutDirection() == Direction.Ltr
            ? layoutWidth - subcomposer.toPixels(ComposeHelpers2.FAB_SPACING) - fabWidth
            : subcomposer.toPixels(ComposeHelpers2.FAB_SPACING)
          : (layoutWidth - fabWidth) / 2;
        // Example: layoutWidth 1080, fabWidth 168, spacing 48px. At the end side in LTR, 1080 − 48
        // − 168 = 864; at the end side in RTL, 48; centered, (1080 − 168) / 2 = 456.
        fabPlacementInfo = new PlacementInfo(fabLeft, fabHeight);
      } else {
        fabPlacementInfo = null;
      }
    } else {
      fabPlacementInfo = null;
    }

    // The FAB placement is handed to the bottom bar content, which is why the FAB slot is measured
    // first.
    List <TimetableSource> bottomBarPlaceables = this.subcomposer.composeContents(ScaffoldSlot.BottomBar,
      gb1.c(1529070963, new ComposableContent2(fabPlacementInfo, this.bottomBarContent, this.contentColor), true));
    ArrayList bottomBarMeasurables = new ArrayList(bottomBarPlaceables.size());
    int bottomBarMeasurablesSize = bottomBarPlaceables.size();
    for (int index = 0; index < bottomBarMeasurablesSize; index++) {
      TimetableSource measurable5 = bottomBarPlaceables.get(index);
      bottomBarMeasurables.add(measurable5.fetchAt(constraints));
    }
    // tallest bottom bar
    d47 tallestBottomBar = null;
    if (!bottomBarMeasurables.isEmpty()) {
      tallestBottomBar = (d47) bottomBarMeasurables.get(0);
      int maxHeight = tallestBottomBar.b_3;
      int lastIndex = ListUtils.lastIndex(bottomBarMeasurables);
      for (int index = 1; index <= lastIndex; index++) {
        d47 candidate = (d47) bottomBarMeasurables.get(index);
        if (maxHeight < candidate.b_3) {
          maxHeight = candidate.b_3;
          tallestBottomBar = candidate;
        }
      }
    }
    int bottomBarHeight = tallestBottomBar != null ? tallestBottomBar.b_3 : 0;

    Integer fabOffsetFromBottom;
    if (fabPlacementInfo != null) {
      int fabInfoHeight = fabPlacementInfo.height;
      int offset;
      // Example: FAB height 168, spacing 48. With no bottom bar the offset is 48 + 168 = 216.
      // Docked on a 150 bar it is 84 + 150 = 234, so half the FAB overlaps the bar. Not docked, it
      // is 48 + 168 + 150 = 366.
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
    // The snackbar sits above the FAB if there is one, otherwise above the bottom bar. Example:
    // snackbar 120 with FAB offset 216 gives 336; with no FAB and a 150 bar it gives 270. A
    // snackbar of height 0 gives 0.
    int snackbarOffsetFromBottom = snackbarHeight != 0
      ? snackbarHeight + (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : bottomBarHeight)
      : 0;
    int height = this.layoutHeight;
    // Only the top bar is subtracted; the bottom bar overlaps the content, whose lambda receives
    // bottomBarHeight instead. Example: 1920 − 200 = 1720.
    int bodyContentHeight = height - topBarHeight;

    List <TimetableSource> contentPlaceables = this.subcomposer.composeContents(ScaffoldSlot.MainContent,
      gb1.c(-1132241596, new ComposableContent(this.subcomposer, bottomBarHeight, this.mainContent, this.contentColor), true));
    long contentConstraints = ConstraintUtils.copy(this.constraints, 0, 0, 0, bodyContentHeight, 7);
    ArrayList contentMeasurables = new ArrayList(contentPlaceables.size());
    int contentMeasurablesSize = contentPlaceables.size();
    for (int index = 0; index < contentMeasurablesSize; index++) {
      TimetableSource measurable7 = contentPlaceables.get(index);
      contentMeasurables.add(measurable7.fetchAt(contentConstraints));
    }

    // Placement order sets drawing order: content first, then top bar, snackbar and bottom bar,
    // with the FAB last and on top.
    int contentMeasurablesSizeupdatedMeasurablesSize = contentMeasurables.size();
    for (int index = 0; index < contentMeasurablesSizeupdatedMeasurablesSize; index++) {
      d47 placeable = (d47) contentMeasurables.get(index);
      d47.a.c(placementScope, placeable, 0, topBarHeight);
    }
    int topBarMeasurablesSizeupdatedMeasurablesSize = topBarMeasurables.size();
    for (int index = 0; index < topBarMeasurablesSizeupdatedMeasurablesSize; index++) {
      d47 placeable2 = (d47) topBarMeasurables.get(index);
      d47.a.c(placementScope, placeable2, 0, 0);
    }
    int snackPlaceablesSizeupdatedMeasurablesSize = snackbarMeasurables.size();
    for (int index = 0; index < snackPlaceablesSizeupdatedMeasurablesSize; index++) {
      d47 placeable3 = (d47) snackbarMeasurables.get(index);
      d47.a.c(placementScope, placeable3, 0, height - snackbarOffsetFromBottom);
    }
    int bottomMeasurableSizeupdatedMeasurablesSize = bottomBarMeasurables.size();
    for (int index = 0; index < bottomMeasurableSizeupdatedMeasurablesSize; index++) {
      d47 placeable4 = (d47) bottomBarMeasurables.get(index);
      d47.a.c(placementScope, placeable4, 0, height - bottomBarHeight);
    }
    int fabPlaceablesSizeupdatedMeasurablesSize = fabMeasurables.size();
    for (int index = 0; index < fabPlaceablesSizeupdatedMeasurablesSize; index++) {
      d47 placeable5 = (d47) fabMeasurables.get(index);
      // All FAB placeables share one position; without placement info they go to x 0 at the bottom
      // edge.
      d47.a.c(placementScope, placeable5, fabPlacementInfo != null ? fabPlacementInfo.left : 0,
        height - (fabOffsetFromBottom != null ? fabOffsetFromBottom.intValue() : 0));
    }
    return rba.a;
  }
}
