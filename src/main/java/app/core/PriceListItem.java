/*
 * Shows a priced form field as a two-part badge, with the field label on the left and a formatted
 * price on the right. The price text is derived from the field's parsed content. When the quantity
 * is above one, it shows the total and then a dimmed "(quantity x unit price)" line. getHint joins
 * the content's key/value parameters into lines. The state-writing, default, action and long-click
 * hooks do nothing.
 */
package app.core;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.rendavia.mticket.helper.EosViewUtils;

import eos.uptrade.ui_components.EosUiBadgeDouble;
import eos.uptrade.ui_components.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonObject;

public class PriceListItem extends FormFieldController implements View.OnLongClickListener {
    public PriceListItem(TicketView ticketView) {
        super(ticketView);
        // Registers for long clicks. onLongClick returns false, so the event is not consumed.
        view.getView().setOnLongClickListener(this);
    }

    @Override
    public final void applyDefault() {
    }

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, final BaseLayoutField field) {
        // Uses a light double badge, with 0.6 passed as the ratio percentage.
        EosUiBadgeDouble eubd = new EosUiBadgeDouble(getContext2());
        eubd.setType(EosUiBadgeDouble.Type.DOUBLE_LIGHT);
        eubd.setRatioPercentage(0.6f);
        BadgeDoubleAdapter adapter = new BadgeDoubleAdapter(eubd);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TypedValue typedValue = new TypedValue();
        // The horizontal margin comes from the theme attribute and is applied to both start and
        // end. The dimension is converted using the system display metrics.
        getContext2().getTheme().resolveAttribute(R.attr.eosUiDimListItemMarginHorizontal, typedValue, true);
        int linkDrawableColor = (int) typedValue.getDimension(Resources.getSystem().getDisplayMetrics());
        params.setMarginStart(linkDrawableColor);
        params.setMarginEnd(linkDrawableColor);
        eubd.setLayoutParams(params);
        adapter.setLeftText(field.getLabel());
        adapter.setRightText(formatPriceText(field));

        return adapter;
    }

    @Override
    public void applyToView(InputFieldView fieldView, String s, int i) {
        // Mode 1 shows the text as a hint and clears any helper text. Mode 2 sets only the helper
        // text. Any other mode changes neither. The view is enabled in every case.
        switch (i) {
            case 1:
                fieldView.setHint(s);
                fieldView.setHelperText(null);
                break;
            case 2:
                fieldView.setHelperText(s);
                break;
        }
        fieldView.getView().setEnabled(true);
    }

    @Override
    public void onAction(InputFieldView point) {
    }

    @Override
    public final void writeState(JsonObject jsonObject, boolean sel, boolean force) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * The total comes from priceTotal when present, otherwise from the unit price times the
     * quantity. The quantity defaults to 1. If no total can be formed or there is no currency, the
     * result is an empty string.
     */
    public final CharSequence formatPriceText(BaseLayoutField field) {
        field.parseContent();
        int quantity;
        if (field.parseContent().getQuantity() != null) {
            quantity = field.parseContent().getQuantity();
        } else {
            quantity = 1;
        }

        BigDecimal totalPrice = null;
        if (field.parseContent().getPriceTotal() != null) {
            // Goes through floatValue, so the stored total is converted from a float value.
            totalPrice = BigDecimal.valueOf(field.parseContent().getPriceTotal().floatValue());
        }
        BigDecimal unitPrice = field.parseContent().getPrice();
        String currency = field.parseContent().getCurrency();

        if (totalPrice == null && unitPrice != null) {
            // Example: quantity 3 and unit price 2.50 with no total give a total of 7.50.
            totalPrice = unitPrice.multiply(new BigDecimal(quantity));
        }

        if (totalPrice == null || currency == null) {
            return "";
        }

        String formattedPrice = PriceFormatter.formatPrice(totalPrice, currency);
        // A single item, or a missing or non-positive unit price, yields only the formatted total,
        // with no breakdown line.
        if (quantity <= 1 || unitPrice == null || unitPrice.signum() <= 0) {
            return formattedPrice;
        }

        String formattedUnitPrice = PriceFormatter.formatPrice(unitPrice, currency);
        int priceLength = formattedPrice.length();
        // Continuing the example, the text is the formatted 7.50, a newline, then "(3 x " the
        // formatted 2.50 ")".
        SpannableString spannable = new SpannableString(formattedPrice + "\n(" + quantity + " x " + formattedUnitPrice + ")");
        // Enlarges only the total, which spans the characters up to priceLength.
        spannable.setSpan(
                new RelativeSizeSpan(1.18f),
                0,
                priceLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = EosViewUtils.getThemeColor(getContext2(),
                de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.eos_ms_tickeos_text_color_description);
        // Colours everything after the total, including the newline, with the theme's description
        // text colour.
        spannable.setSpan(
                new ForegroundColorSpan(color),
                priceLength,
                spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;

    }

    @Override
    public final String getHint() {
        // Reads the parameters of the controller's own field, not of any field passed in.
        fieldManager.field.parseContent();
        // Returns null when the content has no parameter list, and an empty string for an empty
        // list.
        String hint = null;
        if (fieldManager.field.parseContent().getParameter() != null) {
            List<Parameter> parameters = fieldManager.field.parseContent().getParameter();
            List<LogParameter> keyValueList = new ArrayList<>();
            for (Parameter param : parameters) {
                keyValueList.add(new LogParameter(param.getKey(), param.getValue()));
            }
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            // Each parameter becomes one line. An empty key drops the "key: " prefix, and an empty
            // value drops the value, so a parameter with both empty adds a blank line.
            for (LogParameter row : keyValueList) {
                if (!first) {
                    sb.append("\n");
                }
                if (!row.isKeyEmpty()) {
                    sb.append(row.getKey());
                    sb.append(": ");
                }
                if (!row.isValueEmpty()) {
                    sb.append(row.getValue());
                }
                first = false;
            }

            hint = sb.toString();
        }
        return hint;
    }
}
