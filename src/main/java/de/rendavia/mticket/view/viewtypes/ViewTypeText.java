/*
 * Provides an editable text field built from an EosUiTextInput with theme margins, an optional
 * headline and a keyboard type picked from the field's "keyboard_type" content. Typed text is
 * committed to the field value only when the input loses focus, and then only if the trimmed text
 * differs. The IME Next action moves focus to the next view, and Done toggles the soft keyboard.
 * The value is kept across instance state under a class-specific tag and written to the request
 * block by putJsonValue. Validation errors go through updateView with reason 2.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderTextInput;

import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiTextInput;

import java.util.HashMap;

/**
 * Text input.
 */
public class ViewTypeText extends ViewType implements TextView.OnEditorActionListener {

	/**
	 * Maps "keyboard_type" strings to InputType flags; an unknown or absent type falls back to
	 * text with sentence capitalisation.
	 */
	private static final HashMap<String, Integer> KEYBOARD_INPUT_MAP;
	private static final String KEYBOARD_TYPE = "keyboard_type";
	private static final String TAG = "ViewTypeText";
	private static final String TAG_TEXT_VALUE = "TEXT_VALUE";

	static {
		KEYBOARD_INPUT_MAP = new HashMap<>();
		KEYBOARD_INPUT_MAP.put("text", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		KEYBOARD_INPUT_MAP.put("numbertext", InputType.TYPE_CLASS_TEXT);
		KEYBOARD_INPUT_MAP.put("number", InputType.TYPE_CLASS_NUMBER);
		KEYBOARD_INPUT_MAP.put("phone", InputType.TYPE_CLASS_PHONE);
		KEYBOARD_INPUT_MAP.put("email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		KEYBOARD_INPUT_MAP.put("url", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
	}

	public ViewTypeText(final LayoutFieldManager manager) {
		super(manager);
	}

	@Override
	protected EosUiViewHolder onCreateView(final LayoutInflater inflater, final BaseLayoutField model) {

		final EosUiTextInput textInput = new EosUiTextInput(getContext(), null, MsThemeResources.eosUiTextInputStyle);
		setMargin(textInput);
		final EosUiViewHolderTextInput viewHolder = new EosUiViewHolderTextInput(textInput);

		textInput.getEditText().setOnEditorActionListener(this);
		// Runs after the editor listener is attached; subclasses can override the protected
		// postprocessLayout, setLabel or setInputType to change labelling and keyboard.
		postprocessLayout(viewHolder, model);
		return viewHolder;

	}

	@Override
	public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
		LogCat.d(TAG, "onEditorAction actionId=" + actionId + " KeyEvent=" + keyEvent);
		// Next and Done return true to consume the action; any other action returns false so the
		// default handling runs.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			LogCat.v(TAG, "onEditorAction NEXT");
			focusNextView();
			return true;
		} else if (actionId == EditorInfo.IME_ACTION_DONE) {
			LogCat.v(TAG, "onEditorAction DONE");
			final InputMethodManager inputMethodManager = (InputMethodManager) getViewHolder().getView().getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard's visibility rather than only hiding it.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			return true;
		}

		return false;

	}

	@Override
	public void onViewClick(final EosUiViewHolder holder) {

		if (holder instanceof EosUiViewHolderTextInput) {
			final EosUiViewHolderTextInput viewHolder = (EosUiViewHolderTextInput) holder;

			// The edit text gets focus first so the showSoftInput request below targets a focused
			// view.
			viewHolder.getView().getEditText().requestFocus();
			viewHolder.getView().getEditText().callOnClick();

			final InputMethodManager inputMethodManager = (InputMethodManager) getViewHolder().getView().getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(viewHolder.getView().getEditText(), InputMethodManager.SHOW_IMPLICIT);
		}
	}

