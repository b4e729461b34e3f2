/*
 * Binds the delete-profile layout under a ConstraintLayout root. bind requires two children: the
 * view with id btn_delete, kept in the field named button, and the view with id icon, which is
 * only checked for presence. A missing one ends in a NullPointerException naming it. inflate
 * creates the tree and passes it to bind.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;

/**
 * View binding of layout/eos_mob_customer__fragment_delete_profile.
 */
public final class EosMobCustomerFragmentDeleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under id btn_delete; the field name does not match that id.
   */
  @NonNull
  public final EosUiButton button;

  public EosMobCustomerFragmentDeleteProfileBinding(@NonNull ConstraintLayout rootView, @NonNull EosUiButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_delete_profile, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentDeleteProfileBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      EosUiButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // icon is required but not stored, so its absence still makes bind throw.
      id = R.id.icon;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EosMobCustomerFragmentDeleteProfileBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
