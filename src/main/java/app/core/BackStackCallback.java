/*
 * Receives TripPickerDialog callbacks for a TimetableFragment. A confirmed result is either
 * inserted into the fragment's current timetable or replaces it, and the view is then refreshed. A
 * finished dialog hides the spinner only if it is the fragment's pending request.
 */
package app.core;

public final class BackStackCallback implements TripPickerDialog.Host {
    public final TimetableFragment fragment;

    public BackStackCallback(TimetableFragment timetableFragment) {
        this.fragment = timetableFragment;
    }

    @Override // TripPickerDialog.Host
    public final void onResult(ParcelableBase parcelableBase, ContainerNode containerNode, boolean confirmed) {
        if (confirmed) {
            TimetableFragment timetableFragment = this.fragment;
            ContainerNode current = timetableFragment.getTimetableAt(-1);
            // A missing timetable falls back to ContainerNode.EMPTY, so the editability check
            // below needs no null test.
            if (current == null) {
                current = ContainerNode.EMPTY;
            }
            int index = timetableFragment.index;
            // Place the result into the current node when it can take it at the selected index
            if (current.isEditable() && index >= 0) {
                current.addChild(containerNode, index);
                timetableFragment.id = -1;
                timetableFragment.index = index;
                timetableFragment.timetable = ContainerNode.EMPTY;
            } else {
                timetableFragment.setTimetable(containerNode, true);
            }
            timetableFragment.refreshView();
        }
    }

    @Override // TripPickerDialog.Host
    public final void onUpdate(ContainerNode containerNode) {
    }

    @Override // TripPickerDialog.Host
    public final void onFinished(TripPickerDialog tripPickerDialog, boolean closed) {
        TimetableFragment timetableFragment = this.fragment;
        // Compared by identity, so a dialog other than the pending one cannot clear the spinner or
        // the pending request.
        if (tripPickerDialog == timetableFragment.pendingRequest) {
            timetableFragment.setSpinnerVisible(false);
            timetableFragment.pendingRequest = null;
        }
    }
}
