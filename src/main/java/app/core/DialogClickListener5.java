/*
 * Handles the positive button of two different dialogs, chosen by kind. Kind 0 renames a favorite
 * unless another favorite in the list already has the typed name. Any other kind claims a ticket
 * for this device: it reports loading, checks the backend and ticket security rules, builds a JSON
 * request to the claimTicket endpoint, and starts a load task whose handler reports back through
 * the callback.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.net.URL;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

/**
 * Listener for User Decision.
 */
public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    /**
     * The meaning of the three arguments depends on kind. For 0 they are the favorites fragment,
     * the name field and the favorite; otherwise they are the context, the ticket and the claim
     * callback.
     */
    public DialogClickListener5(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int event) {
        int kind = this.kind;
        // The locals swap names with the fields, so the local arg3 holds this.arg1. The casts
        // below follow the fields, not the local names.
        Object arg1 = this.arg3;
        Object arg2 = this.arg2;
        Object arg3 = this.arg1;
        switch (kind) {
            case 0:
                FavoriteListFragment favoriteListFragment = (FavoriteListFragment) arg3;
                EditText editText = (EditText) arg2;
                BaseFavorite baseFavorite = (BaseFavorite) arg1;
                // The comparison is exact and case-sensitive. Typing "Home" when a favorite named
                // "Home" exists shows the alert, while "home" is accepted.
                if (favoriteListFragment.adapter.getCurrentList()
                        .stream()
                        .anyMatch(favorite -> java.util.Objects.equals(favorite.getFavoriteName(), editText.getText().toString()))) {
                    // On a duplicate name the favorite is left unchanged and the dialog only shows
                    // the error.
                    EosAlertDialogBuilder alert = DialogBuilderFactory.create(
                            favoriteListFragment.requireContext(),
                            favoriteListFragment.getString(R.string.eos_ms_fav_prod_name_exists, editText.getText().toString()));
                    alert.setMessage(R.string.eos_ms_fav_prod_name_exists_title);
                    alert.show();
                    return;
                }
                // The favorite object is changed in place before the view model persists the
                // rename.
                baseFavorite.setFavoriteName(editText.getText().toString());
                FavoriteListViewModel favoriteListViewModel = favoriteListFragment.viewModel;
                favoriteListViewModel.getClass();
                favoriteListViewModel.renameFavorite(baseFavorite);
                return;
            default:
                Context context = (Context) arg3;
                Ticket3 ticket3 = (Ticket3) arg2;
                ClaimTicketCallback claimTicketCallback = (ClaimTicketCallback) arg1;
                CopyOnWriteArraySet<ViewCallbacks> ticketSyncEventListeners = LibraryInternal.tabListeners;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(ticket3, "ticket");
                Intrinsics.checkNotNullParameter(claimTicketCallback, "claimTicketCallback");
                Intrinsics.checkNotNullParameter(ticketSyncEventListeners, "ticketSyncEventListeners");
                // Loading is signalled before any check, so every branch after this line must end
                // in a result callback or a running task.
                claimTicketCallback.onLoadingStarted();
                boolean isTicketSecurityEnabled = BackendRegistry.getCurrentBackend().hasSecureTicketingMotics();
                SecurityLevel securityLevel = SecurityLevel.SECURE;
                SecurityLevel securityLevel3 = null;
                // Claiming is refused with a localized error when the backend has no secure
                // ticketing, the ticket has no security enabled, the ticket is already bound to
                // this device, or the security-level test fails and the ticket is not a fallback
                // ticket.
                if (!isTicketSecurityEnabled
                        || !ticket3.isTicketSecurityEnabled()
                        || ticket3.isBoundToDevice(context)
                        || (BackendRegistry.getCurrentBackend()
                        .getMoticsManager(context) != null ? SecurityLevel.UNAVAILABLE : securityLevel3) != securityLevel && !ticket3.isTicketSecurityFallback()) {
                    claimTicketCallback.onTransferResult(null, context.getString(R.string.eos_ms_error_claiming_ticket_not_possible));
                    return;
                }
                ClaimTicketRequest request;
                ClaimTicketHandler handler;
                DeviceInfo deviceInfo;
                // The request body carries the ticket's purchase id and, where the level test
                // passes, the device id.
                ClaimTicketBody claimTicketBody = new ClaimTicketBody(ticket3.getPurchaseId());
                deviceInfo = BackendRegistry.getCurrentBackend().getMoticsManager(context);
                // The device id is sent only when the derived level equals SECURE. Otherwise it is
                // set to null explicitly.
                if ((deviceInfo != null ? SecurityLevel.UNAVAILABLE : null) == SecurityLevel.SECURE) {
                    claimTicketBody.setDeviceId(deviceInfo.deviceId);
                } else {
                    claimTicketBody.setDeviceId(null);
                }
                int requestType = ClaimTicketRequest.DEFAULT_VALUE;
                // The endpoint URL is taken from the backend that is current at click time.
                URL url = BackendRegistry.getCurrentBackend().buildUrl("claimTicket");
                request = new ClaimTicketRequest(
                        context,
                        url,
                        JsonSupport.gson.toJson(claimTicketBody));
                // The handler receives the shared ticket-sync listener set so that it can notify
                // those listeners once the claim finishes.
                handler = new ClaimTicketHandler(context, ticket3, claimTicketCallback, ticketSyncEventListeners);
                TaskCallback taskCallback = new TaskCallback(handler);
                TaskHolder taskHolder = taskCallback;
                // A holder that already owns a task refuses a second request, so one TaskCallback
                // drives at most one load.
                if (!(taskHolder.task == null)) {
                    throw new IllegalStateException("A request is already running");
                } else {
                    LoadTask task = new LoadTask(taskHolder);
                    task.load(request, "ClaimTicketUseCase");
                    taskHolder.task = task;
                }
        }
    }
}
