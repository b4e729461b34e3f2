/*
 * Click handler for the password-reset success screen. It holds the fragment and a flag, both
 * fixed at construction, that picks how the screen is left.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.navigation.fragment.FragmentKt;

public final class FragmentClickListener implements View.OnClickListener {

    public final boolean finishActivity;
    public final PasswordResetSuccessFragment fragment;

    public FragmentClickListener(final boolean finishActivity, final PasswordResetSuccessFragment fragment) {
        this.finishActivity = finishActivity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final PasswordResetSuccessFragment fragment = this.fragment;
        // Fails fast if the listener was built without a fragment, before either branch touches
        // it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When finishActivity is set, finish() is called on requireActivity(). Otherwise the fragment's
        // controller navigates back.
        if (this.finishActivity) {
            fragment.requireActivity().finish();
        }
        else {
            FragmentKt.findNavController(this.fragment).navigateUp();
        }
    }
}
