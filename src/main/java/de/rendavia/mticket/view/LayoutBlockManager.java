package de.rendavia.mticket.view;

import android.view.ViewGroup;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a LayoutBlockView for each layout block and adds it to the container view, in order
 * (twin of app.core.LayoutBlockContainer).
 */
public class LayoutBlockManager {
    private final BaseFragment mFragment;
    private final ViewGroup mContainer;
    private final boolean mHideHeadline;
    private final ArrayList<LayoutBlockView> mBlocks = new ArrayList<>();

    public LayoutBlockManager(BaseFragment fragment, ViewGroup container, boolean hideHeadline) {
        mFragment = fragment;
        mContainer = container;
        mHideHeadline = hideHeadline;
    }

    /** A null block is skipped. */
    public void addBlock(BaseLayoutBlock block) {
        if (block != null) {
            LayoutBlockView blockView = new LayoutBlockView(mContainer.getContext(), block, this, mFragment, mHideHeadline);
            mContainer.addView(blockView);
            mBlocks.add(blockView);
        }
    }

    public void addBlocks(List<BaseLayoutBlock> blocks) {
        for (BaseLayoutBlock block : blocks) {
            addBlock(block);
        }
    }

    public List<LayoutBlockView> getBlocks() {
        return mBlocks;
    }

    /** The field managers of all blocks, in block order. */
    public List<LayoutFieldManager> getFields() {
        List<LayoutFieldManager> fields = new ArrayList<>();
        for (LayoutBlockView block : mBlocks) {
            fields.addAll(block.getLayoutFieldManagerList());
        }
        return fields;
    }

    /** The block after the given one, or null for the last one. */
    public LayoutBlockView getNextLayoutBlock(LayoutBlockView block) {
        int index = mBlocks.indexOf(block) + 1;
        return index < mBlocks.size() ? mBlocks.get(index) : null;
    }

    public boolean hasVisibleChild() {
        for (LayoutBlockView block : mBlocks) {
            if (block.hasVisibleChild()) {
                return true;
            }
        }
        return false;
    }

    public void setLayoutFieldViewsDisabledTemporary(boolean disabled) {
        for (LayoutBlockView block : mBlocks) {
            block.setLayoutFieldViewsDisabledTemporary(disabled);
        }
    }

    /** Removes the block views from the container. */
    public void clear() {
        for (LayoutBlockView block : mBlocks) {
            mContainer.removeView(block);
        }
        mBlocks.clear();
    }
}
