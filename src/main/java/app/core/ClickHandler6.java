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
                Intrinsics.checkNotNullParameter(addressListAdapter, "this$0");
                addressListAdapter.getOnRetry().invoke();
                break;
            default:
                AddressEditFragment addressEditFragment = (AddressEditFragment) obj;
                Intrinsics.checkNotNullParameter(addressEditFragment, "this$0");
                AddressEditViewModel viewModel = addressEditFragment.getViewModel();
                Editable text = addressEditFragment.getBinding().edtAddresseeFirstName.getText();
                // Null field text becomes an empty string, so the save action never receives null
                // for any of the seven fields.
                String string = text != null ? text.toString() : null;
                if (string == null) {
                    string = "";
                }
                Editable text2 = addressEditFragment.getBinding().edtAddresseeLastName.getText();
                String string2 = text2 != null ? text2.toString() : null;
                if (string2 == null) {
                    string2 = "";
                }
                Editable text3 = addressEditFragment.getBinding().edtAddresseeCompanyName.getText();
                String string3 = text3 != null ? text3.toString() : null;
                if (string3 == null) {
                    string3 = "";
                }
                Editable text4 = addressEditFragment.getBinding().edtStreet.getText();
                String string4 = text4 != null ? text4.toString() : null;
                if (string4 == null) {
                    string4 = "";
                }
                Editable text5 = addressEditFragment.getBinding().edtHouseNumber.getText();
                String string5 = text5 != null ? text5.toString() : null;
                if (string5 == null) {
                    string5 = "";
                }
                Editable text6 = addressEditFragment.getBinding().edtPostcode.getText();
                String string6 = text6 != null ? text6.toString() : null;
                if (string6 == null) {
                    string6 = "";
                }
                Editable text7 = addressEditFragment.getBinding().edtCity.getText();
                String string7 = text7 != null ? text7.toString() : null;
                if (string7 == null) {
                    string7 = "";
                }
                // The save runs on the view model's scope and dispatcher. The argument order must
                // match the SaveAddressAction constructor: first name, last name, company, street,
                // house number, postal code, city.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAddressAction(viewModel, string, string2, string3, string4, string5, string6, string7, null));
                break;
        }
    }

    public ClickHandler6(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }
}
