/*
 * Text watcher for the last-name field of the personal data screen. After each edit it tells the
 * screen's view model that LAST_NAME changed, without passing the new text. The before and during
 * callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public final class LastNameWatcher implements TextWatcher {
    public final PersonalDataFragment screen;

    public LastNameWatcher(PersonalDataFragment personalDataFragment) {
        this.screen = personalDataFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        DelegatedProperty<Object>[] delegatedProperties = PersonalDataFragment.DELEGATED_PROPERTIES;
        this.screen.getViewModel().onFieldChanged(PersonalDataState.Field.LAST_NAME);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
