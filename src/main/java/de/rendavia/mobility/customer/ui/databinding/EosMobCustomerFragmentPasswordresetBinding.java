/*
 * Binds the password-reset layout: an email text input and a reset button under a NestedScrollView
 * root. inflate creates the tree from the layout resource and calls bind. bind finds the email
 * input and then the button, throwing a NullPointerException with the resource name of the first
 * one missing, so every field of a returned binding is set.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTextInput;

/**
 * View binding of layout/eos_mob_customer__fragment_passwordreset.
 */
public final class EosMobCustomerFragmentPasswordresetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiTextInput emailInput;

  @NonNull
  public final EosUiButton resetButton;

  /**
   * Public and unchecked: it stores the given views as they are, while bind calls it only after
   * both lookups succeed.
   */
  public EosMobCustomerFragmentPasswordresetBinding(@NonNull NestedScrollView rootView, @NonNull EosUiTextInput emailInput, @NonNull EosUiButton resetButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation and attachment apart; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_passwordreset, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.emailInput;
      EosUiTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // Reached only if emailInput was found, so a layout lacking both reports emailInput.
      id = R.id.resetButton;
      EosUiButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or the cast throws.
      return new EosMobCustomerFragmentPasswordresetBinding((NestedScrollView) rootView, emailInput, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
