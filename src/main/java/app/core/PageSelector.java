/*
 * Runnable that passes its stored page number to h0 on the given picker's v0 field.
 */
package app.core;

public final class PageSelector implements Runnable {
    public final com.google.android.material.datepicker.d picker;
    public final int page;

    public PageSelector(com.google.android.material.datepicker.d picker, int i) {
        this.picker = picker;
        this.page = i;
    }

    @Override
    public final void run() {
        this.picker.v0.h0(this.page);
    }
}
