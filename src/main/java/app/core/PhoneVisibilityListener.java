/*
 * Shows the fragment's phone input while the compound button is checked, and removes it from the
 * layout when the button is unchecked.
 */
package app.core;

import android.widget.CompoundButton;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesFragment fragment;

    public PhoneVisibilityListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PreferencesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View phoneInput = fragment.getBinding().phoneInput;
        Intrinsics.checkNotNullExpressionValue(phoneInput, "phoneInput");
        // GONE rather than INVISIBLE gives up the input's space, so the views below it move up
        // while it is hidden.
        phoneInput.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
