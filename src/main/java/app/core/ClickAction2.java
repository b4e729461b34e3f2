/*
 * One click listener class serving several screens: type picks the branch, and owner and argument
 * are cast to that branch's types. Types 0 to 3 have their own cases and every other value falls
 * to the default case, so a wrong owner or argument type fails with ClassCastException on click.
 */
package app.core;

import android.content.Context;
import android.view.View;


import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction2 implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    public ClickAction2(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                // Reports a right-side action for the box's type to the adapter's callback.
                MessageAdapter messageAdapter = (MessageAdapter) owner;
                MessageBox messageBox = (MessageBox) argument;
                int i2 = MessageAdapter.Companion.viewType;
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(messageBox, "$box");
                messageAdapter.onItemAction.invoke(new MessageActionEvent(messageBox.type, BoxSide.RIGHT));
                return;
            case 1:
                // Passes the clicked open billing item to the holder's click callback.
                OpenBillingViewHolder billingListAdapter = (OpenBillingViewHolder) owner;
                BillingListItem.OpenBillingItem openBillingItem = (BillingListItem.OpenBillingItem) argument;
                int i3 = OpenBillingViewHolder.count;
                Intrinsics.checkNotNullParameter(billingListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(openBillingItem, "$item");
                billingListAdapter.onItemClick.invoke(openBillingItem);
                return;
            case 2:
                ResultCallback16 resultCallback = (ResultCallback16) owner;
                Marker57 marker = (Marker57) argument;
                int i5 = ResultConstants.Companion.defaultCode;
                resultCallback.onResult(marker);
                return;
            case 3:
                DashboardFragment2 dashboardFragment2 = (DashboardFragment2) owner;
                TopSellerItem productItem = (TopSellerItem) argument;
                int i4 = DashboardFragment2.DEFAULT_CODE;
                dashboardFragment2.getClass();
                // Every click is tracked first, even when the action matches neither branch below.
                TrackerRegistry.getTracker().trackEventWithValue(dashboardFragment2.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_personal_topseller), null);
                // The action string picks the screen: the first constant opens an in-app product
                // page, the second an external product page, and any other action only records the
                // tracking event.
                if (productItem.getTicketAction().getAction().equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER")) {
                    TicketAction2 action = productItem.getTicketAction();
                    Product cartProduct = action.getCartProduct();
                    if (cartProduct != null) {
                        // Tags the cart product's origin before navigating; a null cart product is
                        // skipped.
                        cartProduct.setOrigin("personal_topseller");
                    }
                    ProductFragment productFragment = new ProductFragment();
                    // The product page receives the top-seller id as an argument rather than the
                    // product itself.
                    productFragment.ensureArguments().putInt(ProductFragment.PERSONAL_TOPSELLER_ID_KEY, productItem.getId());
                    dashboardFragment2.openProduct(productFragment);
                    return;
                } else if (productItem.getTicketAction().getAction().equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER")) {
                    TicketAction2 action2 = productItem.getTicketAction();
                    Product cartProduct2 = action2.getCartProduct();
                    if (cartProduct2 != null) {
                        cartProduct2.setOrigin("personal_topseller");
                    }
                    ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                    // The cast throws ClassCastException if the action is not a CartProductAction;
                    // relationProduct is then taken from that same action's params.
                    externalProductFragment.pendingCart = (CartProductAction) productItem.getTicketAction();
                    externalProductFragment.relationProduct = externalProductFragment.pendingCart.getParams();
                    dashboardFragment2.openExternalProduct(externalProductFragment);
                    return;
                } else {
                    return;
                }
            default:
                // Fallback for every other type: shows a dialog with a fixed title and message,
                // built from the fragment's context.
                AppInfoFragment2 appInfoFragment2 = (AppInfoFragment2) owner;
                BackendConfig backendConfig = (BackendConfig) argument;
                i = AppInfoFragment2.NO_FLAGS;
                // The result is discarded; getClass only forces a null check on it.
                backendConfig.getMoticsManager(appInfoFragment2.requireContext()).getClass();
                Context context = appInfoFragment2.requireContext();
                EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
                builder.setTitle("MoticsCertificate");
                builder.setMessage("cert == null");
                builder.create().show();
                return;
        }
    }
}
