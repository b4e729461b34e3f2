/*
 * Click handler that reads picker's s0 and calls p2 with the other of YEAR and DAY, toggling
 * between the two.
 */
package app.core;

import android.view.View;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.d picker;

    public DatePickerToggleListener(com.google.android.material.datepicker.d picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any s0 value other than YEAR or DAY leaves the picker untouched.
        if (picker.s0 == com.google.android.material.datepicker.d.d_2.YEAR) {
            picker.p2(com.google.android.material.datepicker.d.d_2.DAY);
        } else if (picker.s0 == com.google.android.material.datepicker.d.d_2.DAY) {
            picker.p2(com.google.android.material.datepicker.d.d_2.YEAR);
        }
    }
}
