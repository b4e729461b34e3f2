package app.core;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Group;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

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
        KProperty<Object>[] $$delegatedProperties = PreferencesFragment.$$delegatedProperties;
        PreferencesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Group phoneInput = fragment.getBinding4().phoneInput;
        Intrinsics.checkNotNullExpressionValue(phoneInput, "phoneInput");
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the group's layout space, which
        // INVISIBLE would not.
        phoneInput.setVisibility(b ? 0 : 8);
    }
}
