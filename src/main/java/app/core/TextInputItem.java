/*
 * Form field controller that renders a text input for one field and keeps its text in
 * currentValue. createView builds the input, applies theme margins and picks an autofill hint from
 * the field name. bindInput then sets the label, keyboard type and focus listener. The value is
 * saved to and restored from a Bundle, written to a JSON object by writeState, and pushed to the
 * view by applyToView, which sets label and text only in mode 1.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiTextInput;

import java.util.HashMap;
import java.util.Objects;

public class TextInputItem extends FormFieldController implements TextView.OnEditorActionListener {
    /**
     * Maps a field's keyboard type string to an InputType value; absent or unlisted types fall
     * back to a default in applyInputType.
     */
    public static final HashMap<String, Integer> inputTypes;

    @Override
    public InputFieldView createView(LayoutInflater layoutInflater, BaseLayoutField baseLayoutField) {
        String str = null;
        EosUiTextInput eosUiTextInput = new EosUiTextInput(getContext2(), null, R.attr.eosUiTextInputStyle);
        applyMargins(eosUiTextInput);
        TextInputAdapter textInputAdapter = new TextInputAdapter(eosUiTextInput);
        eosUiTextInput.getEditText().setOnEditorActionListener(this);
        View editText = eosUiTextInput.getEditText();
        String[] strArr = new String[1];
        String name = this.fieldManager.field.getName();
        if (name != null) {
            // Both password fields get the new-password hint and both phone fields the phone hint,
            // while a null or unlisted name leaves a single null hint in the array.
            switch (name) {
                case "first_name":
                    str = "personGivenName";
                    break;
                case "mobile_phone":
                case "phone":
                    str = "phoneNumber";
                    break;
                case "password2":
                case "password":
                    str = "newPassword";
                    break;
                case "street":
                    str = "streetAddress";
                    break;
                case "city":
                    str = "addressLocality";
                    break;
                case "postal_code":
                    str = "postalCode";
                    break;
                case "email":
                    str = "emailAddress";
                    break;
                case "last_name":
                    str = "personFamilyName";
                    break;
                default:
                    str = null;
                    break;
            }
        }
        strArr[0] = str;
        editText.setAutofillHints(strArr);
        // bindInput runs last, so the label, input type and focus listener are set on the same
        // adapter that is returned.
        bindInput(textInputAdapter, baseLayoutField);
        return textInputAdapter;
    }

    /**
     * Only TextInputAdapter views react: the edit text is focused, then clicked, then the soft
     * keyboard is requested for it.
     */
    @Override
    public final void onAction(InputFieldView inputFieldView) {
        if (inputFieldView instanceof TextInputAdapter) {
            TextInputAdapter textInputAdapter = (TextInputAdapter) inputFieldView;
            textInputAdapter.textInput.getEditText().requestFocus();
            textInputAdapter.textInput.getEditText().callOnClick();
            ((InputMethodManager) this.view.getView().getContext().getSystemService("input_method")).showSoftInput(textInputAdapter.textInput.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        // Uses the same key as onSaveState; a missing key leaves currentValue and the view
        // unchanged.
        String string = bundle.getString(buildKey(TextInputItem.class, "TEXT_VALUE"));
        if (string != null) {
            this.currentValue = string;
            // Mode 1 is the one in which applyToView sets both the label and the text.
            applyToView(this.view, string, 1);
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        String str = this.currentValue;
        if (str != null) {
            bundle.putString(buildKey(TextInputItem.class, "TEXT_VALUE"), str);
        }
    }

    @Override
    public final void onValueChanged(String str) {
        // Mode 2 only reaches the superclass; the text is not written into the view here.
        applyToView(this.view, str, 2);
    }

    @Override
    public final void writeState(com.google.gson.JsonObject formValues, boolean z, boolean z2) {
        // The two flags are not read; currentValue is passed to saveValue as it stands.
        saveValue(formValues, this.currentValue);
    }

    static {
        HashMap<String, Integer> hashMap = new HashMap<>();
        inputTypes = hashMap;
        // 16385 equals InputType.TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES, the fallback
        // applyInputType uses, so text and an unknown type behave alike.
        hashMap.put("text", 16385);
        hashMap.put("numbertext", 1);
        hashMap.put("number", 2);
        hashMap.put("phone", 3);
        hashMap.put("email", 33);
        hashMap.put("url", 17);
    }

    public TextInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final void applyToView(InputFieldView inputFieldView, String str, int i) {
        super.applyToView(inputFieldView, str, i);
        if (i == 1) {
            inputFieldView.setLabel(this.fieldManager.field.getLabel());
            if (str != null) {
                ((TextInputAdapter) inputFieldView).setText(str);
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Objects.toString(keyEvent);
        int logLevel = Logger2.level;
        // NEXT moves focus to the next field and DONE toggles the soft keyboard; both consume the
        // event, while any other action returns false so default handling continues.
        if (i == EditorInfo.IME_ACTION_NEXT) {
            focusNext();
            return true;
        } else if (i == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.view.getView().getContext().getSystemService("input_method");
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        } else {
            return false;
        }
    }

    public void bindInput(TextInputAdapter textInputAdapter, BaseLayoutField baseLayoutField) {
        // A label is applied only if it holds a visible character, e.g. a label of only spaces
        // keeps the input's current label.
        if (baseLayoutField.getLabel() != null && TextUtils.isGraphic(baseLayoutField.getLabel())) {
            textInputAdapter.setLabel(baseLayoutField.getLabel());
        }
        applyInputType(textInputAdapter);
        textInputAdapter.setOnFocusChangeListener(new SearchFocusListener(this, textInputAdapter));
    }

    public void applyInputType(TextInputAdapter textInputAdapter) {
        Object obj = this.fieldManager;
        // A null keyboard type and one missing from inputTypes both end in the same text type with
        // capitalized sentences.
        if (((TicketView) obj).field.parseContent().getKeyboardType() != null) {
            String inputType = ((TicketView) obj).field.parseContent().getKeyboardType();
            Integer num = inputTypes.get(inputType);
            if (num != null) {
                textInputAdapter.setInputType(num);
                return;
            } else {
                textInputAdapter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                return;
            }
        }
        textInputAdapter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    public final void applyMargins(EosUiTextInput eosUiTextInput) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int[] iArr = {eos.uptrade.ui_components.R.attr.eosUiDimListItemMarginHorizontal};
        int[] iArr2 = {eos.uptrade.ui_components.R.attr.eosUiDimListItemMarginVertical};
        TypedValue typedValue = new TypedValue();
        int resourceId = typedValue.data;
        TypedArray typedArrayHorizontal = getContext2().obtainStyledAttributes(resourceId, iArr);
        // The horizontal value goes to left and right, the vertical to top and bottom; a missing
        // attribute yields the -1 default, and each TypedArray is recycled right after its read.
        int dimensionPixelSize = typedArrayHorizontal.getDimensionPixelSize(0, -1);
        typedArrayHorizontal.recycle();
        Context contextObtainStyledAttributes = getContext2();
        int resourceId2 = typedValue.data;
        TypedArray typedArrayObtainStyledAttributes = contextObtainStyledAttributes.obtainStyledAttributes(resourceId2, iArr2);
        int dimensionPixelSize2 = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
        typedArrayObtainStyledAttributes.recycle();
        layoutParams.setMargins(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
        eosUiTextInput.setLayoutParams(layoutParams);
    }
}
