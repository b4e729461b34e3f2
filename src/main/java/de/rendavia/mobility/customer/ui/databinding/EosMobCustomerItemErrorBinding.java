/*
 * Gives typed access to the item_error layout: a FrameLayout root and its EosUiMessageBox child,
 * kept as final fields. Both inflate overloads end in bind, which finds the child by id and either
 * returns a new binding or throws a NullPointerException that names the missing id.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiMessageBox;

/**
 * View binding of layout/eos_mob_customer__item_error.
 */
public final class EosMobCustomerItemErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EosUiMessageBox messageBox;

  public EosMobCustomerItemErrorBinding(@NonNull FrameLayout rootView, @NonNull EosUiMessageBox messageBox) {
    this.rootView = rootView;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns this layout's own root
    // rather than the parent, and bind is handed the right view; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.eos_mob_customer__item_error, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerItemErrorBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.messageBox;
      EosUiMessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      return new EosMobCustomerItemErrorBinding((FrameLayout) rootView, messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
