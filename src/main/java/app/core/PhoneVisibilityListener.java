package app.core;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Group;

import app.core.hw4;
import app.core.vi4;

/**
 * Keeps the phoneInput group in step with the toggle: shown while checked, removed from layout
 * otherwise.
 */
public final class PhoneVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesFragment fragment;

    public PhoneVisibilityListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        hw4<Object>[] $$delegatedProperties = PreferencesFragment.$$delegatedProperties;
        PreferencesFragment fragment = this.fragment;
        vi4.f(fragment, "this$0");
        Group phoneInput = fragment.getBinding4().phoneInput;
        vi4.e(phoneInput, "phoneInput");
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the group's layout space, which
        // INVISIBLE would not.
        phoneInput.setVisibility(b ? 0 : 8);
    }
}
