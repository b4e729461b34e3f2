/*
 * Shows a read-only cart summary row as a two-part badge, with the field label as headline and a
 * price taken from the field's JSON content as value. getFieldContentPrice prefers "price_total"
 * and otherwise multiplies "price" by "quantity". It returns text only when a currency is present,
 * adding a styled per-unit breakdown for multiple items. getDescription separately joins the
 * "parameter" key/value list into lines. Click, long click and putJsonValue do nothing here.
 * updateView maps reason 1 to a value and reason 2 to an error, and subclasses reuse both the
 * price helper and updateView.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.KeyValueParam;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderBadge;

import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiBadgeDouble;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic summary field.
 */
public class ViewTypeSummaryItem extends ViewType implements View.OnLongClickListener {

	private static final String TAG = "ViewTypeSummaryItem";

	public ViewTypeSummaryItem(final LayoutFieldManager manager) {
		super(manager);
		// The long-click listener is this object, so subclasses only override onLongClick to
		// react; the base version returns false and leaves the event unconsumed.
		getViewHolder().getView().setOnLongClickListener(this);
	}

	@Override
	protected String getDescription() {
		// Stays null when the content has no "parameter" key.
		String value = null;
		final JsonObject json = getLayoutFieldManager().getModel().getContent();
		if (json.has("parameter")) {
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
			// list of KeyValueParam rather than raw maps.
			final Type typeToken = new TypeToken<ArrayList<KeyValueParam>>() {
			}.getType();
			final List<KeyValueParam> params = GsonUtils.getGson().fromJson(json.get("parameter"), typeToken);
			final StringBuilder sb = new StringBuilder();
			boolean firstLine = true;
			// Example: entries {Zone, A} and {empty key, 2} give "Zone: A\n2". An entry whose key
			// and value are both empty still adds an empty line.
			for (final KeyValueParam param : params) {
				if (!firstLine) {
					sb.append("\n");
				}
				if (!param.isKeyEmpty()) {
					sb.append(param.getKey()).append(": ");
				}
				if (!param.isValueEmpty()) {
					sb.append(param.getValue());
				}
				firstLine = false;
			}
			value = sb.toString();
		}
		return value;
	}

	protected CharSequence getFieldContentPrice(final BaseLayoutField field) {
		// Get price from the field's content
		if (field.getContent() != null) {
			final JsonElement priceElem = field.getContent().get("price");
			final JsonElement quantityElem = field.getContent().get("quantity");
			final JsonElement priceTotalElem = field.getContent().get("price_total");
			final JsonElement currencyElem = field.getContent().get("currency");

			BigDecimal price = null;
			// Any element that is missing or not a primitive counts as absent, and quantity then
			// falls back to 1.
			BigDecimal priceGiven = priceElem instanceof JsonPrimitive ? priceElem.getAsBigDecimal() : null;
			String currencyCode = currencyElem instanceof JsonPrimitive ? currencyElem.getAsString() : null;
			int quantity = quantityElem instanceof JsonPrimitive ? quantityElem.getAsInt() : 1;
			BigDecimal priceTotalGiven = priceTotalElem instanceof JsonPrimitive ? priceTotalElem.getAsBigDecimal() : null;

			// Example: price 2.50 with quantity 3 and no price_total gives 7.50. A given
			// price_total wins even when quantity is also set.
			if (priceTotalGiven != null) {
				price = priceTotalGiven;
			} else if (priceGiven != null) {
				price = priceGiven.multiply(new BigDecimal(quantity));
			}
			// Without a resolved price or a currency code, the method falls through and returns an
			// empty string.
			if (price != null && currencyCode != null) {
				CharSequence priceFormatted = FormatUtils.formatPrice(price, currencyCode);

				// The breakdown is added only when several units have a known positive unit price,
				// so a single item or a free item shows just the total.
				if (quantity > 1 && priceGiven != null && priceGiven.signum() > 0) {
					String priceGivenFormatted = FormatUtils.formatPrice(priceGiven, currencyCode);
					// Spannable String to modify font size of total price
					final SpannableString spannableString;
					// The length is captured before concatenation so the spans split exactly at
					// the end of the total. If the total formats to 5 characters, characters 0–4
					// are enlarged 1.18x and the "\n(3 x …)" tail gets the description colour.
					int priceTotalLength = priceFormatted.length();
					priceFormatted = new SpannableString(
							priceFormatted + "\n(" + quantity + " x " + priceGivenFormatted + ")");
					spannableString = (SpannableString) priceFormatted;
					spannableString.setSpan(new RelativeSizeSpan(1.18f), 0, priceTotalLength,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					final int priceDetailColor = EosViewUtils.getThemeColor(getContext(),
							MsThemeResources.eos_ms_tickeos_text_color_description);
					spannableString.setSpan(new ForegroundColorSpan(priceDetailColor), priceTotalLength,
							priceFormatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				return priceFormatted;
			}
		}

		return "";
	}

	@Override
	public void initValue() {
	}

	@Override
	protected EosUiViewHolder onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {

		final EosUiBadgeDouble badge = new EosUiBadgeDouble(getContext());
		badge.setType(EosUiBadgeDouble.Type.DOUBLE_LIGHT);
		badge.setRatioPercentage(0.6f);

		final EosUiViewHolderBadge viewHolder = new EosUiViewHolderBadge(badge);

		final ViewGroup.MarginLayoutParams layoutParam = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		final TypedValue typedValue = new TypedValue();
		// The horizontal margin comes from the theme attribute and is converted with the system
		// display metrics, then applied to both start and end.
		getContext().getTheme().resolveAttribute(MsThemeResources.eosUiDimListItemMarginHorizontal, typedValue, true);
		final int margin = (int) typedValue.getDimension(Resources.getSystem().getDisplayMetrics());
		layoutParam.setMarginStart(margin);
		layoutParam.setMarginEnd(margin);

		badge.setLayoutParams(layoutParam);

		viewHolder.setHeadlineText(model.getLabel());
		// Gets an empty value when the content carries no usable price or currency.
		viewHolder.setValueText(getFieldContentPrice(model));

		return viewHolder;
	}

	@Override
	protected void onViewClick(final EosUiViewHolder holder) {
		// do nothing
	}

	@Override
	public boolean onLongClick(final View view) {
		return false;
	}

	@Override
	public void putJsonValue(final JsonObject blockValues, final boolean setEmptyValues, final boolean include) {

	}

	@Override
	protected void updateView(final EosUiViewHolder holder, final String data, final int reason) {
		// Reason 1 sets the value and clears any error, reason 2 shows only the error, and any
		// other code changes neither.
		if (reason == 1) {
			holder.setValueText(data);
			holder.setErrorText(null);
		} else if (reason == 2) {
			holder.setErrorText(data);
		}
		final EosUiViewHolder h = holder;
		// The view is re-enabled whatever the reason; subclasses override this afterwards with
		// their own enabled flag.
		h.getView().setEnabled(true);
	}

}
