package app.core;

import android.view.LayoutInflater;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * Shows the customer's credit: the field label as headline and the content's "value" below it.
 * It takes no input, so it writes nothing to the request.
 */
public class CustomerCreditField extends FormFieldController {

    public CustomerCreditField(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField baseLayoutField) {
        EosUiListItem listItem = new EosUiListItem(getContext2(), null, eos.uptrade.ui_components.R.attr.eosUiListItemLabelStyle);
        EosUiListItemAdapter adapter = new EosUiListItemAdapter(listItem);
        adapter.setHeadline(baseLayoutField.getLabel());
        JsonElement value = baseLayoutField.getContent().get("value");
        if (!JsonSupport.isJsonNullOrNull(value)) {
            Logger2.log("FieldTypeCustomerCredit", "Value: " + value);
            adapter.setSubtitle(value.getAsString());
        }
        return adapter;
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean validate, boolean submit) {
    }

    @Override
    public final void onAction(InputFieldView inputFieldView) {
    }
}
