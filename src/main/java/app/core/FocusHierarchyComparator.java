/*
 * Orders FocusTargetNode objects by their place in the layout tree. Nodes that pass
 * FocusEligibility.isEligible sort before nodes that fail. Two eligible nodes on the same layout
 * node are equal; otherwise each layout node's y() chain is collected into an array, and the
 * arrays are compared from index 0, where the z() values of the first differing entries decide.
 * Null nodes, missing layout nodes, or chains that never differ throw.
 */
package app.core;

import androidx.compose.ui.focus.FocusTargetNode;

import java.util.Arrays;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHierarchyComparator implements Comparator {
   /**
    * Holds no state, so one shared instance serves every sort.
    */
   public static final FocusHierarchyComparator INSTANCE = new FocusHierarchyComparator();

   @Override
   public final int compare(Object first, Object second) {
      FocusTargetNode firstNode = (FocusTargetNode)first;
      FocusTargetNode secondNode = (FocusTargetNode)second;
      // index stays 0 until the path loop runs, so returning it before then signals equality.
      int index = 0;
      if (firstNode == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else if (secondNode == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else if (FocusEligibility.isEligible(firstNode) && FocusEligibility.isEligible(secondNode)) {
         // The layout node comes from the h_2 coordinator's h field; a missing coordinator counts
         // as a missing layout node.
         androidx.compose.ui.node.o firstCoordinator = firstNode.h_2;
         androidx.compose.ui.node.e firstLayoutNode;
         if (firstCoordinator != null) {
            firstLayoutNode = firstCoordinator.h;
         } else {
            firstLayoutNode = null;
         }

         if (firstLayoutNode != null) {
            androidx.compose.ui.node.o secondCoordinator = secondNode.h_2;
            androidx.compose.ui.node.e secondLayoutNode;
            if (secondCoordinator != null) {
               secondLayoutNode = secondCoordinator.h;
            } else {
               secondLayoutNode = null;
            }

            if (secondLayoutNode == null) {
               throw new IllegalStateException("Required value was null.".toString());
            } else if (!Intrinsics.areEqual(firstLayoutNode, secondLayoutNode)) {
               // Build both ancestor paths with the root first.
               androidx.compose.ui.node.e[] firstPath = new androidx.compose.ui.node.e[16];
               int firstSize = 0;

               while (firstLayoutNode != null) {
                  // Grows by doubling when full, for example 16 slots become 32 when a 17th entry
                  // arrives.
                  if (firstPath.length < firstSize + 1) {
                     firstPath = Arrays.copyOf(firstPath, Math.max(firstSize + 1, firstPath.length * 2));
                     Intrinsics.checkNotNullExpressionValue(firstPath, "copyOf(this, newSize)");
                  }

                  // Shifts the stored entries one slot right and puts the current node at index 0
                  // before following y(), so the chain is stored reversed: the starting layout
                  // node ends in the last slot.
                  if (firstSize != 0) {
                     ArrayHelpers.copyInto(firstPath, firstPath, 0 + 1, 0, firstSize);
                  }

                  firstPath[0] = firstLayoutNode;
                  firstLayoutNode = firstLayoutNode.y();
                  ++firstSize;
               }

               androidx.compose.ui.node.e[] secondPath = new androidx.compose.ui.node.e[16];
               int secondSize = 0;

               while (secondLayoutNode != null) {
                  if (secondPath.length < secondSize + 1) {
                     secondPath = Arrays.copyOf(secondPath, Math.max(secondSize + 1, secondPath.length * 2));
                     Intrinsics.checkNotNullExpressionValue(secondPath, "copyOf(this, newSize)");
                  }

                  if (secondSize != 0) {
                     ArrayHelpers.copyInto(secondPath, secondPath, 0 + 1, 0, secondSize);
                  }

                  secondPath[0] = secondLayoutNode;
                  secondLayoutNode = secondLayoutNode.y();
                  ++secondSize;
               }

               // last is the shorter chain's final index; chain sizes 4 and 6 give last = 3.
               for(int last = Math.min(firstSize - 1, secondSize - 1); index <= last; ++index) {
                  if (!Intrinsics.areEqual(firstPath[index], secondPath[index])) {
                     return Intrinsics.compare(firstPath[index].z(), secondPath[index].z());
                  }

                  // Stopping at last keeps reads inside both arrays; if no entry differed by then,
                  // control reaches the exception below.
                  if (index == last) {
                     break;
                  }
               }

               throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.".toString());
            } else {
               return index;
            }
         } else {
            throw new IllegalStateException("Required value was null.".toString());
         }
      } else if (FocusEligibility.isEligible(firstNode)) {
         return -1;
      } else {
         if (FocusEligibility.isEligible(secondNode)) {
            return 1;
         }

         // Neither node is eligible, so they compare equal.
         return index;
      }
   }
}
