/*
 * Computes offset bounds by walking a graph of DependencyNode objects recursively. findMinOffset
 * follows each node's dependencies that belong to a different run, adding the child's margin to
 * the offset passed in. When it reaches the end node of a run, it also steps back to that run's
 * start by subtracting the run's wrap dimension. findMaxOffset mirrors this, stepping from a run's
 * start to its end and adding the wrap dimension. A node in a BarrierRun ends the walk and returns
 * its offset unchanged.
 */
package app.core;

import java.util.ArrayList;

public final class TimingGraph {
   public GraphNode startNode;
   public ArrayList<GraphNode> nodes;

   public static long findMinOffset(DependencyNode start, long initialMinOffset) {
      GraphNode groupBoundary = start.run;
      if(groupBoundary instanceof BarrierRun) {
         return initialMinOffset;
      } else {
         ArrayList range = start.dependencies;
         int n = range.size();

         long minOffset;
         int index = 0;
         for(minOffset = initialMinOffset; index < n; ++index) {
            Attachable child = (Attachable)range.get(index);
            if(child instanceof DependencyNode) {
               DependencyNode childDst = (DependencyNode)child;
               if(childDst.run != groupBoundary) {
                  // The child offset is the incoming offset plus the child's margin, so offsets
                  // accumulate along a path rather than from the running minimum; a child with
                  // margin 8 reached at 0 is explored at 8.
                  minOffset = Math.min(minOffset, findMinOffset(childDst, childDst.margin + initialMinOffset));
               }
            }
         }

         if(start == groupBoundary.end) {
            long offset = groupBoundary.getWrapDimension();
            DependencyNode boundaryStart = groupBoundary.start;
            offset = initialMinOffset - offset;
            // Example: at offset 0, on a run with wrap dimension 100 and start margin 5, the run
            // start is explored at -100, and -105 is also a candidate.
            minOffset = Math.min(Math.min(minOffset, findMinOffset(boundaryStart, offset)), offset - boundaryStart.margin);
         }

         return minOffset;
      }
   }

   public static long findMaxOffset(DependencyNode start, long initialMaxOffset) {
      GraphNode groupBoundary = start.run;
      if(groupBoundary instanceof BarrierRun) {
         return initialMaxOffset;
      } else {
         ArrayList range = start.dependencies;
         int n = range.size();

         long maxOffset;
         int index = 0;
         for(maxOffset = initialMaxOffset; index < n; ++index) {
            Attachable child = (Attachable)range.get(index);
            if(child instanceof DependencyNode) {
               DependencyNode childDst = (DependencyNode)child;
               if(childDst.run != groupBoundary) {
                  maxOffset = Math.max(maxOffset, findMaxOffset(childDst, childDst.margin + initialMaxOffset));
               }
            }
         }

         if(start == groupBoundary.start) {
            long offset = groupBoundary.getWrapDimension();
            DependencyNode boundaryEnd = groupBoundary.end;
            offset = initialMaxOffset + offset;
            maxOffset = Math.max(Math.max(maxOffset, findMaxOffset(boundaryEnd, offset)), offset - boundaryEnd.margin);
         }

         return maxOffset;
      }
   }
}
