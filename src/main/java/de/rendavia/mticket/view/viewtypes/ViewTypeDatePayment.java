/*
 * Payment-validity variant of the slider-based date field: it builds its slider from
 * ValidationDateSlider's payment factory, applies the validator date limits, and creates its
 * dialog from that slider.
 */
package de.rendavia.mticket.view.viewtypes;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

public class ViewTypeDatePayment extends ViewTypeDate {

    /**
     * @param dialogListener listener to listen for set actions.
     */
    public ViewTypeDatePayment(final LayoutFieldManager dialogListener) {
        super(dialogListener);
    }

    @Override
    protected ValidationDateSlider createSlider() {
        final ValidationDateSlider slider = ValidationDateSlider.newPaymentValiditySlider();
        setValidatorDateLimits(slider);
        // The slider reports the picked date back to this object through its date-set listener.
        slider.setOnDateSetListener(this);
        return slider;
    }

    @Override
    public AlertDialog createDialog() {
        return getSlider().createDialog(getContext());
    }
}
