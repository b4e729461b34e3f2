/*
 * Inflates the address list-item layout for a RecyclerView parent without attaching it and wraps
 * the result in a holder. The layout's root view is itself the list item, so both fields hold the
 * same view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

public final class AddressItemBinding implements ButtonBinding {
  public final EosUiListItem rootView;
  /**
   * The same view object as rootView, seen through the list-item field.
   */
  public final EosUiListItem listItem;

  public AddressItemBinding(EosUiListItem rootView, EosUiListItem listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  public static AddressItemBinding inflate(LayoutInflater inflater,
      RecyclerView parent) {
    // Passing false leaves the view detached, so RecyclerView can add it itself when it binds the
    // row.
    View rootView = inflater.inflate(R.layout.eos_mob_customer__list_item_address, parent, false);
    // Casting null succeeds, so a null root still reaches the check below and fails there with
    // NullPointerException.
    EosUiListItem listItem = (EosUiListItem) rootView;

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressItemBinding((EosUiListItem) rootView, listItem);
  }
}
