/*
 * Wraps the list_item_simple_divider layout, which is a single TextView: getRoot() and text are
 * the same view, and bind only checks for null and casts.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import android.widget.TextView;

/**
 * View binding of layout/eos_mob_customer__list_item_simple_divider.
 */
public final class EosMobCustomerListItemSimpleDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  public EosMobCustomerListItemSimpleDividerBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerListItemSimpleDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerListItemSimpleDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the TextView itself rather than the parent, and the cast in
    // bind relies on that.
    View root = inflater.inflate(R.layout.eos_mob_customer__list_item_simple_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerListItemSimpleDividerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the @NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws a ClassCastException.
    TextView text = (TextView) rootView;
    return new EosMobCustomerListItemSimpleDividerBinding(text, text);
  }
}
