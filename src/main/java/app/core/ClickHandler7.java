/*
 * One click listener class serves three buttons, chosen by kind. Kind 0 copies a contact-edit
 * switch's state into the view model, 1 launches a view-model coroutine, and any other value
 * forwards to a contact list adapter's create-button callback. Each branch casts target to the
 * type it needs.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

public final class ClickHandler7 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * kind and target must agree: a fragment for 0 and 1, an adapter for anything else. A mismatch
     * throws ClassCastException on click, not at construction.
     */
    public ClickHandler7(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ContactEditFragment contactEditFragment = (ContactEditFragment) obj;
                ContactEditFragment.Companion companion = ContactEditFragment.Companion;
                Intrinsics.checkNotNullParameter(contactEditFragment, "this$0");
                ContactViewModel contactViewModel = contactEditFragment.getViewModel();
                // Reads the switch state at click time and writes it through the view model's
                // delegated property. PROPERTIES[1] is the metadata argument that the delegate's
                // setValue takes.
                boolean isChecked = contactEditFragment.getBinding().hasBahncardSwitch.isChecked();
                KProperty<Object> kProperty = ContactViewModel.PROPERTIES[1];
                contactViewModel.hasBahncard.setValue(contactViewModel, kProperty, Boolean.valueOf(isChecked));
                return;
            case 1:
                ContactEditFragment contactEditFragment2 = (ContactEditFragment) obj;
                ContactEditFragment.Companion companion2 = ContactEditFragment.Companion;
                Intrinsics.checkNotNullParameter(contactEditFragment2, "this$0");
                ContactViewModel contactViewModel2 = contactEditFragment2.getViewModel();
                // Launching in the view model's scope ties the coroutine to that view model, so it
                // is cancelled when the view model is cleared. The view model's own
                // coroutineContext is passed as the context.
                CoroutineScope scope = ViewModelKt.getViewModelScope(contactViewModel2);
                ContactViewModelBlock block = new ContactViewModelBlock(contactViewModel2, null);
                Coroutines.launch(scope, contactViewModel2.coroutineContext, null, block, 2);
                return;
            default:
                // default covers every kind other than 0 and 1, not only 2, and assumes the target
                // is a ContactListAdapter.
                ContactListAdapter contactListAdapter = (ContactListAdapter) obj;
                int i2 = ContactListAdapter.CreateContactButtonViewHolder.viewType;
                Intrinsics.checkNotNullParameter(contactListAdapter, "this$0");
                contactListAdapter.onCreateButtonClick.onClick();
                return;
        }
    }
}
