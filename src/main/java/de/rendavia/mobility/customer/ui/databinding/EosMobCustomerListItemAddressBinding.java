/*
 * Wraps the list_item_address layout, whose root is itself an EosUiListItem, so bind does no id
 * lookup and cannot report a missing child.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * View binding of layout/eos_mob_customer__list_item_address.
 */
public final class EosMobCustomerListItemAddressBinding implements ViewBinding {
  @NonNull
  private final EosUiListItem rootView;

  @NonNull
  public final EosUiListItem listItemView;

  /**
   * bind passes the same object for both parameters, so rootView and listItemView are one view.
   */
  public EosMobCustomerListItemAddressBinding(@NonNull EosUiListItem rootView, @NonNull EosUiListItem listItemView) {
    this.rootView = rootView;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public EosUiListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerListItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerListItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eos_mob_customer__list_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerListItemAddressBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null from a caller is rejected here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException when the layout's root is not an EosUiListItem.
    EosUiListItem listItemView = (EosUiListItem) rootView;
    return new EosMobCustomerListItemAddressBinding(listItemView, listItemView);
  }
}
