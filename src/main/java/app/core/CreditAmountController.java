package app.core;

import android.view.LayoutInflater;

import androidx.core.text.HtmlCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * Shows the credit amount: the field label as headline, the content's "text" (HTML) below it and
 * the credits icon. It takes no input, so it writes nothing to the request.
 */
public class CreditAmountController extends FormFieldController {

    public CreditAmountController(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField baseLayoutField) {
        EosUiListItem listItem = new EosUiListItem(getContext2(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconLabelStyle);
        EosUiListItemAdapter adapter = new EosUiListItemAdapter(listItem);
        adapter.setHeadline(baseLayoutField.getLabel());
        JsonElement text = baseLayoutField.getContent().get("text");
        if (!JsonSupport.isJsonNullOrNull(text)) {
            adapter.setMultilineSubtitle(HtmlCompat.fromHtml(text.getAsString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        adapter.setLeftIconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_credits);
        return adapter;
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean validate, boolean submit) {
    }

    @Override
    public final void onAction(InputFieldView inputFieldView) {
    }
}
