/*
 * Runs a focus search from startNode and returns whether focus was granted. It first walks
 * startNode's own node and its focus-kind delegates, using stack when a node has several. When
 * that yields nothing, it walks the children depth-first with branches and delegates. A focusable
 * FocusTargetNode ends the search with FocusRequests.requestFocus, and a non-focusable one with
 * FocusSearch.enterChild. The result stays false when no target is found.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusedChildSearch extends Lambda implements Function0<Boolean>
{
  public final FocusRootNode startNode;

  public FocusedChildSearch(FocusRootNode startNode)
  {
    super(0);
    this.startNode = startNode;
  }

  // Finds the first focus target in the node itself or else among its children and
  // requests focus on it; if it cannot take focus, focus is passed on to one of its children.
  // 0x400 is the node kind of focus targets.
  @Override
  public final Boolean invoke()
  {
    Modifier.Node start = this.startNode;
    Modifier.Node current = start.node;
    ObjectVector stack = null;
    boolean result;
    while (true)
    {
      result = false;
      FocusFoundCallback callback = FocusFoundCallback.INSTANCE;
      FocusTargetNode node;
      enterChild:
      {
        requestFocus:
        {
          // current becomes null once the delegate walk of the start node runs out; only then are
          // the children searched. The node must be attached, or an IllegalStateException is
          // thrown.
          if (current == null)
          {
            Modifier.Node self = start.node;
            if (!self.isAttached)
            {
              String message = "visitChildren called on an unattached node".toString();
              throw new IllegalStateException(message);
            }
            Modifier.Node[] nodes = new Modifier.Node[16];
            ObjectVector branches = new ObjectVector<>();
            branches.items = nodes;
            branches.size = 0;
            Modifier.Node child = self.child;
            if (child == null)
            {
              NodeTraversal.addLayoutNodeChildren(branches, self);
            }
            else
            {
              branches.add(child);
            }
            while (branches.isNotEmpty())
            {
              Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.size - 1);
              // aggregateChildKindSet tells whether any node down this branch's child chain has
              // the focus kind. If none does, the chain is skipped and the branch's layout node
              // children are pushed instead.
              if ((branch.aggregateChildKindSet & 0x400) == 0)
              {
                NodeTraversal.addLayoutNodeChildren(branches, branch);
                continue;
              }
              // Walks the child chain to the first node of the focus kind and examines only that
              // node and its delegates. The break at the end leaves the chain even when no target
              // was found, so the search moves on to the next branch.
              for (; branch != null; branch = branch.child)
              {
                if ((branch.kindSet & 0x400) != 0)
                {
                  ObjectVector delegates = null;
                  while (branch != null)
                  {
                    if (branch instanceof FocusTargetNode)
                    {
                      node = (FocusTargetNode) branch;
                      if (node.fetchFocusProperties().canFocus)
                      {
                        break requestFocus;
                      }
                      break enterChild;
                    }
                    // With exactly one focus-kind delegate, the node is replaced by that delegate
                    // and re-examined. With two or more, the first delegate (held in branch) and
                    // each later one are pushed onto delegates, and the next node comes from
                    // NodeTraversal.pop, last pushed first.
                    if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingModifierNode)
                    {
                      Modifier.Node delegate = ((DelegatingModifierNode) branch).delegate;
                      int count = 0;
                      for (; delegate != null; delegate = delegate.child)
                      {
                        if ((delegate.kindSet & 0x400) != 0)
                        {
                          if (++count == 1)
                          {
                            branch = delegate;
                          }
                          else
                          {
                            if (delegates == null)
                            {
                              Modifier.Node[] delegateNodes = new Modifier.Node[16];
                              delegates = new ObjectVector<>();
                              delegates.items = delegateNodes;
                              delegates.size = 0;
                            }
                            if (branch != null)
                            {
                              delegates.add(branch);
                              branch = null;
                            }
                            delegates.add(delegate);
                          }
                        }
                      }
                      if (count == 1)
                      {
                        continue;
                      }
                    }
                    branch = NodeTraversal.pop(delegates);
                  }
                  break;
                }
              }
            }
            // Reached when branches empties without a target, leaving result false.
            break;
          }
          // Same delegate handling as in the child phase, but with current and stack; after a pop,
          // the outer loop restarts with the new current.
          if (!(current instanceof FocusTargetNode))
          {
            if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode)
            {
              Modifier.Node delegate = ((DelegatingModifierNode) current).delegate;
              int count = 0;
              for (; delegate != null; delegate = delegate.child)
              {
                if ((delegate.kindSet & 0x400) != 0)
                {
                  if (++count == 1)
                  {
                    current = delegate;
                  }
                  else
                  {
                    if (stack == null)
                    {
                      Modifier.Node[] stackNodes = new Modifier.Node[16];
                      stack = new ObjectVector<>();
                      stack.items = stackNodes;
                      stack.size = 0;
                    }
                    if (current != null)
                    {
                      stack.add(current);
                      current = null;
                    }
                    stack.add(delegate);
                  }
                }
              }
              if (count == 1)
              {
                continue;
              }
            }
            current = NodeTraversal.pop(stack);
            continue;
          }
          node = (FocusTargetNode) current;
          if (!node.fetchFocusProperties().canFocus)
          {
            break enterChild;
          }
        }
        result = FocusRequests.requestFocus(node);
        break;
      }
      // Reached through break enterChild when the found target has canFocus false: focus is passed
      // into its children, with 7 and callback passed on.
      result = FocusSearch.enterChild(node, 7, callback);
      break;
    }
    return result;
  }
}
