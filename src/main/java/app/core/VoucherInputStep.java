/*
 * A form field controller for voucher entry that shows a full-width add button instead of a text
 * input. createView builds the button with theme margins and attaches it, with the field label and
 * this controller, to a ButtonTextBinder. onAction opens the voucher fragment with the ticket
 * fragment as its result target. writeState serializes the current value into the given JSON
 * object, and applyToView does nothing.
 */
package app.core;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.R;

public class VoucherInputStep extends FormFieldController {

    public VoucherInputStep(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final void applyToView(InputFieldView viewHolder, String value, int flags) {
    }

    @Override
    public final InputFieldView createView(LayoutInflater inflater, BaseLayoutField field) {
        EosUiButton addVoucherButton = new EosUiButton(getContext2(), null, R.attr.eosUiButtonAddStyle);
        ViewGroup.MarginLayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        int[] marginAttrs = {R.attr.eosUiDimListItemMarginHorizontal};
        int[] verticalMarginAttrs = {R.attr.eosUiDimListItemMarginVertical};

        TypedValue outValue = new TypedValue();
        // Margins come from the list-item dimension attributes, with -1 returned when an attribute
        // has no value. Each TypedArray is recycled right after it is read, as Android requires.
        TypedArray horizontalMarginAttributes = getContext2().obtainStyledAttributes(outValue.data, marginAttrs);
        int horizontalMargin = horizontalMarginAttributes.getDimensionPixelSize(0, -1);
        horizontalMarginAttributes.recycle();
        TypedArray verticalMarginAttributes = getContext2().obtainStyledAttributes(outValue.data, verticalMarginAttrs);
        int verticalMargin = verticalMarginAttributes.getDimensionPixelSize(0, -1);
        verticalMarginAttributes.recycle();

        // The horizontal margin is applied left and right, and the vertical margin top and bottom.
        buttonParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        addVoucherButton.setLayoutParams(buttonParams);

        ButtonTextBinder holder = new ButtonTextBinder();
        holder.button = addVoucherButton;
        holder.setLabel(field.getLabel());
        holder.setController(this);
        return holder;
    }

    @Override
    public final void onAction(InputFieldView viewHolder) {
        TicketView ticketView = this.fieldManager;
        // Focus is cleared before navigating, so no field of the current form keeps focus while
        // the voucher fragment is shown.
        View currentFocus = ticketView.fragment.requireActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        ProductVoucherFragment fragment = new ProductVoucherFragment();
        // origin is set to direct, and results go to the ticket fragment under request code 10.
        // showFragment receives the tag ProductVoucherFragment.
        fragment.ensureArguments().putString("origin", "direct");
        fragment.setTargetFragment(ticketView.fragment, 10);
        ticketView.fragment.mActivity.getFragmentNavigator().showFragment(fragment, null, true, "ProductVoucherFragment");
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean compressed, boolean embedded) {
        // A null or empty value writes nothing. Otherwise the code is appended to an array under
        // the field's name, so entries build up: writing A1 and then B2 yields [{code: A1}, {code:
        // B2}].
        if (this.currentValue != null && this.currentValue.length() > 0) {
            String fieldName = this.fieldManager.field.getName();
            // An existing entry under that name must already be a JsonArray; otherwise this cast
            // throws ClassCastException.
            JsonArray list = (JsonArray) jsonObject.get(fieldName);
            if (list == null) {
                list = new JsonArray();
                jsonObject.add(fieldName, list);
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("code", this.currentValue);
            list.add(attachment);
        }
    }
}
