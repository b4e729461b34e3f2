/*
 * Groups the top and bottom dividers of one layout, so callers reach both views through a single
 * ButtonBinding object.
 */
package app.core;

import eos.uptrade.ui_components.EosUiDivider;

public final class DividerBinding implements ButtonBinding
{
    public final EosUiDivider bottomDivider;
    public final EosUiDivider topDivider;
    
    public DividerBinding(final EosUiDivider topDivider, final EosUiDivider bottomDivider) {
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
