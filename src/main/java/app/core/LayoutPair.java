/*
 * Immutable pair of a Timeline node and a TextLayoutResult, with an EMPTY instance holding two
 * nulls.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

public final class LayoutPair {
    public final Timeline node;
    public final TextLayoutResult modifier;
    public static final LayoutPair EMPTY = new LayoutPair(null, null);
    public LayoutPair(final Timeline node, final TextLayoutResult modifier) {
        this.node = node;
        this.modifier = modifier;
    }
    /**
     * Copies a pair field by field: mask bit 1 keeps the existing node instead of layoutNode, and
     * bit 2 keeps the existing modifier instead of layoutResult. Mask 3 gives an equal copy, and
     * mask 0 takes both new values.
     */
    public static LayoutPair copyOf(final LayoutPair layoutPair, final androidx.compose.ui.node.o layoutNode, final TextLayoutResult layoutResult, final int mask) {
        Timeline node;
        if ((mask & 0x1) != 0x0) {
            node = layoutPair.node;
        }
        else {
            node = layoutNode;
        }
        TextLayoutResult modifier;
        if ((mask & 0x2) != 0x0) {
            modifier = layoutPair.modifier;
        }
        else {
            modifier = layoutResult;
        }
        layoutPair.getClass();
        return new LayoutPair(node, modifier);
    }
}
