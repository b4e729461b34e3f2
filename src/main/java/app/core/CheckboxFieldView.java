/*
 * Controls a form field shown as a list item that can be ticked. The item uses a toggle style or a
 * selection style, depending on the current backend. Its icon depends on the field tag, and its
 * headline and starting state come from the layout field. A click flips the item and stores the
 * result as the string "true" or "false" through setValue. The checked state goes into the request
 * block as a JSON boolean and is saved to and restored from a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

public class CheckboxFieldView extends FormFieldController {
    public CheckboxFieldView(TicketView ticketView, String fieldTag) {
        super(ticketView, fieldTag);
    }

    /**
     * Reads the state from the view, so this.view must be the EosUiListItemAdapter built by
     * createView, or the cast fails.
     */
    public final boolean isChecked() {
        return ((EosUiListItemAdapter) this.view).listItem.isChecked();
    }

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField field) {
        // The backend's setting picks the style attribute when the item is created; changing the
        // backend later does not restyle an existing item.
        EosUiListItem item = new EosUiListItem(getContext2(), null, BackendRegistry.getCurrentBackend().hasDisplaySwitchesInsteadOfCheckboxes() ? R.attr.eosUiListItemIconToggleStyle : R.attr.eosUiListItemIconSelectionStyle);
        EosUiListItemAdapter holder = new EosUiListItemAdapter(item);
        // Any tag not listed below falls through to the generic "more" icon.
        switch (this.fieldTag) {
            case "personalization_property":
                holder.setLeftIconRes(R.drawable.eos_ui_ic_person);
                break;
            case "email_reminder":
                holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_email);
                break;
            case "external_url":
                holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_external_link);
                break;
            default:
                holder.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_more);
        }
        holder.setHeadline(field.getLabel());
        // The starting state is taken only when the content has a "checked" key; without it the
        // item keeps its default state.
        if (field.getContent() != null && field.getContent().has("checked")) {
            item.setChecked(field.getContent().get("checked").getAsBoolean());
        }
        return holder;
    }

    @Override
    public boolean isEmpty(boolean useInput) {
        // With useInput the field never counts as empty; otherwise it is empty unless the stored
        // value parses as true, so null, "" and "false" all count as empty.
        return !useInput && !Boolean.parseBoolean(getValue());
    }

    @Override
    public void onAction(InputFieldView inputFieldView) {
        // the item's box takes no clicks itself: a click on the item ticks or unticks it
        ((EosUiListItemAdapter) inputFieldView).listItem.setChecked(!isChecked());
        // The value is read back after the flip, so clicking an unticked item stores "true".
        setValue(String.valueOf(isChecked()));
    }

    @Override
    public void applyToView(InputFieldView inputFieldView, String value, int type) {
        // Only type 1 is handled here, and for it a null or empty value leaves the item as it is;
        // every other type goes to the base class.
        if (type != 1) {
            super.applyToView(inputFieldView, value, type);
        } else if (value != null && value.length() > 0) {
            ((EosUiListItemAdapter) inputFieldView).listItem.setChecked(Boolean.parseBoolean(value));
        }
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
        // The boolean comes from the view rather than from currentValue, so the request shows what
        // the user currently sees.
        saveRequestBlock(state, new JsonPrimitive(isChecked()));
    }

    @Override
    public void onSaveState(Bundle out) {
        out.putBoolean(buildKey(CheckboxFieldView.class, "IS_CHECKED"), isChecked());
    }

    @Override
    public void onRestoreState(Bundle in) {
        // A missing key reads as false. currentValue is set before the view is updated, so the
        // value and the item agree after the restore.
        String checked = String.valueOf(in.getBoolean(buildKey(CheckboxFieldView.class, "IS_CHECKED")));
        this.currentValue = checked;
        applyToView(this.view, checked, 1);
    }
}
