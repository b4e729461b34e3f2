package de.rendavia.mticket.view.viewtypes.content;

import android.view.View;

import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.regex.Pattern;

/**
 * "visibleif": {"type": "condition", "field": ..., "pattern": ...}: the field is shown while the
 * value of the named field of the same block contains a match of the pattern. A hidden field has
 * its value cleared so it is not submitted.
 */
public class VisibleIfCondition extends VisibleIf implements LayoutFieldManager.OnFieldValueChangedListener {
    private final Pattern mPattern;
    private final LayoutFieldManager mEqualToField;

    public VisibleIfCondition(ViewType viewType, String fieldName, Pattern pattern) {
        super(viewType);
        this.mPattern = pattern;
        this.mEqualToField = viewType.getLayoutFieldManager().getBlock().getFieldByName(fieldName);
        if (mEqualToField != null) {
            mEqualToField.addOnFieldValueChangedListener(this);
        }
    }

    @Override
    public boolean isVisible() {
        final String value = mEqualToField == null || mEqualToField.getViewType() == null ? null
                : mEqualToField.getViewType().getValue();
        final boolean visible = value != null && mPattern.matcher(value).find();
        if (getViewType().getViewHolder() != null) {
            getViewType().getViewHolder().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (!visible && getViewType().hasValue()) {
            getViewType().forceSetValue(null);
        }
        return visible;
    }

    @Override
    public void onFieldValueChanged(LayoutFieldManager layoutFieldManager) {
        getViewType().resetError();
        isVisible();
    }
}
