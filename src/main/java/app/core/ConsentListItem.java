/*
 * Controls one customer-consent form field that is shown as a list item which may carry a switch.
 * The constructor may add a required-value validator; createView then builds the item, sends its
 * clicks back to this controller and shows the saved value. A click runs onAction, which stores
 * "true" or "false"; applyToView pushes values back into the switch or the helper text, and
 * writeState saves the switch position as a JSON boolean. view3 is assigned only in createView, so
 * onAction, writeState, clearValue and applyToView need createView to have run first.
 */
package app.core;

import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

import eos.uptrade.ui_components.EosUiListItemCustomerConsent;

import java.util.Objects;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.helper.SpanUtils;

/**
 * Controller for a customer consent switch field.
 */
public class ConsentListItem extends FormFieldController {

    /** Holder of the input field's view */
    public CustomerConsentItemHolder view3;

    /**
     * Creates the controller for the given field.
     * 
     * @param aField
     *            layout's field
     */
    public ConsentListItem(TicketView aField) {
        super(aField);

        // A required field gets a RequiredFieldValidator only when the validator list reports no
        // special item, so the list never gets both.
        if (isRequired()) {
            ItemList2 validators = this.validators;
            boolean hasMmaFlagCheck = validators.indexOfSpecialItem() >= 0;

            if (!hasMmaFlagCheck) {
                String errorMessage = getContext2().getString(R.string.eos_ms_validator_checkbox);
                validators.add(new RequiredFieldValidator(this, errorMessage));
            }
        }
    }

    @Override
    public final void applyDefault() {
    }
    
    @Override
    public final InputFieldView createView(LayoutInflater aLayoutInflater, BaseLayoutField aField) {
        final EosUiListItemCustomerConsent inflated = new EosUiListItemCustomerConsent(getContext2(), null, 0);
        
        view3 = new CustomerConsentItemHolder(inflated);

        // The padding dimension is a float in pixels; Math.round makes it the int that setPadding
        // takes, applied to the bottom only.
        final int paddingBottom = Math
                .round(aLayoutInflater.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal));
        view3.item.setPadding(0, 0, 0, paddingBottom); 

        // Clicks reach this controller through the switch when the item has one, and otherwise
        // through the holder's action listener; either way onAction runs.
        if (view3.item.getHasSwitch()) {
        	SwitchCompat switchView = view3.item.getSwitchView();
        	Objects.requireNonNull(switchView);
        	switchView.setOnClickListener(this);
        } else {
        	view3.setOnActionClickListener(this);
        }

        // The label is chosen in order: the HTML label if it is marked as graphic, otherwise the
        // plain label wrapped in an anchor when a URL is set, otherwise the plain label. Example:
        // URL "x" and label "Terms" give <a href="x">Terms</a>.
        StringBuilder a = new StringBuilder();
        if (aField.isLabelHtmlGraphic()) {
            a.append(aField.getLabelHtml());
        } else if (aField.parseContent().getUrl() != null) {
            final String dpLink = aField.parseContent().getUrl();
            a.append("<a href=\"").append(dpLink).append("\">").append(aField.getLabel()).append("</a>");
        } else {
            a.append(aField.getLabel());
        }

        // the label, linked if a link is set, is shown as the item's text
        view3.setErrorText(SpanUtils.getHTMLSpannable((TickeosActivity) getContext2(), a.toString()));
        
        // apply the saved value
        applyInputValue(String.valueOf(fieldManager.field.parseContent().getValue()), true);
        

        return view3;
    }

    @Override
    public final InputFieldView getViewHolder2() {
        return view3;
    }

    @Override
    public final void onAction(InputFieldView aInputFieldView) {
        // The stored value and the helper text are cleared before the new value is applied. An
        // item without a switch always applies "false".
        clearValue();
        boolean checkBoxChecked = false;
        EosUiListItemCustomerConsent inflated = view3.item;
        if (inflated.getHasSwitch()) {
            CompoundButton switchView = inflated.getSwitchView();
            Objects.requireNonNull(switchView);
            checkBoxChecked = switchView.isChecked();
        } 
        applyInputValue(String.valueOf(checkBoxChecked), true);
    }

    
    @Override
    public final void writeState(JsonObject aSaveInputDataDto, boolean isEncrypted, boolean isLocal) {
        // The saved value is read from the switch itself rather than from the stored value; an
        // item without a switch saves false.
        boolean value = false;
        EosUiListItemCustomerConsent inflated = view3.item;
        if (inflated.getHasSwitch()) {
            CompoundButton switchView = inflated.getSwitchView();
            Objects.requireNonNull(switchView);
            value = switchView.isChecked();
        }
        
        final JsonPrimitive content = new JsonPrimitive(value);
        saveRequestBlock(aSaveInputDataDto, content);
    }

    @Override
    public final void clearValue() {
        super.clearValue();
        view3.setHelperText(null);
    }
    
    @Override
    public final boolean isEmpty(boolean shouldSkipEmptyValidator) {
        // Boolean.parseBoolean ignores case, so "TRUE" makes the field non-empty, while "yes", ""
        // or null make it empty. When shouldSkipEmptyValidator is true the field never counts as
        // empty.
        return shouldSkipEmptyValidator ? false : !Boolean.parseBoolean(getValueFor(false));
    }
    
    @Override
    public final boolean isFocusable() {
        return false;
    }

    @Override
    public final void setEnabledState(boolean isEnabled) {
        super.setEnabledState(isEnabled);
        // view3 is still null before createView, so only the controller's own state changes then.
        if (view3 != null)
            view3.setEnabled(isEnabled);
    }

    @Override
    public final void applyToView(InputFieldView aInputFieldView, String aValue, int aAttribute) {
        // Code 1 sets the switch only for a non-empty value; a null or empty value with code 1
        // changes nothing. Code 2 sets the helper text, which may be null. Any other code is
        // ignored.
        if (aAttribute == 1 && aValue != null && aValue.length() > 0) {
            final boolean isChecked = Boolean.parseBoolean(aValue);
            EosUiListItemCustomerConsent inflated = view3.item;
            if (inflated.getHasSwitch()) {
            	SwitchCompat switchView = inflated.getSwitchView();
            	Objects.requireNonNull(switchView);
            	switchView.setChecked(isChecked);
            }
        } else if (aAttribute == 2) {
            aInputFieldView.setHelperText(aValue);
        }
    }

}
