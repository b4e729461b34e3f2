/*
 * Holds the views of layout eos_mob_customer__fragment_change_email. These are the current and new
 * email fields, a current-password group with its input, a password-forgotten button and a save
 * button. bind looks up seven child ids in order and throws, naming the first one missing. The
 * root NestedScrollView serves as both rootView and scrollView.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiInputPassword;

/**
 * View binding of layout/eos_mob_customer__fragment_change_email.
 */
public final class EosMobCustomerFragmentChangeEmailBinding implements ViewBinding {
  /**
   * This is the same object as scrollView, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EosUiButton btnSave;

  @NonNull
  public final LinearLayout currentPasswordGroup;

  @NonNull
  public final EosUiInputPassword currentPasswordInput;

  @NonNull
  public final TextInputEditText edtCurrentEmail;

  @NonNull
  public final TextInputEditText edtNewEmail;

  @NonNull
  public final EosUiButton passwordForgotten;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilNewEmail;

  /**
   * The root is taken from the scrollView parameter, so callers must pass the layout's root view
   * there.
   */
  public EosMobCustomerFragmentChangeEmailBinding(@NonNull EosUiButton btnSave, @NonNull LinearLayout currentPasswordGroup, @NonNull EosUiInputPassword currentPasswordInput, @NonNull TextInputEditText edtCurrentEmail, @NonNull TextInputEditText edtNewEmail, @NonNull EosUiButton passwordForgotten, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilNewEmail) {
    this.rootView = scrollView;
    this.btnSave = btnSave;
    this.currentPasswordGroup = currentPasswordGroup;
    this.currentPasswordInput = currentPasswordInput;
    this.edtCurrentEmail = edtCurrentEmail;
    this.edtNewEmail = edtNewEmail;
    this.passwordForgotten = passwordForgotten;
    this.scrollView = scrollView;
    this.tilNewEmail = tilNewEmail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching happens below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentChangeEmailBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    // The order is btnSave, currentPasswordGroup, currentPasswordInput, edtCurrentEmail,
    // edtNewEmail, passwordForgotten, tilNewEmail. With edtNewEmail missing, the message names it
    // and the last two lookups do not run.
    missingId: {
      id = R.id.btnSave;
      EosUiButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.currentPasswordGroup;
      LinearLayout currentPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordGroup == null) {
        break missingId;
      }

      // The input is searched from the root, not from inside currentPasswordGroup, so it is found
      // anywhere under the root.
      id = R.id.currentPasswordInput;
      EosUiInputPassword currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.edtCurrentEmail;
      TextInputEditText edtCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentEmail == null) {
        break missingId;
      }

      id = R.id.edtNewEmail;
      TextInputEditText edtNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtNewEmail == null) {
        break missingId;
      }

      id = R.id.passwordForgotten;
      EosUiButton passwordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgotten == null) {
        break missingId;
      }

      // Of the two email fields, only the new one has its TextInputLayout kept; none is kept for
      // edtCurrentEmail.
      id = R.id.tilNewEmail;
      TextInputLayout tilNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilNewEmail == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException after all
      // the lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new EosMobCustomerFragmentChangeEmailBinding(btnSave, currentPasswordGroup, currentPasswordInput, edtCurrentEmail, edtNewEmail, passwordForgotten, scrollView, tilNewEmail);
    }
    // The message uses the resource name of the first missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
