/*
 * Finds the first NodeProvider among the modifier nodes of a root layout node and wraps the node
 * it provides in a new NodeTree. The walk follows f links from rootNode.y.e; at each node whose c
 * has bit 8 it searches depth-first, entering a container with one matching child directly and
 * stacking several in a GrowableList.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNodeFinder {
 public final androidx.compose.ui.node.e rootNode;

 public FirstNodeFinder(androidx.compose.ui.node.e rootNode) {
  Intrinsics.checkNotNullParameter(rootNode, "rootNode");
  this.rootNode = rootNode;
 }

 public final NodeTree createTraversal() {
  androidx.compose.ui.node.e rootNode = this.rootNode;
  androidx.compose.ui.Modifier.Node circuitParent = rootNode.y.e;
  androidx.compose.ui.Modifier.Node firstNode = null;
  // If the starting node's d_3 lacks bit 8 nothing is searched, firstNode stays null and the check
  // below throws.
  if ((circuitParent.d_3 & 8) != 0) {
            search:
   for (; circuitParent != null; circuitParent = circuitParent.f) {
    if ((circuitParent.c & 8) != 0) {
     androidx.compose.ui.Modifier.Node current = circuitParent;
     GrowableList pending = null;
                while (current != null) {
      if (current instanceof NodeProvider) {
       firstNode = current;
       break search;
      }
      // a container with exactly one matching child is entered directly
      if ((current.c & 8) != 0 && current instanceof NodeContainer) {
       androidx.compose.ui.Modifier.Node child = ((NodeContainer) current).head;
       int matches = 0;
       for (; child != null; child = child.f) {
        if ((child.c & 8) != 0) {
         matches = matches + 0x1;
         if (matches == 1) {
          current = child;
         } else {
          // Second match, e.g. children flagged 8, 0, 8: the first child held in current moves to
          // the list together with the second one.
          if (pending == null) {
           androidx.compose.ui.Modifier.Node[] items = new androidx.compose.ui.Modifier.Node[16];
                                pending = new GrowableList<>();
           pending.items = items;
           pending.size = 0;
          }
          if (current != null) {
                                pending.add(current);
           current = null;
          }
          pending.add(child);
         }
        }
       }
       if (matches == 1) {
        continue;
       }
      }
      // Zero or several matches: continue from the pending list.
      current = NodeChains.pop(pending);
     }
    }
    if ((circuitParent.d_3 & 8) == 0) {
     break;
    }
   }
  }
  Intrinsics.checkNotNull(firstNode);
  androidx.compose.ui.Modifier.Node node = ((NodeProvider) firstNode).provideNode();
  NodeConfig config = new NodeConfig();
  return new NodeTree(node, false, rootNode, config);
 }
}
