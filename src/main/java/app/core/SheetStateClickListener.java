/*
 * On any drag event, moves the BottomSheetBehavior to the state given at construction. It returns
 * true to consume the event.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateClickListener implements DragListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean onDrag(View view, DragListener.DragEvent dragEvent) {
        this.behavior.setState(this.state);
        return true;
    }

}
