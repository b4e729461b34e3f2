/*
 * Edits a whole-number quantity with a number stepper in a list item, with no dialog despite the
 * name. onCreateView reads the "min" and "max" bounds from the model content, configures the
 * stepper, and starts it at the minimum. Each stepper change is stored through setValue.
 * putJsonValue writes the current value into the request block. For example, with min 1 and max 5,
 * the stepper starts at 1 and a required field defaults to "1".
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItemNumberStepper;

import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiListItem;

public class ViewTypeDialogQuantity extends ViewType {

    private static final String KEY_MAX = "max";
    private static final String KEY_MIN = "min";

    private int mMaxValue;

    private EosUiViewHolderListItemNumberStepper mHolder;
    private int mMinValue;

    public ViewTypeDialogQuantity(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
    }

    /**
     * mMinValue is only set in onCreateView. Until the view is created, a required field's default
     * here is "0".
     */
    @Override
    protected String getDefaultValue() {
        if (getLayoutFieldManager().isRequired()) {
            return String.valueOf(mMinValue);
        }

        return super.getDefaultValue();
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField baseLayoutField) {
        EosUiListItem listItem = new EosUiListItem(getContext(), null, MsThemeResources.eosUiListItemIconStepperStyle);

        mHolder = new EosUiViewHolderListItemNumberStepper(listItem);

        // Both keys are read with getAsInt, so the bounds must be numbers in the field's content.
        mMinValue = getModel().getContent().get(KEY_MIN).getAsInt();
        mMaxValue = getModel().getContent().get(KEY_MAX).getAsInt();

        mHolder.setHeadlineText(baseLayoutField.getLabel());
        mHolder.setStepperMinValue(mMinValue);
        mHolder.setStepperMaxValue(mMaxValue);
        mHolder.setValueInt(mMinValue);

        // The stepper's int is stored as its decimal string; stepping to 3 stores "3".
        listItem.setNumberStepperListener(value -> {
            setValue(String.valueOf(value), false);
        });

        return mHolder;
    }

    @Override
    protected void onViewClick(EosUiViewHolder holder) {
        // nothing
    }

    /**
     * The current value is always added; the includeEmpty flag is not consulted here.
     */
    @Override
    public void putJsonValue(final JsonObject requestPropertyBlock, final boolean includeEmpty, boolean includeExtended) {
        addPropertyToRequestBlock(requestPropertyBlock, getValue());
    }

    @Override
    protected void updateView(EosUiViewHolder eosUiViewHolder, String value, int source) {
        super.updateView(eosUiViewHolder, value, source);

        eosUiViewHolder.setHeadlineText(getModel().getLabel());

        // The headline is always restored to the label, but the value text is only rewritten when
        // source is 1.
        if (source == 1) {
            eosUiViewHolder.setValueText(value);
        }
    }
}
