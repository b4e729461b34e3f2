/*
 * Text watcher for a personal-data fragment. After each edit it asks the fragment's view model to
 * update the validity of the FIRST_NAME field; the before and on-change callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.reflect.KProperty;

public final class FirstNameWatcher implements TextWatcher {
    public final PersonalDataFragment fragment;

    public FirstNameWatcher(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PersonalDataFragment personalDataFragment = this.fragment;
        KProperty<Object>[] properties = PersonalDataFragment.DELEGATED_PROPERTIES;
        // The Editable is not passed on, so only the field enum reaches the view model.
        personalDataFragment.getViewModel().updateFieldValidity(PersonalDataViewModel.Field.FIRST_NAME);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
