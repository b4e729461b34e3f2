/*
 * Handles a dialog button click by running one of three actions on the owning DashboardFragment.
 * The action is picked by the `which` code fixed at construction, not by the index the dialog
 * passes. Code 0 launches DashboardCoroutine in the owner's lifecycle scope, code 1 opens the
 * system location-source settings screen, and any other code sets the binding's slider back to the
 * SLIDER type.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import eos.uptrade.ui_components.EosUiSlider;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final DashboardFragment owner;

    public ChoiceClickListener(DashboardFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The dialog's own index `i` is ignored, so one listener class can serve several buttons,
        // each instance carrying its own code.
        switch (this.which) {
            case 0:
                {
                    kotlinx.coroutines.BuildersKt.launch(DimensionUtils.lifecycleScope(owner.requireLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DashboardCoroutine(owner, null));
                }

            return;

            case 1:
                {
                    owner.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }

            return;

            default:
                {
                    owner.getBinding9().slider.setSliderType(EosUiSlider.SliderType.SLIDER);
                }
        }
    }
}
