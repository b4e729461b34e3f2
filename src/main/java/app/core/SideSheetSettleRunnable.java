package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** A <code>Runnable</code> that settles the sheet of a <code>SideSheetBehavior</code> to a target state. */
public final class SideSheetSettleRunnable implements Runnable {

  public final int targetState;
  public final SideSheetBehavior sideSheet;

  public SideSheetSettleRunnable(SideSheetBehavior sideSheet, int targetState) {
    this.sideSheet = sideSheet;
    this.targetState = targetState;
  }

  @Override
  public final void run() {
    View sheet = (View) sideSheet.p.get();
    // If the view looked up from the behavior is null when this runs, the call is skipped and
    // nothing is settled.
    if (sheet != null) {
      sideSheet.z(sheet, targetState, false);
    }
  }
}
