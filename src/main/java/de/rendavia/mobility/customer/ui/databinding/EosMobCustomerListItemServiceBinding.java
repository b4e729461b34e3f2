/*
 * Wraps the list_item_service layout, whose root is an EosUiListItem exposed both through getRoot
 * and as itemView. bind only casts the view, so the layout has no required children to check.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * View binding of layout/eos_mob_customer__list_item_service.
 */
public final class EosMobCustomerListItemServiceBinding implements ViewBinding {
  @NonNull
  private final EosUiListItem rootView;

  @NonNull
  public final EosUiListItem itemView;

  /**
   * Takes one view and stores it in both fields, so getRoot() and itemView always return the same
   * object.
   */
  public EosMobCustomerListItemServiceBinding(@NonNull EosUiListItem itemView) {
    this.rootView = itemView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public EosUiListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerListItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerListItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eos_mob_customer__list_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerListItemServiceBinding bind(@NonNull View rootView) {
    // Enforces at run time what the @NonNull annotation only declares; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type fails here with a ClassCastException.
    EosUiListItem itemView = (EosUiListItem) rootView;

    return new EosMobCustomerListItemServiceBinding(itemView);
  }
}
