/*
 * Prepares tickets for a batch of trips off the main thread, then reports back on the main thread.
 * doInBackground calls prepareTickets with the stored context on each Trip in turn; onPostExecute
 * treats the listener as a PersonalTimetableDetailFragment, clears its task reference and, if its
 * progress dialog is still showing, dismisses it and shows a TripFareFragment for that fragment's
 * trip. The listener has to be set through setOnCalculationsFinishedListener before the task
 * finishes, or the result is dropped.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

public final class CalculationTask extends AsyncTask {
    private final Context mContext;
    private OnCalculationsFinishedListener mOnCalculationsFinishedListener = null;

    public CalculationTask(Context appContext) {
        this.mContext = appContext;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object result) {
        Void voidResult = (Void) result;
        OnCalculationsFinishedListener onCalculationsFinishedListener = this.mOnCalculationsFinishedListener;
        // Nothing happens when no listener was set or the task was cancelled, so a cancelled run
        // never touches the fragment.
        if (onCalculationsFinishedListener != null && !isCancelled()) {
            // Any listener that is not a PersonalTimetableDetailFragment fails here with a
            // ClassCastException.
            PersonalTimetableDetailFragment personalTimetableDetailFragment = (PersonalTimetableDetailFragment) onCalculationsFinishedListener;
            personalTimetableDetailFragment.calculationTask = null;
            Dialog dialog = personalTimetableDetailFragment.progressDialog;
            // The fare screen opens only while the dialog is still up; if the user already closed
            // it, only the task reference is cleared.
            if (dialog != null && dialog.isShowing()) {
                personalTimetableDetailFragment.progressDialog.dismiss();
                TripFareFragment tripFareFragment = new TripFareFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(TripFareFragment.ARG_TRIP, personalTimetableDetailFragment.getTrip());
                tripFareFragment.setArguments(bundle);
                personalTimetableDetailFragment.showAsTabOf(tripFareFragment);
            }
        }
        super.onPostExecute(voidResult);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Trip[] trips = (Trip[]) params;
        try {
            // An empty array skips the loop and the task returns null straight away.
            if (trips.length != 0) {
                for (Trip trip : trips) {
                    trip.prepareTickets(this.mContext);
                }
            }
            return null;
        } catch (InterruptedException e) {
            // Interrupted: stop preparing the remaining trips
            return null;
        }
    }

    public final void setOnCalculationsFinishedListener(OnCalculationsFinishedListener onCalculationsFinishedListener) {
        this.mOnCalculationsFinishedListener = onCalculationsFinishedListener;
    }

    public interface OnCalculationsFinishedListener {
    }
}
