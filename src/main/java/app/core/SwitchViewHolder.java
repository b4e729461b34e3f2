/*
 * Binds a MaterialSwitch, a label text and a divider to a form field, mapping checked to a
 * TextValue of 1 and unchecked to 0. The holder registers itself as the switch's change listener
 * and forwards each change to its callbacks with the field's ident.
 */
package app.core;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiText;

public class SwitchViewHolder extends BaseInputField implements CompoundButton.OnCheckedChangeListener {
    public final View dividerView;
    public final ViewGroup frameView;
    public final CompoundButton switchView;
    public final TextView textView;

    public SwitchViewHolder(FormField inputFieldHost, MaterialSwitch materialSwitch, EosUiText eosUiText, MaterialDivider materialDivider) {
        super(inputFieldHost);
        this.switchView = materialSwitch;
        this.textView = eosUiText;
        this.dividerView = materialDivider;
        // This constructor supplies no frame, so the background step of showError is skipped for
        // holders built here.
        this.frameView = null;
        materialSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public final void showError(LabelProvider labelProvider) {
        TextView textView = this.textView;
        // The label and divider are shown only while labelProvider.isEnabled() is true, and the
        // label text is resolved with the view's context.
        textView.setVisibility(labelProvider.isEnabled() ? 0 : 8);
        textView.setText(labelProvider.getLabel(textView.getContext()));
        View view = this.dividerView;
        if (view != null) {
            view.setVisibility(labelProvider.isEnabled() ? 0 : 8);
        }
        ViewGroup viewGroup = this.frameView;
        if (viewGroup != null) {
            // An enabled label also switches the frame to the error background.
            viewGroup.setBackgroundResource(labelProvider.isEnabled() ? R.drawable.eos_cibo__agreements_frame_background_error : R.drawable.eos_cibo__agreements_frame_background);
        }
    }

    @Override
    public final View getView() {
        return this.switchView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Parcelable.Creator<TextValue> creator = TextValue.CREATOR;
        new StyledTextValue(z ? 1 : 0);
        SelectionCallbacks selectionCallbacks = this.callbacks;
        if (selectionCallbacks != null) {
            // CompoundButton also calls this for changes made through setChecked, so setValue
            // reaches the callbacks whenever it flips the switch.
            selectionCallbacks.onValueChanged(this.ident);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.switchView.setEnabled(z);
    }

    @Override
    public final void setValue(TextValue textValue) {
        // Any non-zero start counts as checked, the reverse of getValue's 1 or 0.
        this.switchView.setChecked(textValue.getStart() != 0);
    }

    @Override
    public final TextValue getValue() {
        int i = this.switchView.isChecked() ? 1 : 0;
        Parcelable.Creator<TextValue> creator = TextValue.CREATOR;
        return new StyledTextValue(i);
    }
}
