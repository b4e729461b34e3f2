/*
 * One View.OnClickListener type serves several click sites, chosen by the action code passed to
 * the constructor. Target and argument are untyped and are cast per action, so a caller must pass
 * the pair of types its code expects or onClick throws ClassCastException. Codes 0 to 4 each have
 * their own branch, and any other value falls through to the tracking-and-run branch. The handler
 * keeps no state beyond its three final fields and does all its work inside onClick.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 4 use the default branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ClickHandler5(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        boolean z = false;
        Object argument = this.argument;
        Object target = this.target;
        switch (action) {
            case 0:
                // Forwards a left-side action event built from the box's type to the adapter's
                // onItemAction callback; a null adapter or box throws NullPointerException from
                // the parameter checks.
                MessageAdapter adapter = (MessageAdapter) target;
                MessageBox codeMessage = (MessageBox) argument;
                int i = MessageAdapter.Companion.viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(codeMessage, "$box");
                adapter.onItemAction.invoke(new MessageActionEvent(codeMessage.type, BoxSide.LEFT));
                return;
            case 1:
                RegistrationSuccessFragment successFragment = (RegistrationSuccessFragment) target;
                View view2 = (View) argument;
                int fragmentArgs = RegistrationSuccessFragment.NO_ARGUMENTS;
                Intrinsics.checkNotNullParameter(successFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                try {
                    // Asks the system to open an email app as a new task; when no activity handles
                    // that intent, the catch shows a short snackbar on the passed view instead of
                    // crashing.
                    successFragment.startActivity(new Intent("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addCategory("android.intent.category.APP_EMAIL"));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Snackbar snackbar = Snackbar.make(view2, view2.getResources().getText(R.string.eos_cibo__activity_not_found), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    return;
                }
            case 2:
                ResultCallback16 handler = (ResultCallback16) target;
                Marker57 productItem = (Marker57) argument;
                int i2 = ResultConstants.Companion.defaultCode;
                // Passes the clicked item straight to the callback, without null checks.
                handler.onResult(productItem);
                return;
            case 3:
                DashboardFragment2 dashboard = (DashboardFragment2) target;
                BaseProduct baseProduct = (BaseProduct) argument;
                // z stays false when the product is null or the dashboard has no product list, so
                // openCreditProduct receives true only when containsItem finds the product's
                // provider in that list.
                if (baseProduct != null) {
                    List<Marker57> list = dashboard.productItems;
                    if (list != null) {
                        z = TicketTree.containsItem(list, baseProduct.getProvider());
                    }
                } else {
                    int i3 = DashboardFragment2.DEFAULT_CODE;
                }
                // requireActivity throws if the fragment is detached, and the cast requires the
                // host activity to be the library's activity type.
                CreditPurchaseHelper.openCreditProduct(z, baseProduct, (TickeosActivity) dashboard.requireActivity());
                return;
            case 4:
                DashboardFragment2 fragment = (DashboardFragment2) target;
                Category2 category = (Category2) argument;
                int i4 = DashboardFragment2.DEFAULT_CODE;
                // The event is tracked before the bundle is built and routed, so it is recorded
                // even if routing later fails.
                TrackerRegistry.getTracker().trackEvent(fragment.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_category));
                Bundle bundle = new Bundle();
                bundle.putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
                // The category travels as a Gson JSON string in the bundle, next to the
                // product-list action, under the library's fully qualified keys.
                bundle.putString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", JsonSupport.gson.toJson(category));
                LibraryInternal.routeAction((TickeosActivity) fragment.requireActivity(), bundle, false);
                return;
            default:
                // Any action value other than 0 to 4 lands here: target is the tracking ident and
                // argument is the Runnable.
                String trackingIdent = (String) target;
                Runnable onClick = (Runnable) argument;
                XiXoAccessor accessor = XiXoAccessor.INSTANCE;
                Intrinsics.checkNotNullParameter(trackingIdent, "$trackingIdent");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // Tracking runs first and then the Runnable; if tracking throws, onClick.run is
                // never reached.
                TrackerRegistry.getTracker().trackEvent(trackingIdent);
                onClick.run();
                return;
        }
    }
}
