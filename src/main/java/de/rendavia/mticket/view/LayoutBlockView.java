/*
 * Android view that renders one layout block: a container inflated from a layout, one
 * LayoutFieldManager per field given that container, an optional hint text and an optional
 * headline. The constructor runs these steps in a set order, then tells each kept field view type
 * that its view exists. The kept managers form the list used for lookups by name, visibility
 * checks and temporary disabling. The next block is found through the LayoutBlockManager.
 */
package de.rendavia.mticket.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.viewtypes.IViewTypePersonalizationSwitch;

import eos.IdResources;
import eos.LayoutIds;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;

/**
 * Create a view which represents a layout block.
 */
public class LayoutBlockView extends LinearLayout {

    private static final String TAG = LayoutBlockView.class.getSimpleName();

    /**
     * Reference to container view
     */
    private final LinearLayout content;

    private BaseFragment mFragment = null;
    private ArrayList<LayoutFieldManager> mViewList = null;
    /**
     * Persoswitch for this LayoutBlockView if it exists.
     */
    private IViewTypePersonalizationSwitch mPersoSwitch = null;

    /**
     * Reference to BaseLayoutBlock.
     */
    private BaseLayoutBlock mModel;

    /**
     * Reference to LayoutBlockManager.
     */
    private LayoutBlockManager mLayoutBlockManager;

    private FrameLayout headline;

    /**
     * Create Layout Block.
     */
    public LayoutBlockView(Context context, BaseLayoutBlock model, LayoutBlockManager layoutBlockManager,
                           BaseFragment baseFragment, boolean hideHeadline) {
        super(context);
        mModel = model;
        mLayoutBlockManager = layoutBlockManager;
        mFragment = baseFragment;

        // A freshly built view normally has no layout params, so new ones are made; either way,
        // width is forced to match parent and height to wrap content.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
        setClipToPadding(false);

        // The container is inflated without a root, so its layout params are set by hand on the
        // next line.
        content = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.eos_ms_tickeos_layoutblock_default_no_bg, null, false);
        content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headline = (FrameLayout) content.findViewById(IdResources.tickeos_layoutblock_headLine);
        if (hideHeadline) {
            headline.setVisibility(GONE);
        }
        addView(content);
        // Fields are built before the headline decision because hasVisibleChild needs the filled
        // manager list.
        createFieldViews(context, model);
        createHintView();
        // insertHeadline itself adds a view only when the model has a headline, so a visible child
        // alone adds none.
        if (mModel.hasHeadline() || hasVisibleChild()) {
            insertHeadline(context, model);
        }
        // This runs last, after the hint and headline are in place.
        notifyViewCreated();
    }

    /**
     * Go through all fields and create the field views inside the layout block.
     */
    private void createFieldViews(Context context, BaseLayoutBlock model) {
        // Only managers whose view type asks to be added are kept, and null fields are skipped. A
        // personalization switch is recorded even when its manager is not kept, and the last one
        // found wins.
        mViewList = new ArrayList<>(model.getFields().size());
        for (BaseLayoutField field : mModel.getFields()) {
            if (field == null) {
                continue;
            }
            final LayoutFieldManager fieldManager = new LayoutFieldManager(context, mFragment, field, this, content);
            if (fieldManager.getViewType().shouldBeAddedToLayoutBlockView()) {
                mViewList.add(fieldManager);
            }
            if (fieldManager.getViewType() instanceof IViewTypePersonalizationSwitch) {
                mPersoSwitch = (IViewTypePersonalizationSwitch) fieldManager.getViewType();
            }
        }
    }

    private void createHintView() {
        final String hintText = mModel.getHintText();
        if (mModel.hasHintText()) {
            // The hint is inflated against this view for its layout params but not attached, then
            // appended to the content container.
            TextView hintTextView = (TextView) LayoutInflater.from(getContext()).inflate(LayoutIds.eos_ms_tickeos_layoutblock_default_hint, this, false);
            hintTextView.setText(hintText);
            content.addView(hintTextView);
        }
    }

    /**
     * Add headline to view.
     */
    private void insertHeadline(Context context, BaseLayoutBlock model) {
        if (mModel.hasHeadline()) {
            EosUiText headlineView = (EosUiText) LayoutInflater.from(context).inflate(LayoutIds.eos_ms_tickeos_layoutblock_default_headline, null, false);
            headlineView.setText(model.getHeadline());
            // Placed at index 0 so it precedes the other children of the headline frame, or of the
            // content container when the frame is missing.
            if (headline != null) {
                headline.addView(headlineView, 0);
            } else {
                content.addView(headlineView, 0);
            }
        }
    }

    private void notifyViewCreated() {
        for (LayoutFieldManager layoutFieldManager : mViewList) {
            layoutFieldManager.getViewType().onViewCreated();
        }
    }

    /**
     * Return the LayoutFieldManager by name, or null if not found.
     */
    public LayoutFieldManager getFieldByName(String fieldName) {
        // Linear search that returns the first kept manager whose model name matches; fields
        // dropped in createFieldViews are never found.
        final ArrayList<LayoutFieldManager> fieldManagerList = mViewList;
        final int len = fieldManagerList.size();
        LayoutFieldManager f;
        for (int i = 0; i < len; i++) {
            f = fieldManagerList.get(i);
            if (f != null && f.getModel() != null && fieldName.equals(f.getModel().getName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * @return the fragment
     */
    public BaseFragment getFragment() {
        return mFragment;
    }

    /**
     * @return the layoutFieldManagerList
     */
    public List<LayoutFieldManager> getLayoutFieldManagerList() {
        // Returns the live list, so changes made by callers affect this view's lookups.
        return mViewList;
    }

    /**
     * @return the BaseLayoutBlock model
     */
    public BaseLayoutBlock getModel() {
        return mModel;
    }

    /**
     * @return next LayoutBlockView if available
     */
    public LayoutBlockView getNext() {
        return mLayoutBlockManager.getNextLayoutBlock(this);
    }

    /**
     * @return the persoSwitch
     */
    public IViewTypePersonalizationSwitch getPersoSwitch() {
        return mPersoSwitch;
    }

    /**
     * @return true if any field within this layout block should be displayed
     */
    public boolean hasVisibleChild() {
        // The list is null only before createFieldViews has run.
        if (mViewList == null)
            return false;

        for (LayoutFieldManager field : mViewList) {
            // A field counts only when it has a view and its view type is configured as visible.
            if (field.hasView() && field.getViewType().isVisibleConfigured()) {
                return true;
            }
        }
        return false;
    }

    public void setLayoutFieldViewsDisabledTemporary(boolean temporarily) {
        if (mViewList == null)
            return;
        // Forwards the flag to each kept field's view type.
        for (LayoutFieldManager layoutFieldManager : mViewList) {
            layoutFieldManager.getViewType().setViewDisabledTemporary(temporarily);
        }
    }
}
