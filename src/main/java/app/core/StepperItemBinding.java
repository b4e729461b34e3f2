/*
 * Holds the views of a stepper row so callers reach them as fields instead of looking them up: a
 * headline and subtitle, decrease and increase buttons, and a value icon, all inside a
 * ConstraintLayout root. Every reference is final and set once by the constructor.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eos.uptrade.ui_components.EosUiIcon;

public final class StepperItemBinding implements ButtonBinding {
    public final ConstraintLayout root;
    public final ImageView decreaseButton;
    public final TextView headline;
    public final ImageView increaseButton;
    public final TextView subtitle;
    public final EosUiIcon valueIcon;

    public StepperItemBinding(ConstraintLayout root, ImageView decreaseButton, TextView headline, ImageView increaseButton, TextView subtitle, EosUiIcon valueIcon) {
        this.root = root;
        this.decreaseButton = decreaseButton;
        this.headline = headline;
        this.increaseButton = increaseButton;
        this.subtitle = subtitle;
        this.valueIcon = valueIcon;
    }
}
