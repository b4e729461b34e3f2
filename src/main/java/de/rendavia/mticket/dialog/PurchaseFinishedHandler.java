/*
 * A single process-wide handler, registered between onStart and onStop, that reacts to a finished
 * purchase. It shows a confirmation dialog unless the active backend hides it, then starts a
 * ticket sync or a template download, and closes the dialog once all ticket downloads finish. The
 * context is held weakly and can be swapped through updateActivity. Callers must pair onStart with
 * onStop so both listeners are removed and the dialog is dismissed.
 */
package de.rendavia.mticket.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.internal.TickeosLibraryInternal;

import eos.DrawableIds;
import eos.StringIds;

import java.lang.ref.WeakReference;

/**
 * This handler handles the purchase finished event.
 */
public final class PurchaseFinishedHandler
    implements TickeosLibraryPurchaseEventListener, TickeosLibraryTicketDownloadEventListener {

    /**
     * Created by the first getInstance call; later calls return it and ignore their context, so
     * updateActivity is how a new activity is attached.
     */
    private static PurchaseFinishedHandler sInstance;

    private AlertDialog mPurchaseDialog;

    /**
     * Held weakly so the static instance does not keep an activity from being collected.
     */
    private WeakReference<Context> mWeakContext;

    private PurchaseFinishedHandler(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    public static PurchaseFinishedHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PurchaseFinishedHandler(context);
        }
        return sInstance;
    }

    public void updateActivity(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    public void onStart() {
        TickeosLibrary.addPurchaseEventListener(this);
        TickeosLibrary.addTicketDownloadEventListener(this);
    }

    public void onStop() {
        TickeosLibrary.removePurchaseEventListener(this);
        TickeosLibrary.removeTicketDownloadEventListener(this);
        // Dismissing on stop keeps the dialog from outliving the stopped activity's window.
        dismissPurchaseFinishedDialog();
    }

    private void dismissPurchaseFinishedDialog() {
        // The isShowing check makes repeated dismissals harmless, for example onStop after
        // onAllTicketDownloadsFinished has already closed the dialog.
        if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
        }
    }

    @Override
    public void onPurchaseFinished(final boolean wasPartial, final boolean usedCredit) {
        // hide if the backend doesn't want to show the purchase finished dialog
        if (!BackendManager.getActiveBackend().hasFeatureHidePurchaseFinishedDialog()) {
            showPurchaseFinishedDialog(wasPartial, usedCredit);
        }

        // Backends with a web-view product list get a ticket sync; all others get a ticket
        // template download. Both use whatever context the weak reference still holds.
        if (BackendManager.getActiveBackend().usesWebViewProductList()) {
            TickeosLibraryInternal.syncTickets(mWeakContext.get(), true, false, true);
        } else {
            TickeosLibrary.downloadTicketTemplates(mWeakContext.get());
        }
    }

    @Override
    public void onPurchaseInterrupted() {
        TickeosLibraryInternal.syncTickets(mWeakContext.get(), true, false, true);
    }

    @SuppressLint("InflateParams")
    private void showPurchaseFinishedDialog(final boolean wasPartial, final boolean usedCredit) {

        final Context context = mWeakContext.get();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(
                context.getResources().getString(StringIds.eos_ms_dialog_purchase_Confirmation_title));
        // The credit message appears only for a full purchase paid with credit. For example,
        // wasPartial=true with usedCredit=true still gets the standard message.
        if (!wasPartial && usedCredit) {
            alertDialogBuilder.setMessage(
                    context.getResources().getString(StringIds.eos_ms_dialog_credit_purchase_Confirmation_message));
        } else {
            alertDialogBuilder
                    .setMessage(context.getResources().getString(StringIds.eos_ms_dialog_purchase_Confirmation_message));
        }

        alertDialogBuilder.setIcon(DrawableIds.eos_ms_tickeos_ic_badge_check_mask);

        alertDialogBuilder.setPositiveButton("ok", (dialog, which) -> dialog.dismiss());

        mPurchaseDialog = alertDialogBuilder.create();

        // The stored context must be an Activity, since it is cast here. Showing is skipped while
        // that activity is finishing, but the dialog is still kept, so later dismiss calls work
        // either way.
        if (!((Activity) context).isFinishing()) {
            mPurchaseDialog.show();
        }
    }


    @Override
    public void onTicketDownloadStarted(String code) {

    }

    @Override
    public void onTicketDownloadFinished(String code) {

    }

    @Override
    public void onTicketDownloadFailed(final String code, int errorCode) {

    }

    @Override
    public void onAllTicketDownloadsFinished() {
        // The confirmation is closed once every ticket download has finished.
        dismissPurchaseFinishedDialog();
    }
}
