/*
 * Click listener that forwards any click to the dashboard view model's onActivateClicked,
 * whichever view was clicked.
 */
package eos;

import android.view.View;

public final class DashboardActionListener implements View.OnClickListener {
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardActionListener(int kind, DashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().onActivateClicked();
    }
}
