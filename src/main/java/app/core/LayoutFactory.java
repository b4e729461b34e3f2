/*
 * Declares one factory method that turns a NodeSpec and a Composer into an ActionListener.
 */
package app.core;

import androidx.compose.runtime.Composer;
public interface LayoutFactory
{
    ActionListener createLayout(NodeSpec node, Composer services);
}
