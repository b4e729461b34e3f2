/*
 * One DialogInterface click listener class shared by several dashboard dialogs, with the action
 * fixed at construction. which 0 selects manually assisted check-in, 1 opens the store page, 2
 * retries through the view model, and any other value resets the slider type. The index of the
 * clicked button is ignored.
 */
package app.core;

import android.content.DialogInterface;

import eos.uptrade.ui_components.EosUiSlider;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button action this listener performs
    public final int which;
    public final DashboardFragment fragment;

    public DashboardDialogClickListener(DashboardFragment fragment, int id) {
        this.which = id;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashboardFragment fragment = this.fragment;
        switch (this.which) {
            case 0:
                fragment.getViewModel().selectCheckInType(CheckInType.MANUAL_ASSISTED);
                return;
            case 1:
                fragment.googlePlayUtils.openStore(fragment.requireActivity());
                return;
            case 2:
                fragment.getViewModel().retry();
                return;
            // Any id outside 0 to 2 lands here.
            default:
                fragment.getBinding().slider.setSliderType(EosUiSlider.SliderType.SLIDER);
                return;
        }
    }
}
