/*
 * Click handler for one not-set address item: a click forwards that item's type to the adapter's
 * listener through onNotSetClicked.
 */
package app.core;

import android.view.View;

public final class ItemClickListener5 implements View.OnClickListener {

    public final AddressListAdapter viewModel;
    public final AddressListViewModel.AddressItem.NotSet item;

    public ItemClickListener5(AddressListAdapter addressListAdapter, AddressListViewModel.AddressItem.NotSet notSet) {
        this.viewModel = addressListAdapter;
        this.item = notSet;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter when the click happens, so whichever listener the
        // adapter holds at that moment gets the event.
        this.viewModel.listener.onNotSetClicked(this.item.type);
    }
}
