/*
 * Opens the product screen for a credit product when the product is available. Otherwise it tells
 * the user why the product cannot be bought, either by handing off to the external journey planner
 * or by showing a dialog and tracking the message shown.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

public class CreditPurchaseHelper {

    public static void openCreditProduct(boolean available, BaseProduct productLink, TickeosActivity tickeosActivity) {
        if (productLink == null || !available) {
            // The timetable-specific message is chosen only when the product exists and can be
            // bought via the timetable; a null product always gets the generic message.
            int i = (productLink == null || !productLink.isPurchasableViaTimetable()) ? R.string.eos_ms_tickeos_credit_notpurchasable_msg : R.string.eos_ms_tickeos_credit_notpurchasable_timetable_msg;
            if (productLink != null && productLink.isPurchasableViaTimetable() && LibraryInternal.getJourneyPlannerIntent() != null) {
                LibraryInternal.startExternalIntent(tickeosActivity, LibraryInternal.getJourneyPlannerIntent());
                // Setting i to -1 records that the journey planner was launched, so the dialog
                // below is skipped.
                i = -1;
            }
            if (i != -1) {
                androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(tickeosActivity);
                aVar.setMessage(i);
                aVar.setNeutralButton(R.string.eos_ms_dialog_set, null);
                aVar.show();
                // The resolved message text, not its resource id, is tracked under the "global"
                // category.
                TrackerRegistry.getTracker().trackEventWithDetail("global", tickeosActivity.getApplicationContext().getString(i));
                return;
            }
            return;
        }
        // Reached only when the product is available and not null. It opens a ProductFragment for
        // the product's provider, with "credit" stored as the origin argument.
        BaseFragment productFragment = new ProductFragment(productLink.getProvider(), null);
        productFragment.ensureArguments().putString("origin", "credit");
        tickeosActivity.getFragmentNavigator().showFragment(productFragment, null, true, "ProductFragment");
    }
}
