/*
 * When the watched view gains focus, navigates from the address edit fragment to the country
 * selection destination through the fragment's NavController.
 */
package app.core;

import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class AddressEditFocusListener implements View.OnFocusChangeListener {
    public final AddressEditFragment fragment;

    public AddressEditFocusListener(AddressEditFragment addressEditFragment) {
        this.fragment = addressEditFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddressEditFragment this$0 = this.fragment;
        // Losing focus does nothing, so only entering the field opens the selection screen.
        if (hasFocus) {
            androidx.navigation.fragment.FragmentKt.findNavController(this$0).navigate(R.id.eos_mob_customer__nav_action_fragment_address_edit_to_fragment_country_selection, null, null);
        }
    }
}
