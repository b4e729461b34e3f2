/*
 * Holds the views of one list row with a headline, a subtitle, an icon and a switch under a
 * ConstraintLayout root, and can be passed wherever a ButtonBinding is expected.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import eos.uptrade.ui_components.EosUiIcon;

public final class ToggleItemBinding implements ButtonBinding {
    public final ConstraintLayout root;
    public final TextView headline;
    public final EosUiIcon icon;
    public final TextView subtitle;
    public final MaterialSwitch toggle;

    /**
     * Only stores the views it is given and never looks them up, so the caller must pass views
     * already found inside root.
     */
    public ToggleItemBinding(ConstraintLayout root, TextView headline, EosUiIcon icon, TextView subtitle, MaterialSwitch toggle) {
        this.root = root;
        this.headline = headline;
        this.icon = icon;
        this.subtitle = subtitle;
        this.toggle = toggle;
    }
}
