/*
 * View binding for a SEPA payment-method form rooted in a NestedScrollView, with one required
 * TextView for the mandate error.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View binding of layout/eos_cibo__fragment_sepa_payment_method_add.
 */
public final class EosCiboFragmentSepaPaymentMethodAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView sepaMandateErrorText;

  public EosCiboFragmentSepaPaymentMethodAddBinding(@NonNull NestedScrollView rootView, @NonNull TextView sepaMandateErrorText) {
    this.rootView = rootView;
    this.sepaMandateErrorText = sepaMandateErrorText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EosCiboFragmentSepaPaymentMethodAddBinding bind(@NonNull View rootView) {
    int id = R.id.sepaMandateErrorText;
    // The single child is looked up by id. If it is absent, a NullPointerException naming the
    // resource is thrown, so a returned binding never holds a null view.
    TextView sepaMandateErrorText = ViewBindings.findChildViewById(rootView, id);
    if (sepaMandateErrorText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to NestedScrollView, so binding a view of another type throws
    // ClassCastException.
    return new EosCiboFragmentSepaPaymentMethodAddBinding((NestedScrollView) rootView, sepaMandateErrorText);
  }
}
