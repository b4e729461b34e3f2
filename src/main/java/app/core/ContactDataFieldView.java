/*
 * Controls a contact-data form field. It shows the field as a list item whose headline is the
 * field's label, and an action on that item opens the contact picker of the owning fragment.
 * writeState is empty, so the field puts nothing into the form's JSON state.
 */
package app.core;

import android.view.LayoutInflater;

import com.google.gson.JsonObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

public class ContactDataFieldView extends FormFieldController {
    public ContactDataFieldView(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField field) {
        EosUiListItemAdapter holder = new EosUiListItemAdapter(new EosUiListItem(getContext2(), null, R.attr.eosUiListItemIconLabelStyle));
        holder.setHeadline(field.getLabel());
        return holder;
    }

    @Override
    public void onAction(InputFieldView inputFieldView) {
        this.fieldManager.fragment.openContactPicker();
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
    }
}
