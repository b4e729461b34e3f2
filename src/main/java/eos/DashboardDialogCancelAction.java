/*
 * Dialog button that puts the dashboard slider back to SliderType.SLIDER, whatever mode or button
 * was given. This is the same reset the CheckInAborted navigation performs.
 */
package eos;

import android.content.DialogInterface;

import eos.uptrade.ui_components.EosUiSlider;

public final class DashboardDialogCancelAction implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final int mode;

    public DashboardDialogCancelAction(DashboardFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getBinding().dashboardSlider.setSliderType(EosUiSlider.SliderType.SLIDER);
    }
}
