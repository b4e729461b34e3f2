/*
 * Binds the journey_list layout: a ConstraintLayout root with a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads create the tree and pass it to bind. bind looks up the two
 * children by id in order and throws a NullPointerException naming the first absent id.
 */
package de.rendavia.mobility.journey.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * View binding of layout/eos_mob_journey__fragment_journey_list.
 */
public final class EosMobJourneyFragmentJourneyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout journeySwipeRefreshLayout;

  @NonNull
  public final RecyclerView journeysRecycler;

  public EosMobJourneyFragmentJourneyListBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout journeySwipeRefreshLayout, @NonNull RecyclerView journeysRecycler) {
    this.rootView = rootView;
    this.journeySwipeRefreshLayout = journeySwipeRefreshLayout;
    this.journeysRecycler = journeysRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as this layout's root, so bind receives the
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.eos_mob_journey__fragment_journey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobJourneyFragmentJourneyListBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    missingId: {
      // The swipe layout is checked first: if both children are missing, the message names
      // journeySwipeRefreshLayout, not journeysRecycler.
      id = R.id.journeySwipeRefreshLayout;
      SwipeRefreshLayout journeySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (journeySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.journeysRecycler;
      RecyclerView journeysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journeysRecycler == null) {
        break missingId;
      }

      // All children have been found at this point; the cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new EosMobJourneyFragmentJourneyListBinding((ConstraintLayout) rootView, journeySwipeRefreshLayout, journeysRecycler);
    }
    // Only the break reaches here, so id is the id that failed, and getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
