/*
 * Connects a ticket-transfer operation to a trip list screen. The start of loading turns the view
 * model's refresh indicator on. The result turns it off, shows at most one dialog and reloads the
 * trips.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class TicketTransferCallback implements ClaimTicketCallback {
    public final TripListFragment fragment;

    public TicketTransferCallback(TripListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingStarted() {
        TripListFragment fragment = this.fragment;
        TripListViewModel viewModel = fragment.getViewModel();
        viewModel.isRefreshing.setValue(Boolean.TRUE);
    }

    @Override
    public final void onTransferResult(String resultMessage, String errorMessage) {
        TripListFragment fragment = this.fragment;
        TripListViewModel viewModel = fragment.getViewModel();
        viewModel.isRefreshing.setValue(Boolean.FALSE);
        Context context = fragment.getContext();
        if (context != null) {
            // The error message takes precedence, so the result dialog appears only when
            // errorMessage is null. No dialog appears once the fragment has no context.
            if (errorMessage != null) {
                ErrorDialogFactory.createMessageDialog(context, errorMessage).show();
            } else if (resultMessage != null) {
                EosAlertDialogBuilder builder = DialogBuilderFactory.create(context, resultMessage);
                builder.setMessage(R.string.eos_ms_tickeos_dialog_transfer_ticket_result_title);
                builder.show();
            }
        }
        TripListViewModel tripListViewModel = fragment.getViewModel();
        // The reload runs even when the fragment is detached or both messages are null.
        tripListViewModel.refresh(fragment._TRIP_DATABASE_ID_KEY);
    }
}
