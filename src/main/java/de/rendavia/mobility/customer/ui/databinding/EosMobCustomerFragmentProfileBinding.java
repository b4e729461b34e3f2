/*
 * Binds the profile layout under a NestedScrollView root: an avatar, a button and a RecyclerView
 * list. inflate creates the view tree and passes it to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first missing id, so a returned binding has
 * all fields set.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiButton;

/**
 * View binding of layout/eos_mob_customer__fragment_profile.
 */
public final class EosMobCustomerFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EosUiAvatar avatar;

  /**
   * Holds the view with id btn_logout.
   */
  @NonNull
  public final EosUiButton button;

  /**
   * Holds the RecyclerView with id profileRecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  public EosMobCustomerFragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull EosUiAvatar avatar, @NonNull EosUiButton button, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent, if given, only supplies layout params until
    // the next step attaches the root.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentProfileBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // Looked up first, so when the avatar is absent it is the id reported, whatever else is
      // missing.
      id = R.id.avatar;
      EosUiAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      EosUiButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a NestedScrollView for
      // the cast.
      return new EosMobCustomerFragmentProfileBinding((NestedScrollView) rootView, avatar, button, list);
    }
    // The id left by the failed step becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
