package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTransitions {
    /**
     * Sets all four animations before adding the target's fragmentClass into fragmentContainer.
     */
    public static final void addFragmentWithAnimations(FragmentManager fragmentManager, CustomerType.NavigationTarget navigationTarget, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navigationTarget, "fragment");
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        transaction.d = R.anim.eos_cibo__fragment_enter;
        transaction.e = R.anim.eos_cibo__fragment_exit;
        transaction.f = R.anim.eos_cibo__fragment_pop_enter;
        transaction.g_2 = R.anim.eos_cibo__fragment_pop_exit;
        transaction.g(R.id.fragmentContainer, navigationTarget.fragmentClass, bundle, null);
        transaction.d(null);
        transaction.i(false);
    }
}
