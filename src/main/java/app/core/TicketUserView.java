/*
 * Form field for choosing a ticket user. Tapping it opens TicketUserListFragment as a dialog. A
 * picked or edited user comes back through onActivityResult to setTicketUser, which stores the
 * user, sets the field value to its id and copies the user's data into the other fields of the
 * layout block. writeState saves that id into the request block.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

import java.util.Map;

public class TicketUserView extends FormFieldController {

    public static final class FieldFiller {
        public final void fill(TicketView field, Map<String, String> data) {
            // Reads the entry keyed by the field's ticket role; with no user data, every value is
            // null.
            String value = data != null ? data.get(field.field.parseContent().getTicketRole()) : null;
            FormFieldController controller = field.controller;
            controller.setValue(value);
            // A field is hidden once the user's data supplies its value, and shown when it does
            // not.
            controller.visibleFlag = value == null;
            controller.updateVisibility();
        }
    }

    public static final FieldFiller FIELD_FILLER = new FieldFiller();

    public TicketUser ticketUser;

    public TicketUserView(TicketView ticketView) {
        super(ticketView);
        setEnabledState(true);
    }

    public final String buildFieldKey(String tail) {
        // For example, product P1, block b, field user and tail USER_LIST give
        // field:P1/b/user/USER_LIST.
        return "field:" + this.fieldManager.layoutBlock.getModel().getProductIdentifier() + '/' + this.fieldManager.field.getRequestBlock() + '/' + this.fieldManager.field.getName() + '/' + tail;
    }

    public final void setTicketUser(TicketUser user) {
        this.ticketUser = user;
        // With no user, the value is -1, the other fields get null values and are shown, and the
        // headline shows the "me" string.
        setValue(user != null ? String.valueOf(user.getId()) : "-1");
        for (TicketView field : this.fieldManager.layoutBlock.getLayoutFieldManagerList()) {
            if (field != this.fieldManager) {
                FIELD_FILLER.fill(field, user != null ? user.getData() : null);
            }
        }
        ((EosUiListItemAdapter) this.view).setHeadline(user != null ? user.getDisplayName() : getContext2().getString(R.string.eos_ms_tickeos_ticketuser_me));
    }

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField field) {
        EosUiListItemAdapter holder = new EosUiListItemAdapter(new EosUiListItem(getContext2(), null, R.attr.eosUiListItemAvatarStyle));
        holder.setHeadline(getContext2().getString(R.string.eos_ms_tickeos_ticketuser_me));
        return holder;
    }

    @Override
    public void onAction(InputFieldView inputFieldView) {
        androidx.fragment.app.Fragment listFragment = new TicketUserListFragment();
        // Request code 11 routes the list's result back to onActivityResult.
        listFragment.setTargetFragment(this.fieldManager.fragment, 11);
        showDialog(listFragment, buildFieldKey("USER_LIST"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 is the list pick and 12 an edit result; a missing extra yields null, which
        // clears the selection.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            setTicketUser((TicketUser) data.getParcelableExtra(TicketUserListFragment.TICKETUSER_ARG));
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            setTicketUser((TicketUser) data.getParcelableExtra(TicketUserEditFragment.TICKET_USER_KEY_ALIAS));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void writeState(JsonObject state, boolean withRequestBlock, boolean all) {
        // With no user selected, nothing is written, whatever the two flags say.
        if (this.ticketUser != null) {
            saveRequestBlock(state, new JsonPrimitive(this.ticketUser.getId()));
        }
    }
}
