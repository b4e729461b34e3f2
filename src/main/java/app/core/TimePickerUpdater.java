/*
 * Runnable that, when run, reads the stored picker's K0 field and calls b() on it if that value is
 * an instance of e; for null or any other type it does nothing.
 */
package app.core;

public final class TimePickerUpdater implements Runnable {
    public final com.google.android.material.timepicker.b timePicker;

    public TimePickerUpdater(com.google.android.material.timepicker.b timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public final void run() {
        Refreshable refreshable = this.timePicker.K0;
        if (refreshable instanceof com.google.android.material.timepicker.e) {
            ((com.google.android.material.timepicker.e) refreshable).b();
        }
    }
}
