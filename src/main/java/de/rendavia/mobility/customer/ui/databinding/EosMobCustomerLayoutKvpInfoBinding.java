/*
 * Exposes the kvp_info layout as a LinearLayout root holding the ImageView kvpLogo. Inflation goes
 * through bind, which finds the image by id and fails with a NullPointerException naming the id
 * when it is absent.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View binding of layout/eos_mob_customer__layout_kvp_info.
 */
public final class EosMobCustomerLayoutKvpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kvpLogo;

  public EosMobCustomerLayoutKvpInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView kvpLogo) {
    this.rootView = rootView;
    this.kvpLogo = kvpLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerLayoutKvpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerLayoutKvpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root instead of the parent, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.eos_mob_customer__layout_kvp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerLayoutKvpInfoBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      id = R.id.kvpLogo;
      ImageView kvpLogo = ViewBindings.findChildViewById(rootView, id);
      if (kvpLogo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a LinearLayout.
      return new EosMobCustomerLayoutKvpInfoBinding((LinearLayout) rootView, kvpLogo);
    }
    // The message ends with the full resource name of the failed id, in the package:type/name form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
