/*
 * Binds the screen shown after a reset request, holding a back-to-login button and a retry button
 * under a NestedScrollView root. Both inflate overloads end in bind. bind looks up
 * backToLoginButton and then retryButton and throws a NullPointerException naming the first
 * missing id. A binding is only returned when both buttons were found.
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

/**
 * View binding of layout/eos_mob_customer__fragment_passwordreset_success.
 */
public final class EosMobCustomerFragmentPasswordresetSuccessBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiButton backToLoginButton;

  @NonNull
  public final EosUiButton retryButton;

  public EosMobCustomerFragmentPasswordresetSuccessBinding(@NonNull NestedScrollView rootView, @NonNull EosUiButton backToLoginButton, @NonNull EosUiButton retryButton) {
    this.rootView = rootView;
    this.backToLoginButton = backToLoginButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, if requested, is done by the next step on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_passwordreset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentPasswordresetSuccessBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // Looked up first, so it is the id named when both buttons are absent.
      id = R.id.backToLoginButton;
      EosUiButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      EosUiButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast.
      return new EosMobCustomerFragmentPasswordresetSuccessBinding((NestedScrollView) rootView, backToLoginButton, retryButton);
    }
    // Converts the failing id into its resource name for the message. For example, a missing
    // retryButton gives a name ending in id/retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
