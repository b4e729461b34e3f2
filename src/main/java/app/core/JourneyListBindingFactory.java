/*
 * Builds the journey-list view binding from the fragment's current view each time invoke() runs.
 * It looks up the swipe-refresh layout first, then the recycler, and fails at once when either is
 * absent.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class JourneyListBindingFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public final Object invoke() {
        View view = this.fragment.requireView();
        // id always holds the ID being looked up, so the error message names the first view that
        // was not found.
        int id = R.id.journeySwipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.journeySwipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            id = R.id.journeysRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.journeysRecycler);
            if (recyclerView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                return new RecyclerRefreshBinding(recyclerView, swipeRefreshLayout);
            }
        }
        // Reached when either lookup returns null. For example, a present swipe layout with an
        // absent recycler reports journeysRecycler.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public JourneyListBindingFactory(final androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
