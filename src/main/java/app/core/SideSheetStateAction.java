/*
 * Moves a side sheet to a fixed state whenever a drag event arrives, and always reports the event
 * as handled by returning true.
 */
package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateAction implements DragListener {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateAction(SideSheetBehavior sideSheet, int state) {
        this.sheet = sideSheet;
        this.state = state;
    }

    @Override
    public final boolean onDrag(View view, DragListener.DragEvent event) {
        this.sheet.setState(this.state);
        return true;
    }
}
