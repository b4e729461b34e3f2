package de.rendavia.mticket.buyticket.product;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;

/**
 * This class handles the credit onClick event and distinguishes between the case
 * that the credit is enabled or not.
 * If enabled the ProductFragment is being directly shown. Otherwise the journey planner
 * is started or a message is being displayed to the user with some information.
 *
 */
public class CreditClickedHandler {

    private static final String TAG = "CreditClickedHandler";

    private CreditClickedHandler() {
    }

    /**
     * Manages the logic for an click on "Guthaben".
     *
     * @param creditEnabled Indicates if the credit is available to the user.
     * @param product       The credit product.
     * @param activity      The TickeosActivity.
     */
    public static void onCreditClicked(boolean creditEnabled, BaseProduct product, TickeosActivity activity) {
        // A null product also takes the not-purchasable path, so the product is dereferenced only
        // in the else branch.
        if (product == null || !creditEnabled) {
            int stringToUse = StringIds.eos_ms_tickeos_credit_notpurchasable_msg;
            if (product != null && product.isPurchasableViaTimetable()) {
                stringToUse = StringIds.eos_ms_tickeos_credit_notpurchasable_timetable_msg;
            }
            // When a journey planner intent exists, the planner is opened instead of showing a
            // message. The value -1 marks that no dialog or tracking follows.
            if (product != null && product.isPurchasableViaTimetable() && TickeosLibraryInternal.getJourneyPlannerIntent() != null) {
                TickeosLibraryInternal.startJourneyPlannerActivity(activity, TickeosLibraryInternal.getJourneyPlannerIntent());
                stringToUse = -1;
            }
            // The same string resource shown in the dialog is sent as the tracked error text.
            if (stringToUse != -1) {
                // show alert dialog
                new AlertDialog.Builder(activity).setMessage(stringToUse)
                        .setNeutralButton(StringIds.eos_ms_dialog_set, null)
                        .show();

                // tracking
                Tracking.getTracker().trackErrorEvent("global", activity.getApplicationContext().getString(stringToUse));

            }
        } else {
            BaseFragment productFragment = new ProductFragment(product.getProductIdentifier(), null);
            productFragment.initArguments().putString("origin", "credit");
            activity.getEosFragmentManager().performFragmentTransaction(productFragment, "ProductFragment");
        }
    }
}
