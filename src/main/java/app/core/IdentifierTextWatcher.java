/*
 * A TextWatcher bound to one address field. After each edit it clears that field's error in the
 * fragment's view model; the other two callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class IdentifierTextWatcher implements TextWatcher
{
    public final AddressEditFragment fragment;
    public final AddressEditViewModel.AddressField identifier;

    public IdentifierTextWatcher(final AddressEditFragment fragment, final AddressEditViewModel.AddressField identifier) {
        this.fragment = fragment;
        this.identifier = identifier;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // The view model is fetched from the fragment on each edit rather than held by the
        // watcher.
        final AddressEditViewModel viewModel = this.fragment.getViewModel();
        final AddressEditViewModel.AddressField identifier = this.identifier;
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // Only the error for this watcher's own field is reset, so edits to one field leave the
        // errors on other fields alone.
        viewModel.resetErrorFor(identifier);
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
