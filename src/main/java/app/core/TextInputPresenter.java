/*
 * Adapts an EosUiTextInput to the BaseInputField contract: reading and writing its text as
 * TextValue, enabling it and showing errors. It listens to its own edit text for text and focus
 * changes and forwards both to the inherited callbacks with the field's ident. It also asks for
 * the soft keyboard when focus arrives.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import eos.uptrade.ui_components.EosUiTextInput;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputPresenter extends BaseInputField implements TextWatcher, View.OnFocusChangeListener {
    public final EosUiTextInput editText;

    /**
     * Registers this object as the edit text's watcher and focus listener, and turns off the
     * view's saved state so the framework does not restore its text on its own.
     */
    public TextInputPresenter(FormField inputIdent, EosUiTextInput eosUiTextInput) {
        super(inputIdent);
        Intrinsics.checkNotNullParameter(inputIdent, "ident");
        this.editText = eosUiTextInput;
        eosUiTextInput.getEditText().addTextChangedListener(this);
        eosUiTextInput.getEditText().setOnFocusChangeListener(this);
        eosUiTextInput.getEditText().setSaveEnabled(false);
    }

    /**
     * Runs after every text change, including changes made by setValue, and notifies callbacks
     * when set; with no callbacks the change goes unreported.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        TextValue.of(editable);
        SelectionCallbacks selectionCallbacks = this.callbacks;
        if (selectionCallbacks != null) {
            selectionCallbacks.onValueChanged(this.ident);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.editText.setEnabled(enabled);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public final View getView() {
        return this.editText;
    }

    /**
     * Builds a new TextValue from the current text on every call instead of caching one.
     */
    @Override
    public final TextValue getValue() {
        TextValue value = TextValue.of(this.editText.getEditText().getText());
        Intrinsics.checkNotNullExpressionValue(value, "of(...)");
        return value;
    }

    /**
     * The error label is resolved against the input view's own context.
     */
    @Override
    public final void showError(LabelProvider labelProvider) {
        Intrinsics.checkNotNullParameter(labelProvider, "error");
        EosUiTextInput eosUiTextInput = this.editText;
        Context context = eosUiTextInput.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        eosUiTextInput.setError(labelProvider.getLabel(context));
    }

    @Override
    public final void setValue(TextValue textValue) {
        this.editText.getEditText().setText(textValue.getSequence());
    }

    /**
     * Callbacks hear about both gaining and losing focus. The soft keyboard is requested only on
     * gain, with SHOW_IMPLICIT, and losing focus does not hide it.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, "v");
        SelectionCallbacks selectionCallbacks = this.callbacks;
        if (selectionCallbacks != null) {
            selectionCallbacks.onFocusChanged(this.ident, hasFocus);
        }
        if (hasFocus) {
            Context context = view.getContext();
            if (context != null) {
                ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
