/*
 * View binding for a payment overview layout whose root is a LinearLayout holding an add-payment
 * button, a progress bar and a recycler view. bind looks each child up by id in turn, then either
 * builds the binding or throws, naming the first id that was not found. The constructor only
 * stores views that are already resolved.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiButton;

/**
 * View binding of layout/eos_cibo__fragment_payment_overview.
 */
public final class EosCiboFragmentPaymentOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EosUiButton addPaymentButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public EosCiboFragmentPaymentOverviewBinding(@NonNull LinearLayout rootView, @NonNull EosUiButton addPaymentButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosCiboFragmentPaymentOverviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    // For example, a found button with no progress bar leaves id at R.id.progressBar.
    int id = R.id.addPaymentButton;
    missing: {
      EosUiButton addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missing;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missing;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missing;
      }
      // The cast requires the bound root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new EosCiboFragmentPaymentOverviewBinding((LinearLayout) rootView, addPaymentButton, progressBar, recyclerView);
    }
    // Reached only through break missing; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
