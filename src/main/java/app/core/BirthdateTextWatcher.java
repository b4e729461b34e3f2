/*
 * Text watcher that tells the personal data fragment's view model when the birthdate text has
 * changed, tagging the change with the birthdate field group.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public final class BirthdateTextWatcher implements TextWatcher {
    public final PersonalDataFragment fragment;

    public BirthdateTextWatcher(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Runs after every edit and passes only the group, not the text.
        this.fragment.getViewModel().onFieldChanged(FieldGroup.Kind.GROUP_BIRTHDATE);
    }

    /**
     * Nothing happens before or during a change; only the finished edit is reported.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
