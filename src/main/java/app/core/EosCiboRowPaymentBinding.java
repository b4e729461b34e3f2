/*
 * View binding for a payment row whose root is an EosUiListItemPayment and which also exposes
 * secondItem, a view of the same type. The constructor takes both views already resolved.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import eos.uptrade.ui_components.EosUiListItemPayment;

/**
 * View binding of layout/eos_cibo__row_payment.
 */
public final class EosCiboRowPaymentBinding implements ViewBinding {
  @NonNull
  private final EosUiListItemPayment rootView;

  @NonNull
  public final EosUiListItemPayment secondItem;

  public EosCiboRowPaymentBinding(@NonNull EosUiListItemPayment rootView, @NonNull EosUiListItemPayment secondItem) {
    this.rootView = rootView;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public EosUiListItemPayment getRoot() {
    return rootView;
  }
}
