/*
 * Holds the root FrameLayout and its addressList RecyclerView for one inflated layout. bind looks
 * up the list by its id under the given root and casts the root to FrameLayout, so the root must
 * be of that type.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View binding of layout/eos_mob_customer__fragment_address_list.
 */
public final class AddressListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView addressList;

    public AddressListBinding(FrameLayout rootView, RecyclerView addressList) {
        this.rootView = rootView;
        this.addressList = addressList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AddressListBinding bind(View rootView) {
        RecyclerView addressList = ViewBindings.findChildViewById(rootView, R.id.addressList);
        // A missing child fails at once, with the resource name in the message, instead of causing
        // a later null dereference.
        if (addressList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addressList));
        }
        return new AddressListBinding((FrameLayout) rootView, addressList);
    }
}
