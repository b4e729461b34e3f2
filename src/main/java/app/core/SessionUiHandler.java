package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Shows the purchase finished dialog in the current shop screen and starts the ticket update after
 * a purchase. One instance per process; the screen is held weakly and set anew on each resume.
 */
public final class SessionUiHandler implements TicketListener, TicketNavigator {
    public static SessionUiHandler instance;
    public WeakReference<Context> activityRef;
    public AlertDialog dialog;

    private SessionUiHandler(Context context) {
        activityRef = new WeakReference<>(context);
    }

    /**
     * Only the first caller's context is stored; the host sets activityRef when it resumes.
     */
    public static SessionUiHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SessionUiHandler(context);
        }
        return instance;
    }

    /**
     * A purchase finished. The dialog is shown, then the tickets are synced (web view shop) or
     * downloaded.
     */
    @Override
    public void onTicketsUpdated(boolean wasPartial, boolean usedCredit) {
        final Context context = activityRef.get();
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        showPurchaseFinishedDialog(context, wasPartial, usedCredit);
        if (backend.hasProductListPath()) {
            LibraryInternal.syncTickets(context, true, false, true);
        } else {
            TicketDownloadWorker.Companion.enqueueWork(context, Collections.emptyList());
        }
    }

    @Override
    public void onPurchaseInterrupted() {
        LibraryInternal.syncTickets(activityRef.get(), true, false, true);
    }

    private void showPurchaseFinishedDialog(Context context, boolean wasPartial, boolean usedCredit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.eos_ms_dialog_purchase_Confirmation_title);
        // The credit text only for a complete purchase paid with credit.
        if (!wasPartial && usedCredit) {
            builder.setMessage(R.string.eos_ms_dialog_credit_purchase_Confirmation_message);
        } else {
            builder.setMessage(R.string.eos_ms_dialog_purchase_Confirmation_message);
        }
        builder.setIcon(R.drawable.eos_ms_tickeos_ic_badge_check_mask);
        builder.setPositiveButton("ok", (d, which) -> d.dismiss());
        dialog = builder.create();
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showError(String code) {
    }

    @Override
    public void showMessage(String code) {
    }

    @Override
    public void openUrl(String code) {
    }

    /**
     * The purchase dialog closes once every ticket download has finished.
     */
    @Override
    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
