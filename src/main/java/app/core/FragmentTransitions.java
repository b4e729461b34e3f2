/*
 * Adds a host-activity destination's fragment class to the fragment container with enter, exit and
 * pop animations. The transaction goes onto the back stack without a name and is committed.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.rendavia.cibo.hostactivity.HostActivity;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTransitions {
    public static final void addFragmentWithAnimations(FragmentManager fragmentManager, HostActivity.Destination navigationTarget, Bundle bundle) {
        // A null destination throws, reporting the parameter name as fragment.
        Intrinsics.checkNotNullParameter(navigationTarget, "fragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Custom animations apply only to operations added after this call, so this call must come
        // before add. The pop pair plays when this back-stack entry is popped.
        transaction.setCustomAnimations(R.anim.eos_cibo__fragment_enter, R.anim.eos_cibo__fragment_exit,
                R.anim.eos_cibo__fragment_pop_enter, R.anim.eos_cibo__fragment_pop_exit);
        // add rather than replace leaves any fragment already in the container in place beneath
        // the new one.
        transaction.add(R.id.fragmentContainer, navigationTarget.getFragmentClass(), bundle, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
