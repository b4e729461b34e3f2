/*
 * One click listener class serving two screens, chosen by type. Type 0 asks an address list
 * adapter to retry. Any other value collects an address form's seven text fields and launches a
 * save on the form's view model. owner must be the object the chosen branch casts to, or the click
 * fails with a ClassCastException.
 */
package app.core;

import android.text.Editable;
import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler6 implements View.OnClickListener {
    public final int type;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AddressListAdapter addressListAdapter = (AddressListAdapter) obj;
                int viewType = AddressListAdapter.ErrorViewHolder.viewType;
                // Runs the adapter's retry callback; owner must be non-null, which this check
                // enforces before the call.
                Intrinsics.checkNotNullParameter(addressListAdapter, "this$0");
                addressListAdapter.getOnRetry().invoke();
                break;
            default:
                AddressEditFragment addressEditFragment = (AddressEditFragment) obj;
                Intrinsics.checkNotNullParameter(addressEditFragment, "this$0");
                // The view model is fetched once and supplies both the coroutine scope and the
                // dispatcher for the launch below.
                AddressEditViewModel viewModel = addressEditFragment.getViewModel();
                Editable text = addressEditFragment.getBinding().edtAddresseeFirstName.getText();
                // Every field follows the same pattern: a missing Editable becomes an empty
                // string, so the save always receives seven non-null strings, possibly empty.
                String firstName = text != null ? text.toString() : null;
                if (firstName == null) {
                    firstName = "";
                }
                Editable text2 = addressEditFragment.getBinding().edtAddresseeLastName.getText();
                String lastName = text2 != null ? text2.toString() : null;
                if (lastName == null) {
                    lastName = "";
                }
                Editable text3 = addressEditFragment.getBinding().edtAddresseeCompanyName.getText();
                String companyName = text3 != null ? text3.toString() : null;
                if (companyName == null) {
                    companyName = "";
                }
                Editable text4 = addressEditFragment.getBinding().edtStreet.getText();
                String street = text4 != null ? text4.toString() : null;
                if (street == null) {
                    street = "";
                }
                Editable text5 = addressEditFragment.getBinding().edtHouseNumber.getText();
                String houseNumber = text5 != null ? text5.toString() : null;
                if (houseNumber == null) {
                    houseNumber = "";
                }
                Editable text6 = addressEditFragment.getBinding().edtPostcode.getText();
                String postcode = text6 != null ? text6.toString() : null;
                if (postcode == null) {
                    postcode = "";
                }
                Editable text7 = addressEditFragment.getBinding().edtCity.getText();
                String city = text7 != null ? text7.toString() : null;
                if (city == null) {
                    city = "";
                }
                // The save runs on the view model's scope and dispatcher. The argument order must
                // match the SaveAddressAction constructor: first name, last name, company, street,
                // house number, postal code, city.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAddressAction(viewModel, firstName, lastName, companyName, street, houseNumber, postcode, city, null));
                break;
        }
    }

    /**
     * type picks the branch in onClick and owner is kept for the listener's lifetime; neither is
     * checked here, so a wrong pairing only shows up on the first click.
     */
    public ClickHandler6(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }
}
