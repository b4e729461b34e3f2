/*
 * Runs one pointer-input pass over the attached node and tears the tracked state down again.
 * measureNodes turns a request into tracked entries through the position tracker and hit-tests
 * entries into a reused scratch list. It hands each non-empty result to the pointer handler, then
 * dispatches the changes and reports the outcome as bit flags. While a pass is running,
 * isMeasuring makes a nested call return 0 and makes disposeNodes do nothing.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutMeasureHelper {
   public boolean isMeasuring;
   public final androidx.compose.ui.node.e layoutNode;
   public final PointerHandler nodeMeasurer;
   public final LayoutPositionTracker cache;
   public final ScratchList scratchList;

   public LayoutMeasureHelper(androidx.compose.ui.node.e attachedNode) {
      Intrinsics.checkNotNullParameter(attachedNode, "root");
      this.layoutNode = attachedNode;
      this.nodeMeasurer = new PointerHandler(attachedNode.y.b);
      this.cache = new LayoutPositionTracker();
      this.scratchList = new ScratchList();
   }

   /**
    * Returns bit 1 when the handler dispatched something and bit 2 when some entry in a non-dirty
    * batch moved and was consumed. Both together give 3, and neither gives 0.
    */
   public final int measureNodes(PositionRequest request, Transform2 positionCalculator, boolean isTouchEvent) {
      ScratchList scratchList = this.scratchList;
      Intrinsics.checkNotNullParameter(positionCalculator, "positionCalculator");
      if (this.isMeasuring) {
         return 0;
      }
      try {
         this.isMeasuring = true;
         FontTable appliedBindings = this.cache.applyPositions(request, positionCalculator);
         Map<?, TrackedEntry> entries = appliedBindings.map;

         // Every entry is hit-tested when none of them needs measure or layout.
         boolean testAll = true;
         // If any entry needs measure or layout, only the entries that PointerChanges marks as
         // relevant are tested below.
         for (TrackedEntry entry : entries.values()) {
            if (entry.needsMeasure || entry.needsLayout) {
               testAll = false;
               break;
            }
         }

         PointerHandler handler = this.nodeMeasurer;
         for (TrackedEntry entry : entries.values()) {
            if (!testAll && !PointerChanges.isRelevantEntry(entry)) {
               continue;
            }
            // True when bit value 1 is set in the entry's flags; it is passed along with the
            // entry's position.
            boolean hitTestRequirement = PointerTypes.hasFlag(entry.flags, 1);
            this.layoutNode.C(entry.position, scratchList, hitTestRequirement, true);
            // scratchList is reused for every entry, so it is cleared after each dispatch to keep
            // results from mixing between entries.
            if (!scratchList.isEmpty()) {
               handler.dispatchPointerInput(entry.pointer, scratchList);
               scratchList.clear();
            }
         }

         handler.hitPathTracker.reset();
         int dispatched = handler.dispatchChanges(appliedBindings, isTouchEvent) ? 1 : 0;
         int consumed = 0;
         // A dirty batch never sets the consumed bit.
         if (!appliedBindings.dirty) {
            for (TrackedEntry entry : entries.values()) {
               Intrinsics.checkNotNullParameter(entry, "<this>");
               if (!Offsets.isEqual(PointerChanges.positionChange(entry, true), Offsets.ZERO) && entry.isConsumed()) {
                  consumed = 2;
                  break;
               }
            }
         }
         return consumed | dispatched;
      } finally {
         // Reset in finally, so an exception does not leave every later call returning 0.
         this.isMeasuring = false;
      }
   }

   /**
    * Does nothing during a pass. Otherwise it forgets all tracked entries and disposes every
    * hit-path entry before emptying the list.
    */
   public final void disposeNodes() {
      if (!this.isMeasuring) {
         this.cache.trackedEntries.clear();
         HitPathRoot root = this.nodeMeasurer.hitPathTracker;
         EntryVector entries = root.entries;
         int size = entries.size;
         if (size > 0) {
            Object[] content = entries.content;
            int i = 0;

            do {
               ((HitPathEntry) content[i]).dispose();
               ++i;
            } while (i < size);
         }

         root.entries.clear();
      }
   }
}
