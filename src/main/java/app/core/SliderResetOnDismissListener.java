/*
 * Dialog dismiss listener that sets the owning dashboard fragment's slider back to the plain
 * SLIDER type. It reaches the slider through the fragment's view binding on every dismiss and
 * keeps only the fragment reference.
 */
package app.core;

import android.content.DialogInterface;

import eos.DashboardBinding;
import eos.DashboardFragment;
import eos.uptrade.ui_components.EosUiSlider;

public final class SliderResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final DashboardFragment owner;
    public SliderResetOnDismissListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DashboardFragment fragment = this.owner;
        EosUiSlider.SliderType sliderType = EosUiSlider.SliderType.SLIDER;
        DashboardBinding binding = fragment.getBinding();
        binding.dashboardSlider.setSliderType(sliderType);
    }
}
