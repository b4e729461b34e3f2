/*
 * Holds typed references to the views of the change-password layout, so callers need no
 * findViewById calls of their own. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up eight required child views in a fixed order and stores them in public final
 * fields. If any id cannot be found, bind stops at the first absent one and throws a
 * NullPointerException naming it, so a returned binding always has every field set. getRoot
 * returns the NestedScrollView that bind was given.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiInputPassword;

/**
 * View binding of layout/eos_mob_customer__fragment_change_password.
 */
public final class EosMobCustomerFragmentChangePasswordBinding implements ViewBinding {
  /**
   * The top of the bound layout, returned by getRoot. bind casts its argument to NestedScrollView,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiInputPassword currentPasswordInput;

  @NonNull
  public final LinearLayout emailFlowGroup;

  @NonNull
  public final LinearLayout nativeFlowGroup;

  @NonNull
  public final EosUiButton nativePasswordChangeButton;

  @NonNull
  public final EosUiInputPassword newPasswordInput;

  @NonNull
  public final EosUiButton passwordEmailRequestButton;

  @NonNull
  public final EosUiButton passwordForgotten;

  @NonNull
  public final TextView passwordPredicates;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private EosMobCustomerFragmentChangePasswordBinding(@NonNull NestedScrollView rootView, @NonNull EosUiInputPassword currentPasswordInput, @NonNull LinearLayout emailFlowGroup, @NonNull LinearLayout nativeFlowGroup, @NonNull EosUiButton nativePasswordChangeButton, @NonNull EosUiInputPassword newPasswordInput, @NonNull EosUiButton passwordEmailRequestButton, @NonNull EosUiButton passwordForgotten, @NonNull TextView passwordPredicates) {
    this.rootView = rootView;
    this.currentPasswordInput = currentPasswordInput;
    this.emailFlowGroup = emailFlowGroup;
    this.nativeFlowGroup = nativeFlowGroup;
    this.nativePasswordChangeButton = nativePasswordChangeButton;
    this.newPasswordInput = newPasswordInput;
    this.passwordEmailRequestButton = passwordEmailRequestButton;
    this.passwordForgotten = passwordForgotten;
    this.passwordPredicates = passwordPredicates;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent, if any, only supplies
    // layout params here, and attaching stays a separate step after inflation.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_change_password, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception code. The order of the checks decides which missing id is reported when several
    // are absent.
    missingId: {
      id = R.id.currentPasswordInput;
      EosUiInputPassword currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.emailFlowGroup;
      LinearLayout emailFlowGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailFlowGroup == null) {
        break missingId;
      }

      id = R.id.nativeFlowGroup;
      LinearLayout nativeFlowGroup = ViewBindings.findChildViewById(rootView, id);
      if (nativeFlowGroup == null) {
        break missingId;
      }

      id = R.id.nativePasswordChangeButton;
      EosUiButton nativePasswordChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (nativePasswordChangeButton == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      EosUiInputPassword newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.passwordEmailRequestButton;
      EosUiButton passwordEmailRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmailRequestButton == null) {
        break missingId;
      }

      id = R.id.passwordForgotten;
      EosUiButton passwordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgotten == null) {
        break missingId;
      }

      id = R.id.passwordPredicates;
      TextView passwordPredicates = ViewBindings.findChildViewById(rootView, id);
      if (passwordPredicates == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new EosMobCustomerFragmentChangePasswordBinding((NestedScrollView) rootView, currentPasswordInput, emailFlowGroup, nativeFlowGroup, nativePasswordChangeButton, newPasswordInput, passwordEmailRequestButton, passwordForgotten, passwordPredicates);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // newPasswordInput gives a name ending in id/newPasswordInput, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
