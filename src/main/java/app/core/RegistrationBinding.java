/*
 * View binding for a registration screen whose root is a NestedScrollView. bind looks up each
 * required child by id and builds the binding with typed references only when every one of them is
 * present; getRoot returns the root. The first missing child ends the lookup and becomes a
 * NullPointerException naming that view's resource.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiText;
import eos.uptrade.ui_components.EosUiTextInput;

/**
 * View binding of layout/eos_cibo__fragment_registration.
 */
public final class RegistrationBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;
  /**
   * Each view field is non-null once construction finishes, because bind refuses to construct with
   * any lookup missing.
   */
  public final MaterialDivider agreementDivider;
  public final EosUiText agreementErrorText;
  public final MaterialSwitch agreementSwitch;
  public final TextView agreementText;
  public final EosUiTextInput emailInput;
  public final ImageView passwordDigitCheckmark;
  public final EosUiInputPassword passwordInput;
  public final ImageView passwordLowercaseCheckmark;
  public final ImageView passwordSpecialCheckmark;
  public final ImageView passwordUppercaseCheckmark;
  public final EosUiButton registerButton;

  /**
   * Private, so instances come only from bind after every child view has been found.
   */
  private RegistrationBinding(@NonNull NestedScrollView rootView, MaterialDivider agreementDivider, EosUiText agreementErrorText,
      MaterialSwitch agreementSwitch, TextView agreementText, EosUiTextInput emailInput, ImageView passwordDigitCheckmark,
      EosUiInputPassword passwordInput, ImageView passwordLowercaseCheckmark, ImageView passwordSpecialCheckmark,
      ImageView passwordUppercaseCheckmark, EosUiButton registerButton) {
    this.rootView = rootView;
    this.agreementDivider = agreementDivider;
    this.agreementErrorText = agreementErrorText;
    this.agreementSwitch = agreementSwitch;
    this.agreementText = agreementText;
    this.emailInput = emailInput;
    this.passwordDigitCheckmark = passwordDigitCheckmark;
    this.passwordInput = passwordInput;
    this.passwordLowercaseCheckmark = passwordLowercaseCheckmark;
    this.passwordSpecialCheckmark = passwordSpecialCheckmark;
    this.passwordUppercaseCheckmark = passwordUppercaseCheckmark;
    this.registerButton = registerButton;
  }

  /**
   * Narrows the return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error below.
    missingId: {
      id = R.id.agreementDivider;
      // Searches the root's descendants for this id; null means the layout has no such view.
      MaterialDivider agreementDivider = ViewBindings.findChildViewById(rootView, id);
      if (agreementDivider == null) break missingId;
      id = R.id.agreementErrorText;
      EosUiText agreementErrorText = ViewBindings.findChildViewById(rootView, id);
      if (agreementErrorText == null) break missingId;
      id = R.id.agreementSwitch;
      MaterialSwitch agreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreementSwitch == null) break missingId;
      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) break missingId;
      id = R.id.emailInput;
      EosUiTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) break missingId;
      id = R.id.passwordDigitCheckmark;
      ImageView passwordDigitCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (passwordDigitCheckmark == null) break missingId;
      id = R.id.passwordInput;
      EosUiInputPassword passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.passwordLowercaseCheckmark;
      ImageView passwordLowercaseCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (passwordLowercaseCheckmark == null) break missingId;
      id = R.id.passwordSpecialCheckmark;
      ImageView passwordSpecialCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (passwordSpecialCheckmark == null) break missingId;
      id = R.id.passwordUppercaseCheckmark;
      ImageView passwordUppercaseCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (passwordUppercaseCheckmark == null) break missingId;
      id = R.id.registerButton;
      EosUiButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) break missingId;
      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView.
      return new RegistrationBinding((NestedScrollView) rootView, agreementDivider, agreementErrorText, agreementSwitch,
          agreementText, emailInput, passwordDigitCheckmark, passwordInput, passwordLowercaseCheckmark,
          passwordSpecialCheckmark, passwordUppercaseCheckmark, registerButton);
    }
    // getResourceName gives the full name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding; a layout without registerButton, for
    // example, fails here after all ten earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
