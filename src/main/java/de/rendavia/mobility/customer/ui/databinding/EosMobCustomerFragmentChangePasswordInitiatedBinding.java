/*
 * Binds the layout shown after a password change is started, keeping only the resend button as a
 * field. inflate builds the tree and passes it to bind. bind checks five child ids in order, four
 * of them only for presence, and throws a NullPointerException naming the first one absent.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;

/**
 * View binding of layout/eos_mob_customer__fragment_change_password_initiated.
 */
public final class EosMobCustomerFragmentChangePasswordInitiatedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiButton btnResend;

  /**
   * Public, so it can be called directly; it stores the views it is handed without checking the
   * layout.
   */
  public EosMobCustomerFragmentChangePasswordInitiatedBinding(@NonNull NestedScrollView rootView, @NonNull EosUiButton btnResend) {
    this.rootView = rootView;
    this.btnResend = btnResend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordInitiatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordInitiatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_change_password_initiated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentChangePasswordInitiatedBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.body;
      // body, headline, image and spam_folder_notice must exist but are not kept in a field. The
      // layout fails to bind without them, even though callers cannot reach them through this
      // class.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      EosUiButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.headline;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.image;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.spam_folder_notice;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView.
      return new EosMobCustomerFragmentChangePasswordInitiatedBinding((NestedScrollView) rootView, btnResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
