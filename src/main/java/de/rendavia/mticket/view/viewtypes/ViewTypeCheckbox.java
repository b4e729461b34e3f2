/*
 * Shows a layout field as a checkable list item and keeps the field's string value ("true" or
 * "false") in step with the widget. Clicks copy the widget state into the value, updateView copies
 * values back to the widget, and save/restore keep the checked flag in a Bundle. mCheckboxHolder
 * is only created in onCreateView, so isChecked, putJsonValue, resetError and updateView need that
 * call to have run first. One identifier also mirrors the checked state into shared preferences
 * and reads it back from there.
 */
package de.rendavia.mticket.view.viewtypes;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderCheckbox;
import de.rendavia.mticket.view.validator.RequiredValidator;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StateTags;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

public class ViewTypeCheckbox extends ViewType {
    /**
     * Key built from the Checkbox state-tag class name plus ".IS_CHECKED", then scoped again
     * through getStateTag, so that save and restore use the same key.
     */
    private static final String TAG_IS_CHECKED = StringHelper.concatClassName(StateTags.Checkbox.class, ".IS_CHECKED");
    private static final String TAG = "ViewTypeCheckbox";
    private EosUiViewHolderCheckbox mCheckboxHolder;

    public ViewTypeCheckbox(LayoutFieldManager layoutFieldManager, String viewTypeId) {
        super(layoutFieldManager, viewTypeId);
        addCheckboxValidator();
    }

    private void addCheckboxValidator() {
        // A RequiredValidator is added only for required fields and only when none is registered
        // yet (index below 0), so the field never gets a second one.
        if (isRequired() && getValidators().getValidatorIndexByClass(RequiredValidator.class) < 0) {
            String message = getContext().getString(StringIds.eos_ms_validator_checkbox);
            getValidators().add(new RequiredValidator(this, message));
        }
    }

    public boolean isChecked() {
        return mCheckboxHolder.isChecked();
    }

    @Override
    public boolean isEmpty(boolean isInFullValidation) {
        // Under full validation the checkbox is never reported empty, so an unchecked required box
        // can only fail in other validation runs.
        if (isInFullValidation) { //ignore fullValidation
            return false;
        }

        // Anything that does not parse as true counts as empty: "false", null, or a string such as
        // "yes" all give true here.
        return !Boolean.parseBoolean(getValueToValidate(isInFullValidation));
    }

    @Override
    protected void onViewClick(EosUiViewHolder viewHolder) {
        // For the prefill-personal-data identifier, the new checked state is stored in shared
        // preferences. Unchecking also clears the stored prefill field string, so nothing is left
        // to prefill from.
        if (this.iconIdentifier == "UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA"){
            if (!isChecked()){
                SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
                SharedPrefs.saveString(getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, null);
            } else {
                SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, true);
            }
        }
        // Clears any shown error first, then stores the widget's state as "true" or "false".
        resetError();
        setValue(String.valueOf(isChecked()));
    }

    @Override
    public void putJsonValue(JsonObject jsonRequestBlock, boolean isInFullValidation, boolean isOptionalValuesIncluded) {
        // Sends the widget's live checked state rather than the stored string value, and ignores
        // both validation flags.
        addPropertyToRequestBlock(jsonRequestBlock, isChecked());
    }

    @Override
    public void resetError() {
        super.resetError();
        getViewHolder().setErrorText(null);
    }

    @Override
    public void restoreInstanceState(Bundle savedState) {
        super.restoreInstanceState(savedState);
        // If the key is missing, Bundle.getBoolean returns false, so the box restores as
        // unchecked.
        boolean checked = savedState.getBoolean(getStateTag(ViewTypeCheckbox.class, TAG_IS_CHECKED));
        setCurrentValue(String.valueOf(checked));
        // Pushes the restored value straight to the widget with update source 1.
        updateView(getViewHolder(), String.valueOf(checked), 1);
    }

    @Override
    public void saveInstanceState(Bundle savedState) {
        super.saveInstanceState(savedState);
        savedState.putBoolean(getStateTag(ViewTypeCheckbox.class, TAG_IS_CHECKED), isChecked());
    }

    /**
     * The content flag "checked" sets the initial value; if it is absent, the value stays as it
     * was.
     */
    protected void setInitalState() {
        if (getModel().getContent().has("checked")) {
            setValue(String.valueOf(getModel().getContent().get("checked").getAsBoolean()));
        }
    }

    @Override
    public void setViewEnabled(boolean isEnabled) {
        super.setViewEnabled(isEnabled);
        // getViewHolder returns mCheckboxHolder, so before onCreateView only the base class
        // reacts.
        if (getViewHolder() != null) {
            mCheckboxHolder.setEnabled(isEnabled);
        }
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String value, int updateSource) {
        // updateSource 1: new value, 2: error text
        if (updateSource == 1 && value != null && value.length() > 0) {
            // For this identifier the shared preference wins over the passed value, with false as
            // the default, so the box shows what onViewClick last stored.
            if (this.iconIdentifier == "UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA"){
                mCheckboxHolder.setChecked(SharedPrefs.readBoolean(getContext(),MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA,false));
            } else {
                mCheckboxHolder.setChecked(Boolean.parseBoolean(value));
            }
        } else if (updateSource == 2) {
            viewHolder.setErrorText(value);
        }
    }

    @Override
    public void initValue() {
        // Do nothing
    }

    @Override
    public EosUiViewHolderCheckbox getViewHolder() {
        return mCheckboxHolder;
    }

    @Override
    protected EosUiViewHolderCheckbox onCreateView(LayoutInflater inflater, BaseLayoutField field) {
        // The backend feature picks a toggle style; otherwise the selection style is used.
        EosUiListItem item = new EosUiListItem(getContext(), null, BackendManager.getActiveBackend().hasFeatureDisplaySwitchesInsteadOfCheckboxes() ? MsThemeResources.eosUiListItemIconToggleStyle : MsThemeResources.eosUiListItemIconSelectionStyle);
        mCheckboxHolder = new EosUiViewHolderCheckbox(item);

        // Picks the left icon from iconIdentifier; any unknown identifier gets the generic "more"
        // icon.
        switch (this.iconIdentifier){
            case "personalization_property":
                mCheckboxHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_person));
                break;
            case "email_reminder":
                mCheckboxHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_email));
                break;
            case "external_url":
                mCheckboxHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_external_link));
                break;
            case "UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA":
                mCheckboxHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_idcard));
                break;
            default:
                mCheckboxHolder.setIconLeftDrawable(getContext().getResources().getDrawable(DrawableIds.eos_ui_ic_more));
        }

        mCheckboxHolder.setOnClickListener(this);

        // Set label.
        mCheckboxHolder.setHeadlineText(field.getLabel());

        // Runs last, once the holder exists and has its label, because setting a value can reach
        // updateView, which uses mCheckboxHolder.
        setInitalState();

        return mCheckboxHolder;
    }
}