	protected void postprocessLayout(final EosUiViewHolder viewHolder, final BaseLayoutField model) {
		setLabel(viewHolder, model);
		setInputType(viewHolder, model);

		viewHolder.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) {
				// Example: "  abc " is committed as "abc", and leaving a field already holding
				// "abc" calls no setValue.
				final String newValue = viewHolder.getValue().toString().trim();
				if (!newValue.equals(getValue())) {
					setValue(newValue, false);
				}
			}
		});
	}

	@Override
	public void putJsonValue(final JsonObject blockValues, final boolean setEmptyValues, final boolean include) {

		// The setEmptyValues and include flags are not consulted; the current value is always
		// passed on.
		addPropertyToRequestBlock(blockValues, getValue());
	}

	@Override
	public void restoreInstanceState(final Bundle inState) {
		super.restoreInstanceState(inState);

		// Uses the same tag as saveInstanceState, so only values saved by this class are found.
		final String textValue = inState.getString(getStateTag(ViewTypeText.class, TAG_TEXT_VALUE));
		if (textValue != null) {
			setCurrentValue(textValue);
			// Reason 1 puts the restored text and the label back into the view.
			updateView(getViewHolder(), textValue, 1);
		}
	}

	@Override
	public void saveInstanceState(final Bundle outState) {
		super.saveInstanceState(outState);

		final String text = getValue();
		// A null value is not written, so restore sees null and leaves the field untouched.
		if (text != null) {
			outState.putString(getStateTag(ViewTypeText.class, TAG_TEXT_VALUE), text);
		}
	}

	protected void setInputType(final EosUiViewHolder viewHolder, final BaseLayoutField model) {
		if (getModel().getContent().has(KEYBOARD_TYPE)) {
			final String keyboardType = getModel().getContent().get(KEYBOARD_TYPE).getAsString();
			final Integer inputTypeI = KEYBOARD_INPUT_MAP.get(keyboardType);
			if (inputTypeI != null) {
				viewHolder.setInputType(inputTypeI);
			} else {
				// Default value
				viewHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			}
		} else {

			viewHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		}
		viewHolder.setupKeyboardNextButton(this);
	}

	protected void setLabel(final EosUiViewHolder viewHolder, final BaseLayoutField model) {
		// isGraphic requires at least one visible character, so an empty or blank label leaves the
		// headline unset.
		if (model.getLabel() != null && TextUtils.isGraphic(model.getLabel())) {
			viewHolder.setHeadlineText(model.getLabel());
		}
	}

	@Override
	public void setLocalValidationError(final String text) {
		// Reason 2 makes the base updateView show the text as an error without touching the value.
		updateView(getViewHolder(), text, 2);
	}

	protected void setMargin(final LinearLayout layout) {
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final int[] attrsHorizontal = {MsThemeResources.eosUiDimListItemMarginHorizontal};
		final int[] attrsVertical = {MsThemeResources.eosUiDimListItemMarginVertical};
		final TypedValue typedValue = new TypedValue();
		final TypedArray horizontalArray = getContext().obtainStyledAttributes(typedValue.data, attrsHorizontal);
		// The default -1 is returned when the attribute does not resolve; each TypedArray is
		// recycled before the next is obtained.
		final int marginH = horizontalArray.getDimensionPixelSize(0, -1);
		horizontalArray.recycle();
		final TypedArray verticalArray = getContext().obtainStyledAttributes(typedValue.data, attrsVertical);
		final int marginV = verticalArray.getDimensionPixelSize(0, -1);
		verticalArray.recycle();
		lp.setMargins(marginH, marginV, marginH, marginV);
		layout.setLayoutParams(lp);
	}

	@Override
	protected void updateView(final EosUiViewHolder holder, final String data, final int reason) {
		super.updateView(holder, data, reason);

		if (reason == 1) {
			// On a value update the headline is reset to the label, and the value text changes
			// only for non-null data.
			holder.setHeadlineText(getModel().getLabel());
			if (data != null) {
				holder.setValueText(data);
			}
		}
	}
}
