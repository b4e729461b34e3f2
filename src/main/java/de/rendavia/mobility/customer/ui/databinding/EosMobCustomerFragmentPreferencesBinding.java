/*
 * Binds the preferences layout under a NestedScrollView root. It holds email, letter and phone
 * toggles, and email, mobile and landline text fields, with layouts for the mobile and landline
 * fields. It also holds a save button and a phoneInput view. inflate builds the tree and calls
 * bind, which looks up ten children in a fixed order and throws a NullPointerException naming the
 * first missing id. A binding is only returned once all ten have been found, so its fields are all
 * set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;

/**
 * View binding of layout/eos_mob_customer__fragment_preferences.
 */
public final class EosMobCustomerFragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * An edit text bound directly, with no TextInputLayout field for it, unlike the mobile and
   * landline inputs.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EosUiListItem emailToggle;

  @NonNull
  public final TextInputEditText landlineInput;

  @NonNull
  public final TextInputLayout landlineInputLayout;

  @NonNull
  public final EosUiListItem letterToggle;

  @NonNull
  public final TextInputEditText mobileInput;

  @NonNull
  public final TextInputLayout mobileInputLayout;

  @NonNull
  public final EosUiListItem phoneToggle;

  @NonNull
  public final EosUiButton saveButton;

  /**
   * Typed only as View, so callers must cast it for anything type-specific; it is the last view
   * looked up.
   */
  @NonNull
  public final View phoneInput;

  /**
   * Public, and stores what it is given without checking; bind calls it only after all ten lookups
   * succeed.
   */
  public EosMobCustomerFragmentPreferencesBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText emailInput, @NonNull EosUiListItem emailToggle, @NonNull TextInputEditText landlineInput, @NonNull TextInputLayout landlineInputLayout, @NonNull EosUiListItem letterToggle, @NonNull TextInputEditText mobileInput, @NonNull TextInputLayout mobileInputLayout, @NonNull EosUiListItem phoneToggle, @NonNull EosUiButton saveButton, @NonNull View phoneInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailToggle = emailToggle;
    this.landlineInput = landlineInput;
    this.landlineInputLayout = landlineInputLayout;
    this.letterToggle = letterToggle;
    this.mobileInput = mobileInput;
    this.mobileInputLayout = mobileInputLayout;
    this.phoneToggle = phoneToggle;
    this.saveButton = saveButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_preferences, parent, false);
    // A true flag calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentPreferencesBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // Lookups run in this order; the first one that returns null sets the id reported in the
      // exception.
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailToggle;
      EosUiListItem emailToggle = ViewBindings.findChildViewById(rootView, id);
      if (emailToggle == null) {
        break missingId;
      }

      id = R.id.landlineInput;
      TextInputEditText landlineInput = ViewBindings.findChildViewById(rootView, id);
      if (landlineInput == null) {
        break missingId;
      }

      id = R.id.landlineInputLayout;
      TextInputLayout landlineInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (landlineInputLayout == null) {
        break missingId;
      }

      id = R.id.letterToggle;
      EosUiListItem letterToggle = ViewBindings.findChildViewById(rootView, id);
      if (letterToggle == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      TextInputEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobileInputLayout;
      TextInputLayout mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneToggle;
      EosUiListItem phoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (phoneToggle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      EosUiButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Checked last, so it is only reported missing when the other nine were found.
      id = R.id.phoneInput;
      View phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root.
      return new EosMobCustomerFragmentPreferencesBinding((NestedScrollView) rootView, emailInput, emailToggle, landlineInput, landlineInputLayout, letterToggle, mobileInput, mobileInputLayout, phoneToggle, saveButton, phoneInput);
    }
    // For example, without saveButton, id stays at R.id.saveButton and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
