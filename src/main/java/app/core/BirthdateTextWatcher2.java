/*
 * Text watcher that, after each edit of the watched text, asks the fragment's view model to
 * re-evaluate the birthdate group. The before-change and on-change callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public final class BirthdateTextWatcher2 implements TextWatcher {

    public final PersonalDataFragment fragment;

    public BirthdateTextWatcher2(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    /**
     * Runs once per change after the Editable holds the new content; the text itself is not passed
     * on, only the group to update.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TypedFuture<Object>[] delegatedProperties = PersonalDataFragment.DELEGATED_PROPERTIES;
        this.fragment.getViewModel().updateGroup(PersonalDataViewModel.Group.GROUP_BIRTHDATE);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
