/*
 * Click listener that opens HostActivity at its JOURNEY_OVERVIEW destination, using the fragment's
 * context, whichever view was clicked.
 */
package eos;

import android.view.View;

import de.rendavia.cibo.hostactivity.HostActivity;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(HostActivity.Destination.JOURNEY_OVERVIEW.createIntent(fragment.requireContext()));
    }
}
