/*
 * Shows a consent checkbox whose headline is HTML: the field's label HTML, a link built from the
 * content "url" and the label, or the plain label. As with a checkbox, the value is "true" or
 * "false". Clicks copy the widget state into it, updateView pushes values back, and the request
 * block gets the live state. The click listener goes on the switch when the item has one,
 * otherwise on the whole item. customerConsent exists only after onCreateView.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.helper.SpanUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItemCustomerConsent;
import de.rendavia.mticket.view.validator.RequiredValidator;

import eos.DimenIds;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItemCustomerConsent;

import java.util.Objects;
import java.net.URL;

public class ViewTypeCustomerConsent extends ViewType {
    private EosUiViewHolderListItemCustomerConsent customerConsent;
    /**
     * Content key whose value becomes the link target in the headline.
     */
    public static final String URL = "url";

    public ViewTypeCustomerConsent(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
        addCheckboxValidator();
    }

    private void addCheckboxValidator() {
        // Required fields get one RequiredValidator; the index check avoids adding a duplicate.
        if (isRequired() && this.getValidators().getValidatorIndexByClass(RequiredValidator.class) < 0) {
            String message = getContext().getString(StringIds.eos_ms_validator_checkbox);
            this.getValidators().add(new RequiredValidator(this, message));
        }
    }

    public boolean isChecked() {
        return customerConsent.isChecked();
    }

    @Override
    public boolean isEmpty(boolean isInFullValidation) {
        // Full validation never sees the field as empty; otherwise any value not parsing as true,
        // including null, is empty.
        if (isInFullValidation) { //ignore fullValidation
            return false;
        }
        return !Boolean.parseBoolean(getValueToValidate(isInFullValidation));
    }

    @Override
    protected void onViewClick(EosUiViewHolder viewHolder) {
        resetError();
        setValue(String.valueOf(isChecked()));
    }

    @Override
    public void putJsonValue(JsonObject jsonRequestBlock, boolean isInFullValidation, boolean isOptionalValuesIncluded) {
        // Uses the live widget state and ignores both validation flags.
        addPropertyToRequestBlock(jsonRequestBlock, customerConsent.isChecked());
    }

    @Override
    public void resetError() {
        super.resetError();
        getViewHolder().setErrorText(null);
    }

    /**
     * A "checked" content entry sets the starting value; without it the value is left alone.
     */
    protected void setInitialState() {
        if (getModel().getContent().has("checked")) {
            setValue(String.valueOf(getModel().getContent().get("checked").getAsBoolean()));
        }
    }

    @Override
    public void setViewEnabled(boolean isEnabled) {
        super.setViewEnabled(isEnabled);
        if (getViewHolder() != null) {
            customerConsent.setEnabled(isEnabled);
        }
    }

    @Override
    protected void updateView(EosUiViewHolder viewHolder, String value, int type) {
        // type 1: new value, 2: error text
        if (type == 1 && value != null && value.length() > 0) {
            customerConsent.setChecked(Boolean.parseBoolean(value));
        } else if (type == 2) {
            viewHolder.setErrorText(value);
        }
    }

    @Override
    public void initValue() {
        // Do nothing
    }

    @Override
    public EosUiViewHolderListItemCustomerConsent getViewHolder() {
        return customerConsent;
    }

    @Override
    protected EosUiViewHolderListItemCustomerConsent onCreateView(LayoutInflater inflater, BaseLayoutField fieldData) {
        // 0 as the third argument means no default style attribute.
        EosUiListItemCustomerConsent item = new EosUiListItemCustomerConsent(getContext(), null, 0);
        customerConsent = new EosUiViewHolderListItemCustomerConsent(item);

        // Only bottom padding is set, taken from a dimension resource and rounded to whole pixels.
        customerConsent.getView().setPadding(
                0,
                0,
                0,
                Math.round(inflater.getContext().getResources().getDimension(DimenIds.eos_ms_eos_ticket_list_ticket_padding_horizontal))
        );

        if (customerConsent.getView().getHasSwitch()) {
            // Throws NullPointerException if the item reports a switch but returns no switch view.
            Objects.requireNonNull(customerConsent.getView().getSwitchView()).setOnClickListener(this);
        } else {
            customerConsent.setOnClickListener(this);
        }

        StringBuilder labelText = new StringBuilder();

        // Label HTML takes priority over a url. Both url and label go into the anchor unescaped:
        // url U and label L give the markup a href="U" around L.
        if (fieldData.hasLabelHtml()) {
            labelText.append(fieldData.getLabelHtml());
        } else if (fieldData.getContent().has(URL)) {
            String url = fieldData.getContent().get(URL).getAsString();
            labelText.append("<a href=\"").append(url).append("\">").append(fieldData.getLabel()).append("</a>");
        } else {
            labelText.append(fieldData.getLabel());
        }

        // The context must be a TickeosActivity, or the cast throws ClassCastException.
        customerConsent.setHeadlineText(SpanUtils.getHTMLSpannable((TickeosActivity) getContext(), labelText.toString()));

        // Runs after the holder and listener exist, so setting the initial value can update the
        // widget.
        setInitialState();
        return customerConsent;
    }
}
